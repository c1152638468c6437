package com.brirovel.ir.models;

/**
 * Plain data holder for one calendar event. Date (dd.MM.yyyy), bank and location are null when
 * not given.
 */
public class TAVIREvent {
	private String eventTitle;
	/**
	 * Stored as given. Nothing here checks the dd.MM.yyyy form, so readers must handle null and
	 * other text.
	 */
	private String eventDate;
	private String eventBank;
	private String eventLocation;

	public String getEventTitle() {
		return eventTitle;
	}

	public String getEventDate() {
		return eventDate;
	}

	public String getEventBank() {
		return eventBank;
	}

	public String getEventLocation() {
		return eventLocation;
	}

	public void setEventTitle(String eventTitle) {
		this.eventTitle = eventTitle;
	}

	public void setEventDate(String eventDate) {
		this.eventDate = eventDate;
	}

	public void setEventBank(String eventBank) {
		this.eventBank = eventBank;
	}

	public void setEventLocation(String eventLocation) {
		this.eventLocation = eventLocation;
	}
}
