/*
 * Holds the app's shared state in static fields and in one private SharedPreferences file, and
 * gives screens read and write access to it. Server JSON is turned into model objects by
 * parseMainStructure and parseSharePapers. The save methods store those objects as Gson JSON, and
 * the getters read them back, caching the content structure in memory. Offline documents form a
 * list in preferences that updateOfflineDocument edits under the class lock before waking the
 * downloader; onDownloadFinished then asks each listed screen to refresh. The remaining methods
 * are helpers for opening files, adding calendar events, formatting numbers and comparing dates.
 */
package com.brirovel.ir.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Toast;

import com.brirovel.ir.R;
import com.brirovel.ir.activities.MainActivity;
import com.brirovel.ir.components.DocumentDownloader;
import com.brirovel.ir.models.Document;
import com.brirovel.ir.models.GroupItem;
import com.brirovel.ir.models.HomepageSlider;
import com.brirovel.ir.models.Manager;
import com.brirovel.ir.models.SharePaper;
import com.brirovel.ir.models.StaticPage;
import com.brirovel.ir.models.TAVIRAnalyst;
import com.brirovel.ir.models.TAVIRChartData;
import com.brirovel.ir.models.TAVIREvent;
import com.brirovel.ir.models.TAVIRMainStructure;
import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.constants.ContentType;
import app.constants.DocumentType;
import app.constants.ManagerType;
import app.constants.PaperType;
import app.ui.adapters.KapDisclosureAdapter;
import app.ui.fragments.AnalystFragment;
import app.ui.fragments.AnnualReportsFragment;
import app.ui.fragments.ArticlesFragment;
import app.ui.fragments.AssemblyFragment;
import app.ui.fragments.BaseFragment;
import app.ui.fragments.OrganizationalStructureFragment;
import app.ui.fragments.CommitteesFragment;
import app.ui.fragments.CompanyOverviewFragment;
import app.ui.fragments.ComplianceReportFragment;
import app.ui.fragments.CorporateGovernanceFragment;
import app.ui.fragments.DividendPolicyFragment;
import app.ui.fragments.ShareholderStructureFragment;
import app.ui.fragments.FinancialsListFragment;
import app.ui.fragments.HistoricalDataFragment;
import app.ui.fragments.HomeFragment;
import app.ui.fragments.InformationDialogFragment;
import app.ui.fragments.InvestorCalculatorFragment;
import app.ui.fragments.PresentationListFragment;
import app.ui.fragments.RiskManagementFragment;
import app.ui.fragments.StaticPageFragment;
import app.ui.fragments.SustainabilityReportFragment;
import app.ui.fragments.TrafficResultsFragment;
import app.ui.fragments.WebFinancialsFragment;

/**
 * App-wide helper: the application and current activity, the saved language, the content, quotes,
 * menu and offline-document list kept in SharedPreferences, the chart data, and small UI utilities.
 */
public class TavIrAppHelper {

    /**
     * Name of the one preferences file that every read and write here goes through, opened in
     * private mode.
     */
    public static final String prefsName = "IRPreferences";
    /**
     * Keys in that file. The language and notification keys hold plain values; the other four hold
     * JSON written by Gson through save.
     */
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_NOTIFICATIONS = "notificationsEnabled";
    private static final String KEY_MENU = "menuList";
    private static final String KEY_MAIN_STRUCTURES = "mainStructures";
    private static final String KEY_SHARE_PAPERS = "sharePapers";
    private static final String KEY_OFFLINE_DOCUMENTS = "offlineDocuments";

    public static String allContentsUrl = "http://ir.investor.example/api/contents/";
    public static String sharesUrl = "http://ir.investor.example/api/shares/";
    /** The form tasks return it for a status other than 200. */
    public static int formPostErrorCode = 600;

    /**
     * Set by setApplication. Until then, getRes falls back to the current activity.
     */
    private static TAVIRApplication application;
    /**
     * setCurrentActivity assigns all three together. The fields are public, so other code can
     * still set one on its own.
     */
    public static Activity currentActivity;
    public static Activity activity;
    public static Activity uiActivity;

    /**
     * In-memory copy of the current language's structure. Once it is set, getMainStructure returns
     * it without reading preferences.
     */
    public static TAVIRMainStructure mainStructure;
    /**
     * Structures for every language as last loaded. getMainStructure reloads them only while this
     * is null or empty.
     */
    public static ArrayList<TAVIRMainStructure> mainStructures;

    /**
     * Cleared by getCachedFile and read after its fetch thread ends. It is volatile because it is
     * shared between the two threads.
     */
    static volatile File cachedFile;

    /**
     * One price series per share, filled only by loadChartData and null until its first successful
     * run.
     */
    public static ArrayList<TAVIRChartData> tavhlChartData;
    public static ArrayList<TAVIRChartData> thyaoChartData;
    public static ArrayList<TAVIRChartData> pgsusChartData;
    public static ArrayList<TAVIRChartData> clebiChartData;

    /**
     * Also passes the application to the downloader singleton, so both use the same context.
     */
    public static void setApplication(TAVIRApplication app) {
        application = app;
        DocumentDownloader.getInstance().setApplication(app);
    }

    public static TAVIRApplication getApplication() {
        return application;
    }

    public static void setCurrentActivity(Activity a) {
        // Chained assignment: all three fields end up holding a, or null when a is null.
        currentActivity = activity = uiActivity = a;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static Context getRes() {
        // Prefers the application context, which outlives activities. Before setApplication runs
        // it uses the current activity; with neither set it returns null.
        return application != null ? application : currentActivity;
    }

    private static SharedPreferences prefs() {
        // Looked up on each call rather than held, so it follows whichever context getRes returns.
        return getRes().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    private static <T> T load(SharedPreferences prefs, String key, Type type) {
        // An absent key gives null. A stored value Gson cannot parse makes fromJson throw, and
        // among the callers here only the offline document readers catch that.
        String json = prefs.getString(key, null);
        return json == null ? null : new Gson().<T>fromJson(json, type);
    }

    private static void save(String key, Object value) {
        // commit writes the value before returning, so a load that follows sees it. Its boolean
        // result is ignored.
        prefs().edit().putString(key, new Gson().toJson(value)).commit();
    }

    // Language: "TR" or "EN"

    public static String getLanguage() {
        // Until a choice is saved, the device language decides: Turkish gives TR, anything else
        // gives EN.
        String deviceDefault = Locale.getDefault().getLanguage().equals("tr") ? "TR" : "EN";
        return prefs().getString(KEY_LANGUAGE, deviceDefault);
    }

    /** Saves the code; Splash applies its Locale on the next start. */
    public static void setLanguage(String language) {
        prefs().edit().putString(KEY_LANGUAGE, language).commit();
    }

    public static void saveNotificationSetting(boolean enabled) {
        prefs().edit().putBoolean(KEY_NOTIFICATIONS, enabled).commit();
    }

    public static boolean isNotificationsEnabled() {
        // Defaults to true, so notifications stay on until they are turned off.
        return prefs().getBoolean(KEY_NOTIFICATIONS, true);
    }

    // Side menu

    public static boolean hasMenuList() {
        // Checks only that the key exists, not that it holds a usable list. It can be true while
        // loadMenuList still falls back.
        return prefs().contains(KEY_MENU);
    }

    public static void saveMenuList(List<GroupItem> groups) {
        save(KEY_MENU, groups);
    }

    /** Falls back to the bundled menu (and saves it) when nothing usable is saved. */
    public static ArrayList<GroupItem> loadMenuList() {
        ArrayList<GroupItem> groups = load(prefs(), KEY_MENU, new GroupItemListType().getType());
        // A saved empty list is handled the same as a missing key.
        if (groups == null || groups.isEmpty()) {
            // The default menu is built from currentActivity, so setCurrentActivity must have run
            // first.
            groups = GroupItem.getToolsGroupItems(currentActivity);
            // Saved so that the next call, and hasMenuList, find a list.
            saveMenuList(groups);
        }
        return groups;
    }

    // Content (EN + TR)

    /** Returns null when the language's object is missing; every list is set, empty if absent. */
    public static TAVIRMainStructure parseMainStructure(JSONObject root, String lang) {
        // lang is both the JSON key and the structure's language code; for example, "TR" reads the
        // object under TR.
        JSONObject data = root == null ? null : root.optJSONObject(lang);
        return data == null ? null : buildStructure(data, lang);
    }

    /**
     * Lists keep the server's order. Fields are read with opt getters, so absent values become
     * empty strings, zero or false instead of throwing.
     */
    private static TAVIRMainStructure buildStructure(JSONObject data, String lang) {
        TAVIRMainStructure structure = new TAVIRMainStructure();
        structure.setLanguageCode(lang);
        ArrayList<Document> documents = new ArrayList<Document>();
        ArrayList<Document> lastDocuments = new ArrayList<Document>();
        ArrayList<HomepageSlider> sliders = new ArrayList<HomepageSlider>();
        ArrayList<Manager> managers = new ArrayList<Manager>();
        ArrayList<StaticPage> pages = new ArrayList<StaticPage>();
        ArrayList<TAVIRAnalyst> analysts = new ArrayList<TAVIRAnalyst>();
        ArrayList<TAVIREvent> events = new ArrayList<TAVIREvent>();
        for (JSONObject o : items(data, "documents")) {
            documents.add(parseDocument(o));
        }
        for (JSONObject o : items(data, "lastDocuments")) {
            lastDocuments.add(parseDocument(o));
        }
        for (JSONObject o : items(data, "homepageSliders")) {
            HomepageSlider slider = new HomepageSlider();
            slider.setName(o.optString("name"));
            slider.setDescription(o.optString("description"));
            slider.setLink(o.optString("link"));
            slider.setPictureUrl(o.optString("pictureUrl"));
            slider.setIsExternalContent(o.optBoolean("isExternalContent"));
            sliders.add(slider);
        }
        for (JSONObject o : items(data, "managers")) {
            Manager manager = new Manager();
            manager.setCompanyNameEN(o.optString("companyNameEN"));
            manager.setCompanyNameTR(o.optString("companyNameTR"));
            manager.setDescriptionEN(o.optString("descriptionEN"));
            manager.setDescriptionTR(o.optString("descriptionTR"));
            manager.setImageFile(o.optString("imageFile"));
            manager.setManagerID(o.optInt("managerID"));
            // The int code is mapped through ManagerType, which decides what an unknown code
            // becomes.
            manager.setManagerType(ManagerType.getManagerByType(o.optInt("managerType")));
            manager.setName(o.optString("name"));
            manager.setOrder(o.optInt("order"));
            manager.setSlug(o.optString("slug"));
            manager.setTitleEN(o.optString("titleEN"));
            manager.setTitleTR(o.optString("titleTR"));
            managers.add(manager);
        }
        for (JSONObject o : items(data, "staticpages")) {
            StaticPage page = new StaticPage();
            // For these fields, stringOrNull keeps an absent or JSON-null value as null, while the
            // optString fields get an empty string.
            page.setDescription(stringOrNull(o, "description"));
            page.setDocumentFile(stringOrNull(o, "documentFile"));
            page.setHeaderImageForPhone(o.optString("headerImageForPhone"));
            page.setHeaderImageForTablet(o.optString("headerImageForTablet"));
            page.setOrderNumber(o.optInt("orderNumber"));
            page.setShortDescription(o.optString("shortDescription"));
            page.setSlug(o.optString("slug"));
            page.setStaticPageID(o.optInt("staticPageID"));
            page.setSubtitle(stringOrNull(o, "subtitle"));
            page.setTitle(stringOrNull(o, "title"));
            pages.add(page);
        }
        for (JSONObject o : items(data, "TAVIRAnalysts")) {
            TAVIRAnalyst analyst = new TAVIRAnalyst();
            analyst.setAnalystName(o.optString("analystName"));
            analyst.setCompanyName(o.optString("companyName"));
            analyst.setEmailAddress(o.optString("emailAddress"));
            // The key and setter are spelled as they stand here. Renaming only one of them would
            // drop the phone number.
            analyst.setPhoneMumber(o.optString("phoneMumber"));
            analysts.add(analyst);
        }
        for (JSONObject o : items(data, "TAVIREvents")) {
            TAVIREvent event = new TAVIREvent();
            event.setEventTitle(o.optString("eventTitle"));
            event.setEventDate(stringOrNull(o, "eventDate"));
            event.setEventBank(stringOrNull(o, "eventBank"));
            event.setEventLocation(stringOrNull(o, "eventLocation"));
            events.add(event);
        }
        // Every list is set even when empty, so the readers below can loop over them without null
        // checks.
        structure.setDocuments(documents);
        structure.setLastDocuments(lastDocuments);
        structure.setHomepageSliders(sliders);
        structure.setManagers(managers);
        structure.setStaticpages(pages);
        structure.setTAVIRAnalysts(analysts);
        structure.setTAVIREvents(events);
        return structure;
    }

    /**
     * Shared by documents and lastDocuments, so entries in both lists carry the same fields.
     */
    private static Document parseDocument(JSONObject o) {
        Document document = new Document();
        document.setAnnouncementDate(o.optString("announcementDate"));
        document.setContentType(ContentType.getContentByType(o.optInt("contentType")));
        document.setContentTypeName(o.optString("contentTypeName"));
        document.setDescription(o.optString("description"));
        document.setDocumentID(o.optInt("documentID"));
        document.setDocumentType(DocumentType.getDocumentByType(o.optInt("documentType")));
        document.setDownloadLink(o.optString("downloadLink"));
        document.setOrder(o.optInt("order"));
        document.setPictureUrl(o.optString("pictureUrl"));
        document.setShortDescription(o.optString("shortDescription"));
        document.setTitle(o.optString("title"));
        document.setVersionNumber(o.optInt("versionNumber"));
        return document;
    }

    /** The objects of the array under key; an absent array gives an empty list. */
    private static ArrayList<JSONObject> items(JSONObject parent, String key) {
        ArrayList<JSONObject> result = new ArrayList<JSONObject>();
        // A null parent, a missing key or a non-array value each give zero iterations.
        JSONArray array = parent == null ? null : parent.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            // Elements that are not objects, such as numbers or nulls, are skipped rather than
            // causing an error.
            if (array.optJSONObject(i) != null) {
                result.add(array.optJSONObject(i));
            }
        }
        return result;
    }

    private static String stringOrNull(JSONObject o, String key) {
        // isNull is true both for a missing key and for an explicit JSON null.
        return o.isNull(key) ? null : o.optString(key);
    }

    public static void saveMainStructures(ArrayList<TAVIRMainStructure> structures) {
        // Stored as one JSON list that covers all languages; getMainStructure picks the current
        // one when reading.
        save(KEY_MAIN_STRUCTURES, structures);
    }

    /** The structure of the current language (else the first saved), or an empty one; never null. */
    public static TAVIRMainStructure getMainStructure() {
        // Only the first call, or a call made after mainStructure is cleared, reaches preferences.
        if (mainStructure == null) {
            if (mainStructures == null || mainStructures.isEmpty()) {
                mainStructures = load(prefs(), KEY_MAIN_STRUCTURES, new MainStructureListType().getType());
            }
            if (mainStructures != null && !mainStructures.isEmpty()) {
                // Worked case: EN then TR are saved and the language is TR. EN is taken first,
                // then the loop replaces it with TR. If no code matches, the first entry stays.
                mainStructure = mainStructures.get(0);
                for (TAVIRMainStructure structure : mainStructures) {
                    if (getLanguage().equals(structure.getLanguageCode())) {
                        mainStructure = structure;
                    }
                }
            }
        }
        if (mainStructure != null) {
            return mainStructure;
        }
        // Nothing is saved yet: a new structure with empty lists is built from an empty object. It
        // is not cached, so a later call can still load saved content.
        return buildStructure(new JSONObject(), getLanguage());
    }

    /**
     * These readers go through getMainStructure, so they share its cache and its empty fallback.
     */
    public static ArrayList<HomepageSlider> getHomepageSliders() {
        return getMainStructure().getHomepageSliders();
    }

    public static ArrayList<Document> getLastDocuments() {
        return getMainStructure().getLastDocuments();
    }

    public static ArrayList<Document> getDocumentsByContentType(ContentType contentType) {
        ArrayList<Document> result = new ArrayList<Document>();
        for (Document document : getMainStructure().getDocuments()) {
            // equals is called on the argument, so contentType must not be null. Documents with no
            // type never match.
            if (contentType.equals(document.getContentType())) {
                result.add(document);
            }
        }
        return result;
    }

    public static ArrayList<Manager> getManagersByType(ManagerType managerType) {
        ArrayList<Manager> result = new ArrayList<Manager>();
        for (Manager manager : getMainStructure().getManagers()) {
            if (managerType.equals(manager.getManagerType())) {
                result.add(manager);
            }
        }
        return result;
    }

    public static StaticPage getStaticPageBySlug(String slug) {
        for (StaticPage page : getMainStructure().getStaticpages()) {
            // The first page with that slug wins. The result is null when none matches or no
            // content is saved.
            if (page.getSlug() != null && page.getSlug().equals(slug)) {
                return page;
            }
        }
        return null;
    }

    // Share quotes

    public static ArrayList<SharePaper> parseSharePapers(JSONObject root) {
        ArrayList<SharePaper> papers = new ArrayList<SharePaper>();
        // An absent or empty sharePapers array gives an empty list, which saveSharePapers then
        // declines to store.
        for (JSONObject o : items(root, "sharePapers")) {
            SharePaper paper = new SharePaper();
            paper.setName(o.optString("name"));
            paper.setLastPrice(o.optString("lastPrice"));
            paper.setPercentage(o.optString("percentage"));
            // A missing or non-numeric papertype falls back to the STABLE ordinal.
            int type = o.optInt("papertype", PaperType.kPaperTypeSTABLE.ordinal());
            // An ordinal that is negative or past the last constant also maps to STABLE instead of
            // throwing.
            paper.setPapertype(type >= 0 && type < PaperType.values().length ? PaperType.values()[type] : PaperType.kPaperTypeSTABLE);
            paper.setPreviousClose(o.optString("previousClose"));
            paper.setOpen(o.optString("open"));
            paper.setDayHigh(o.optString("dayHigh"));
            paper.setDayLow(o.optString("dayLow"));
            paper.setYearHigh(o.optString("yearHigh"));
            paper.setYearLow(o.optString("yearLow"));
            // Only volume defaults to "0" when absent; the other quote fields default to an empty
            // string.
            paper.setVolume(o.optString("volume", "0"));
            paper.setCurrentDate(o.optString("currentDate"));
            papers.add(paper);
        }
        return papers;
    }

    /** An empty or null list is not saved, so the last good quotes stay. */
    public static void saveSharePapers(ArrayList<SharePaper> papers) {
        if (papers != null && !papers.isEmpty()) {
            save(KEY_SHARE_PAPERS, papers);
        }
    }

    public static SharePaper getSharePaperByName(String name) {
        // Read from preferences on each call with no in-memory copy, so the last saved quotes are
        // always used.
        ArrayList<SharePaper> papers = load(prefs(), KEY_SHARE_PAPERS, new SharePaperListType().getType());
        if (papers != null) {
            for (SharePaper paper : papers) {
                if (paper.getName() != null && paper.getName().equals(name)) {
                    return paper;
                }
            }
        }
        return null;
    }

    // Chart data

    /** Fills the four series from the chart body; a missing key gives an empty list. */
    public static void loadChartData(String json) {
        try {
            // Only this constructor can throw here, since parseChartData uses opt getters. On a
            // malformed body no field is assigned and the previous series remain.
            JSONObject root = new JSONObject(json);
            thyaoChartData = parseChartData(root, "thyaoChartData");
            pgsusChartData = parseChartData(root, "pgsusChartData");
            clebiChartData = parseChartData(root, "clebiChartData");
            // Set last: a non-null tavhlChartData tells the chart that all four are loaded.
            tavhlChartData = parseChartData(root, "tavhlChartData");
        } catch (JSONException e) {
            Log.e("chartdata", e.getMessage());
        }
    }

    private static ArrayList<TAVIRChartData> parseChartData(JSONObject root, String key) {
        ArrayList<TAVIRChartData> list = new ArrayList<TAVIRChartData>();
        for (JSONObject o : items(root, key)) {
            TAVIRChartData data = new TAVIRChartData();
            // Missing numbers default to 0.0 and isHoliday to 0.
            data.setDate(o.optString("date"));
            data.setPrice(o.optDouble("price", 0));
            data.setIndex(o.optDouble("index", 0));
            data.setVolume(o.optDouble("volume", 0));
            data.setIsHoliday(o.optInt("isHoliday"));
            data.setCompanyName(o.optString("companyName"));
            list.add(data);
        }
        return list;
    }

    // Offline documents

    /** Never null and never throws; entries without a download link are left out. */
    public static synchronized ArrayList<Document> loadOfflineDocuments(SharedPreferences prefs) {
        // A new list on each call, so callers can change it without touching what is stored until
        // they save.
        ArrayList<Document> documents = new ArrayList<Document>();
        try {
            List<Document> saved = load(prefs, KEY_OFFLINE_DOCUMENTS, new DocumentListType().getType());
            if (saved != null) {
                for (Document document : saved) {
                    // Dropping linkless entries here lets the lookups below compare download links
                    // without null checks.
                    if (document != null && document.getDownloadLink() != null) {
                        documents.add(document);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including stored JSON that Gson cannot read, returns the entries
            // gathered so far, usually none.
            Log.e("offlineDocuments", String.valueOf(e.getMessage()));
        }
        return documents;
    }

    public static synchronized boolean isDocumentOffline(Document document) {
        if (document == null || document.getDownloadLink() == null) {
            return false;
        }
        for (Document offline : loadOfflineDocuments(prefs())) {
            // Two documents count as the same when their download links are equal; IDs are not
            // compared.
            if (offline.getDownloadLink().equals(document.getDownloadLink())) {
                return true;
            }
        }
        return false;
    }

    /**
     * add: queues the document (once per link) and wakes the downloader; otherwise removes every
     * entry with its link. Never throws.
     */
    public static void updateOfflineDocument(Document document, boolean add) {
        try {
            // Load, change and save run under the class lock, the same monitor the synchronized
            // static methods use, so two updates cannot overwrite each other's result. The nested
            // isDocumentOffline call takes that lock again, which Java allows.
            synchronized (TavIrAppHelper.class) {
                ArrayList<Document> documents = loadOfflineDocuments(prefs());
                if (add) {
                    // isDocumentOffline reloads the stored list, so a link that is already queued
                    // is not added a second time.
                    if (!isDocumentOffline(document) && document.getDownloadLink() != null) {
                        documents.add(document);
                    }
                } else {
                    // Walks backwards so that removing index i does not shift an unvisited entry
                    // into i. With links A, B, B, removing B deletes index 2 and then index 1.
                    for (int i = documents.size() - 1; i >= 0; i--) {
                        if (documents.get(i).getDownloadLink().equals(document.getDownloadLink())) {
                            documents.remove(i);
                        }
                    }
                }
                // Saved even when nothing changed.
                save(KEY_OFFLINE_DOCUMENTS, documents);
            }
            // Waking and refreshing happen after the lock is released. A removal neither wakes the
            // downloader nor refreshes screens.
            if (add) {
                DocumentDownloader.getInstance().wakeUp();
                refreshScreens();
            }
        } catch (Exception e) {
            Log.e("offlineDocuments", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Returns the already cached file (or null); it downloads nothing. The cache is read on a
     * separate thread, because DocumentDownloader.getCachedFile refuses the main looper.
     */
    public static synchronized File getCachedFile(String url) {
        // Cleared first, so a read that finds nothing cannot return the file from an earlier call.
        cachedFile = null;
        CacheFetchThread thread = new CacheFetchThread(url);
        // An exception in the fetch thread is only logged. join still returns, and the method
        // gives whatever cachedFile then holds.
        thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                Log.e("downloadFile", String.valueOf(e.getMessage()));
            }
        });
        thread.start();
        try {
            // join blocks until the read ends, so the method still returns a finished result.
            // synchronized stops two callers from sharing cachedFile.
            thread.join();
        } catch (InterruptedException e) {
            // If interrupted, the method returns at once with whatever cachedFile holds.
            Log.e("downloadFile", String.valueOf(e.getMessage()));
        }
        return cachedFile;
    }

    /** Called by the downloader after each transfer: refreshes the screens and opens a chosen KAP PDF. */
    public static void onDownloadFinished() {
        // Screens refresh first. The selected document is then opened through runOnUiThread, so
        // this method can be called from any thread.
        refreshScreens();
        try {
            if (currentActivity != null) {
                currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        KapDisclosureAdapter.openSelectedDocument();
                    }
                });
            }
        } catch (Exception e) {
            Log.e("resetSingletons", String.valueOf(e.getMessage()));
        }
    }

    /** Runs every static refresher; each posts to the UI thread and skips a screen that is not shown. */
    private static void refreshScreens() {
        // A screen that shows download or offline state needs its static refresher in this array
        // to update after transfers.
        Runnable[] refreshers = {
                HomeFragment::refreshGridAdapter,
                FinancialsListFragment::refreshOnUiThread,
                DividendPolicyFragment::scheduleDownloadButtonUpdate,
                RiskManagementFragment::refreshOnUiThread,
                PresentationListFragment::refreshList,
                CorporateGovernanceFragment::refreshAdapterOnUiThread,
                HistoricalDataFragment::refreshUi,
                AnnualReportsFragment::refreshOnUiThread,
                ArticlesFragment::refreshOnUiThread,
                AssemblyFragment::refreshOnUiThread,
                OrganizationalStructureFragment::refreshUi,
                StaticPageFragment::refreshPage,
                TrafficResultsFragment::notifyAdapterChanged,
                ShareholderStructureFragment::refreshDownloadButton,
                CommitteesFragment::refreshDownloadButton,
                AnalystFragment::refreshUi,
                WebFinancialsFragment::refreshAdapterOnUiThread,
                CompanyOverviewFragment::refreshPage,
                ComplianceReportFragment::refreshAdapterOnUiThread,
                InvestorCalculatorFragment::refreshOnUiThread,
                SustainabilityReportFragment::refreshDownloadButton,
        };
        for (Runnable refresher : refreshers) {
            // Each refresher has its own try, so one failing screen does not stop the rest.
            try {
                refresher.run();
            } catch (Exception e) {
                Log.e("refresh", String.valueOf(e.getMessage()));
            }
        }
    }

    // Opening files (ActivityNotFoundException reaches the callers)

    public static void openPdfFile(Activity activity, File file) {
        openFile(activity, file, "application/pdf");
    }

    public static void openExcelFile(Activity activity, File file) {
        // Only an .xlsx ending, in any case, picks the newer spreadsheet type. report.XLSX counts
        // as xlsx, while report.xls and every other name get the older type.
        boolean xlsx = file != null && file.getName().toLowerCase(Locale.US).endsWith(".xlsx");
        openFile(activity, file, xlsx ? "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" : "application/vnd.ms-excel");
    }

    public static void openPdfWithDialog(Activity activity, File file, ProgressDialog dialog) {
        // The dialog is closed only if it is still showing, and before the viewer starts.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        openPdfFile(activity, file);
    }

    private static void openFile(Activity activity, File file, String type) {
        // A null activity or file quietly does nothing.
        if (activity == null || file == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Sends a file Uri with an explicit MIME type, so the viewer is chosen by type rather than
        // by file name.
        intent.setDataAndType(Uri.fromFile(file), type);
        activity.startActivity(intent);
    }

    // Calendar

    /** Opens the calendar's insert screen for an all-day event; on failure shows an error dialog. */
    public static void addEventToCalendar(Activity act, androidx.fragment.app.FragmentManager fm, String title, String begin, String end) {
        String message;
        try {
            // Both dates must be dd.MM.yyyy. Each becomes midnight in the device time zone, in
            // milliseconds.
            SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
            Intent intent = new Intent(Intent.ACTION_INSERT)
                    .setData(CalendarContract.Events.CONTENT_URI)
                    .putExtra(CalendarContract.Events.TITLE, title)
                    .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true)
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, format.parse(begin).getTime())
                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, format.parse(end).getTime());
            act.startActivity(intent);
            // Success returns here, so the dialog below appears only after an exception.
            return;
        } catch (ParseException e) {
            // A date that does not parse gets the message saying the date is not set.
            message = act.getString(R.string.eventdateisnotdefined);
        } catch (Exception e) {
            // Any other failure, such as no app handling the insert intent, gets a fixed message
            // in the app language.
            message = getLanguage().equals("TR") ? "Takvim uygulamas\u0131 bulunamad\u0131." : "No calendar application found.";
        }
        new InformationDialogFragment(act, act.getString(R.string.errortitle), message, false, "", null).show(fm, "Information Fragment");
    }

    // UI utilities

    /** Puts the fragment into the content frame of the host's activity, as MainActivity.openContent does. */
    public static void showFragment(androidx.fragment.app.Fragment host, BaseFragment fragment) {
        // The cast means the host must belong to MainActivity. replace removes the frame's current
        // fragment, and nothing is added to the back stack.
        androidx.fragment.app.FragmentTransaction transaction = ((MainActivity) host.getActivity()).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.contentFramelayout, fragment);
        transaction.commit();
    }

    public static void showCustomToast(Activity activity, String message, boolean longDuration) {
        Toast.makeText(activity, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Colours the picker's text; below API 29 through its EditText and its wheel paint. Never throws. */
    public static void setNumberPickerColor(NumberPicker picker, int color) {
        try {
            // Q is API 29, where NumberPicker offers setTextColor directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                picker.setTextColor(color);
            } else {
                // Older versions: the EditText colours the number being edited, and the private
                // wheel paint colours the scrolling numbers. A missing field ends up in the catch.
                for (int i = 0; i < picker.getChildCount(); i++) {
                    View child = picker.getChildAt(i);
                    if (child instanceof EditText) {
                        ((EditText) child).setTextColor(color);
                    }
                }
                Field paint = NumberPicker.class.getDeclaredField("mSelectorWheelPaint");
                paint.setAccessible(true);
                ((Paint) paint.get(picker)).setColor(color);
            }
            // Forces a redraw so the new colour shows at once.
            picker.invalidate();
        } catch (Exception e) {
            Log.e("numberPicker", String.valueOf(e.getMessage()));
        }
    }

    public static int dpToPx(int dp, Context context) {
        // Rounds to the nearest pixel: 16 dp at density 1.5 is 24 px, and 10 dp at 1.33 is 13 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenHeight() {
        // Unlike getRes, this prefers the current activity over the application.
        Context context = currentActivity != null ? currentActivity : application;
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    private static DecimalFormatSymbols numberSymbols() {
        // TR gives Turkish separators, so formatThousands(1234567) is "1.234.567" in TR and
        // "1,234,567" in EN.
        return DecimalFormatSymbols.getInstance(getLanguage().equals("TR") ? new Locale("tr") : Locale.US);
    }

    public static String formatThousands(double value) {
        return new DecimalFormat("#,##0", numberSymbols()).format(value);
    }

    public static String formatPrice(double value) {
        // Always two decimals: 1234.5 becomes "1,234.50" in EN and "1.234,50" in TR.
        return new DecimalFormat("#,##0.00", numberSymbols()).format(value);
    }

    /** Short month name (1-12) in the app language; "" out of range. */
    public static String getMonthName(int month) {
        if (month < 1 || month > 12) {
            return "";
        }
        // The language code is lowercased into a Locale, so EN gives English names; for example,
        // month 3 is "Mar".
        return new DateFormatSymbols(new Locale(getLanguage().toLowerCase(Locale.US))).getShortMonths()[month - 1];
    }

    /** True when the dd.MM.yyyy date is today or earlier, or cannot be parsed. */
    public static boolean isDateNotInFuture(String date) {
        // Both sides become yyyyMMdd strings, whose text order matches date order and ignores the
        // time of day.
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
        try {
            Date parsed = new SimpleDateFormat("dd.MM.yyyy", Locale.US).parse(date);
            return day.format(parsed).compareTo(day.format(new Date())) <= 0;
        } catch (ParseException e) {
            // A date that cannot be parsed counts as past.
            return true;
        }
    }

    /** yyyy-MM-dd dates compare as strings. */
    public static boolean isDateBeforeOrEqual(String first, String second) {
        // Text order matches date order only because years, months and days are zero-padded in
        // that order. A null on either side gives false.
        return first != null && second != null && first.compareTo(second) <= 0;
    }
}
