/*
 * Container for the app's content lists, tagged with a language code: documents, last documents,
 * slider items, managers, static pages, analysts and events. MainStructureListType gives Gson the
 * type ArrayList of this class.
 */
package com.brirovel.ir.models;

import java.util.ArrayList;

public class TAVIRMainStructure {
    /**
     * List fields are null until set; nothing here creates empty lists, unlike GroupItem's child
     * list.
     */
    private ArrayList<Document> documents;
    private ArrayList<HomepageSlider> homepageSliders;
    private String languageCode;
    /**
     * Holds Document items like documents, as a separate list.
     */
    private ArrayList<Document> lastDocuments;
    private ArrayList<Manager> managers;
    private ArrayList<StaticPage> staticpages;
    /**
     * Gson matches JSON keys to field names by default, so these two expect keys with the same
     * capitalised spelling.
     */
    private ArrayList<TAVIRAnalyst> TAVIRAnalysts;
    private ArrayList<TAVIREvent> TAVIREvents;

    public ArrayList<Document> getDocuments() {
        return documents;
    }

    public ArrayList<HomepageSlider> getHomepageSliders() {
        return homepageSliders;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public ArrayList<Document> getLastDocuments() {
        return lastDocuments;
    }

    public ArrayList<Manager> getManagers() {
        return managers;
    }

    public ArrayList<StaticPage> getStaticpages() {
        return staticpages;
    }

    public ArrayList<TAVIRAnalyst> getTAVIRAnalysts() {
        return TAVIRAnalysts;
    }

    public ArrayList<TAVIREvent> getTAVIREvents() {
        return TAVIREvents;
    }

    public void setDocuments(ArrayList<Document> documents) {
        this.documents = documents;
    }

    public void setHomepageSliders(ArrayList<HomepageSlider> homepageSliders) {
        this.homepageSliders = homepageSliders;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setLastDocuments(ArrayList<Document> lastDocuments) {
        this.lastDocuments = lastDocuments;
    }

    public void setManagers(ArrayList<Manager> managers) {
        this.managers = managers;
    }

    public void setStaticpages(ArrayList<StaticPage> staticpages) {
        this.staticpages = staticpages;
    }

    /**
     * The parameter differs from the field only by case, so the assignment needs no this.
     */
    public void setTAVIRAnalysts(ArrayList<TAVIRAnalyst> tAVIRAnalysts) {
        TAVIRAnalysts = tAVIRAnalysts;
    }

    public void setTAVIREvents(ArrayList<TAVIREvent> tAVIREvents) {
        TAVIREvents = tAVIREvents;
    }

}
