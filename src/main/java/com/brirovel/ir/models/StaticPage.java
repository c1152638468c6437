/*
 * Mutable holder for one static page: title, subtitle and description text, a document file
 * reference, separate header images for phone and tablet, and an order number.
 */
package com.brirovel.ir.models;

public class StaticPage {
	private String description;
	/**
	 * Held as a string only; nothing here opens or checks it.
	 */
	private String documentFile;
	/**
	 * Two image fields; choosing between them by device is left to callers.
	 */
	private String headerImageForPhone;
	private String headerImageForTablet;
	/**
	 * The int fields default to 0 when unset, so an unset orderNumber or staticPageID reads as 0.
	 */
	private int orderNumber;
	/**
	 * shortDescription and description are independent; neither is derived from the other.
	 */
	private String shortDescription;
	private String slug;
	private int staticPageID;
	private String subtitle;
	private String title;

	public String getDescription() {
		return description;
	}

	public String getDocumentFile() {
		return documentFile;
	}

	public String getHeaderImageForPhone() {
		return headerImageForPhone;
	}

	public String getHeaderImageForTablet() {
		return headerImageForTablet;
	}

	public int getOrderNumber() {
		return orderNumber;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public String getSlug() {
		return slug;
	}

	public int getStaticPageID() {
		return staticPageID;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getTitle() {
		return title;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDocumentFile(String documentFile) {
		this.documentFile = documentFile;
	}

	public void setHeaderImageForPhone(String headerImageForPhone) {
		this.headerImageForPhone = headerImageForPhone;
	}

	public void setHeaderImageForTablet(String headerImageForTablet) {
		this.headerImageForTablet = headerImageForTablet;
	}

	public void setOrderNumber(int orderNumber) {
		this.orderNumber = orderNumber;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public void setSlug(String slug) {
		this.slug = slug;
	}

	public void setStaticPageID(int staticPageID) {
		this.staticPageID = staticPageID;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
