/*
 * Holds one submenu entry, filled by GroupItem.getToolsGroupItems; fields the source lacks stay
 * null.
 */
package com.brirovel.ir.models;

public class ChildItem {
	private String linkID,nameEN,nameTR,tag;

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
	
	/**
	 * Spelled setLinkid, as in GroupItem, while the getter is getLinkID.
	 */
	public void setLinkid(String linkID){
		this.linkID = linkID;
	}
	
	public void setNameEN(String nameEN){
		this.nameEN = nameEN;
	}
	
	public void setNameTR(String nameTR){
		this.nameTR = nameTR;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
