/*
 * Builds the app's menu tree from the menu.json asset. getToolsGroupItems reads the whole file,
 * parses mainitems.mainitem into GroupItems and any SubItems.SubItem array into ChildItems, and
 * returns them in file order. The rest of the class holds one top-level entry and its children.
 * Read or parse errors are printed, and the items built so far are returned, so a failure yields a
 * partial or empty list rather than an exception.
 */
package com.brirovel.ir.models;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupItem {

    /**
     * Starts empty, so an entry with no SubItems has an empty list, not null.
     */
    private ArrayList<ChildItem> childItems = new ArrayList<ChildItem>();
    private String icon, linkID, nameEN, nameTR, tag;

    public static ArrayList<GroupItem> getToolsGroupItems(Activity activity) {
        ArrayList<GroupItem> groupItems = new ArrayList<GroupItem>();
        String json;
        try {
        	InputStream is = activity.getApplicationContext().getAssets().open("menu.json");
            // Line breaks are dropped, which the JSON parse does not need.
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            StringBuilder stringBuilder = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
            // Closed once read, before the parse; a read error leaves it open.
            reader.close();
            json = stringBuilder.toString();
            JSONObject jObj = new JSONObject(json);
            // Both keys are required; a missing one throws JSONException and an empty list is
            // returned.
            JSONArray jArr = jObj.getJSONObject("mainitems").getJSONArray("mainitem");

            for (int i = 0; i < jArr.length(); i++) {
                JSONObject groupObject = jArr.getJSONObject(i);
                // Name, Nametr and icon are required; if an item lacks one, the JSONException
                // stops the loop and only the items before it are returned.
                String nameEN = groupObject.getString("Name");
                String nameTR = groupObject.getString("Nametr");
                String icon = groupObject.getString("icon");

                // Optional top-level keys default to empty strings, unlike the child keys below,
                // which stay null.
                String tag = "";
                String linkId = "";
                if(groupObject.has("linkid")) {
                    linkId = groupObject.getString("linkid");
                }
                if(groupObject.has("tag")) {
                    tag = groupObject.getString("tag");
                }
                GroupItem groupItem = new GroupItem();

                groupItem.setIcon(icon);
                groupItem.setNameEN(nameEN);
                groupItem.setNameTR(nameTR);
                groupItem.setLinkid(linkId);
                groupItem.setTag(tag);

                if(groupObject.has("SubItems")) {
                    // SubItems must hold a SubItem array; a single object there throws.
                    JSONArray childArr = groupObject.getJSONObject("SubItems").getJSONArray("SubItem");

                    ArrayList<ChildItem> childItems = new ArrayList<ChildItem>();
                    for (int c = 0; c < childArr.length(); c++) {
                        JSONObject childObject = childArr.getJSONObject(c);
                        ChildItem childItem = new ChildItem();

                        // A missing child tag or linkid leaves the field null, since the setter is
                        // skipped.
                        String childTag = null;
                        if(childObject.has("tag")){
                            childTag = childObject.getString("tag");
                        }
                        String childLinkId = null;
                        if(childObject.has("linkid")){
                            childLinkId = childObject.getString("linkid");
                        }
                        // Both child names are required; a missing one throws JSONException,
                        // dropping this group and all later ones.
                        String childNameTR = childObject.getString("SubNametr");
                        String childNameEN = childObject.getString("SubName");

                        if (childNameEN != null) {
                            childItem.setNameEN(childNameEN);
                        }
                        if (childTag != null) {
                            childItem.setTag(childTag);
                        }
                        if (childLinkId != null) {
                            childItem.setLinkid(childLinkId);
                        }
                        if (childNameTR != null) {
                            childItem.setNameTR(childNameTR);
                        }
                        childItems.add(childItem);
                    }
                    // Replaces the default empty list with the parsed children.
                    groupItem.setChildItems(childItems);
                }
                groupItems.add(groupItem);
            }

        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (JSONException e) {
			e.printStackTrace();
		}

        return groupItems;
    }

    public ArrayList<ChildItem> getChildItems() {
        return childItems;
    }

    public String getIcon() {
        return icon;
    }

    public String getLinkID() {
        return linkID;
    }

    public String getNameEN() {
        return nameEN;
    }

    public String getNameTR() {
        return nameTR;
    }

    public String getTag() {
        return tag;
    }

    public void setChildItems(ArrayList<ChildItem> childItems) {
        this.childItems = childItems;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLinkid(String linkID) {
        this.linkID = linkID;
    }

    public void setNameEN(String nameEN) {
        this.nameEN = nameEN;
    }

    public void setNameTR(String nameTR) {
        this.nameTR = nameTR;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
