package com.brirovel.ir.models;

/**
 * One slide of the home page slider: an external link, or an HTML description shown in the app.
 */
public class HomepageSlider {
	private String name;
	private String description;
	private String link;
	private String pictureUrl;
	/**
	 * Defaults to false until setIsExternalContent is called. All the string fields default to
	 * null.
	 */
	private boolean isExternalContent;

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getLink() {
		return link;
	}

	public String getPictureUrl() {
		return pictureUrl;
	}

	public boolean getIsExternalContent() {
		return isExternalContent;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}

	public void setIsExternalContent(boolean isExternalContent) {
		this.isExternalContent = isExternalContent;
	}
}
