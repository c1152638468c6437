/*
 * Mutable holder for one document record. DocumentDownloader keys its local cache file on
 * downloadLink, and builds a Document carrying only that link to report a failed download.
 */
package com.brirovel.ir.models;

import app.constants.ContentType;
import app.constants.DocumentType;

public class Document {
	/**
	 * Kept as a string, with no date parsing here.
	 */
	private String announcementDate;
	/**
	 * Typed value from app.constants, stored beside the separate contentTypeName string; nothing
	 * here keeps the two in step.
	 */
	private ContentType contentType;
	private String description;
	private String contentTypeName;
	private int documentID;
	private DocumentType documentType;
	/**
	 * Its last path segment, minus any query, becomes the local file name in DocumentDownloader,
	 * so two links ending in the same name share one file.
	 */
	private String downloadLink;
	private int order;
	private String pictureUrl;
	private String shortDescription;
	private String title;
	/**
	 * The int fields default to 0 when never set, so 0 cannot be told apart from absent.
	 */
	private int versionNumber;

	public String getAnnouncementDate() {
		return announcementDate;
	}

	public ContentType getContentType() {
		return contentType;
	}

	public String getContentTypeName() {
		return contentTypeName;
	}

	public String getDescription() {
		return description;
	}

	public int getDocumentID() {
		return documentID;
	}

	public DocumentType getDocumentType() {
		return documentType;
	}

	public String getDownloadLink() {
		return downloadLink;
	}

	public int getOrder() {
		return order;
	}

	public String getPictureUrl() {
		return pictureUrl;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public String getTitle() {
		return title;
	}

	public int getVersionNumber() {
		return versionNumber;
	}

	public void setAnnouncementDate(String announcementDate) {
		this.announcementDate = announcementDate;
	}

	public void setContentType(ContentType contentType) {
		this.contentType = contentType;
	}

	public void setContentTypeName(String contentTypeName) {
		this.contentTypeName = contentTypeName;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDocumentID(int documentID) {
		this.documentID = documentID;
	}

	public void setDocumentType(DocumentType documentType) {
		this.documentType = documentType;
	}

	public void setDownloadLink(String downloadLink) {
		this.downloadLink = downloadLink;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setVersionNumber(int versionNumber) {
		this.versionNumber = versionNumber;
	}

}
