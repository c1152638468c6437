/*
 * Mutable holder for one manager entry, with paired EN and TR fields for company name, description
 * and title, and single fields for name, slug, image file, ID, type and order. Getters return null
 * for unset strings and 0 for unset ints.
 */
package com.brirovel.ir.models;

import app.constants.ManagerType;

public class Manager {
	private String companyNameEN;
	private String companyNameTR;
	private String descriptionEN;
	private String descriptionTR;
	/**
	 * Stored as given; nothing here resolves it to a path or address.
	 */
	private String imageFile;
	private int managerID;
	/**
	 * Typed value from app.constants, independent of the int managerID.
	 */
	private ManagerType managerType;
	private String name;
	/**
	 * Kept as given; nothing here sorts by it.
	 */
	private int order;
	/**
	 * name and slug have no EN/TR pair.
	 */
	private String slug;
	private String titleEN;
	private String titleTR;

	public String getCompanyNameEN() {
		return companyNameEN;
	}

	public String getCompanyNameTR() {
		return companyNameTR;
	}

	public String getDescriptionEN() {
		return descriptionEN;
	}

	public String getDescriptionTR() {
		return descriptionTR;
	}

	public String getImageFile() {
		return imageFile;
	}

	public int getManagerID() {
		return managerID;
	}

	public ManagerType getManagerType() {
		return managerType;
	}

	public String getName() {
		return name;
	}

	public int getOrder() {
		return order;
	}

	public String getSlug() {
		return slug;
	}

	public String getTitleEN() {
		return titleEN;
	}

	public String getTitleTR() {
		return titleTR;
	}

	public void setCompanyNameEN(String companyNameEN) {
		this.companyNameEN = companyNameEN;
	}

	public void setCompanyNameTR(String companyNameTR) {
		this.companyNameTR = companyNameTR;
	}

	public void setDescriptionEN(String descriptionEN) {
		this.descriptionEN = descriptionEN;
	}

	public void setDescriptionTR(String descriptionTR) {
		this.descriptionTR = descriptionTR;
	}

	public void setImageFile(String imageFile) {
		this.imageFile = imageFile;
	}

	public void setManagerID(int managerID) {
		this.managerID = managerID;
	}

	public void setManagerType(ManagerType managerType) {
		this.managerType = managerType;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public void setSlug(String slug) {
		this.slug = slug;
	}

	public void setTitleEN(String titleEN) {
		this.titleEN = titleEN;
	}

	public void setTitleTR(String titleTR) {
		this.titleTR = titleTR;
	}
}
