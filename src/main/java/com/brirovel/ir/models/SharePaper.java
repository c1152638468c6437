/*
 * Holds one quote as text, set and read field by field; no method parses, checks or converts a
 * value. Each text field starts as an empty string and volume as "0", so a getter called before
 * its setter returns that default rather than null, and the paper type starts as kPaperTypeSTABLE.
 */
package com.brirovel.ir.models;

import app.constants.PaperType;

/**
 * Plain data holder for one share paper's quote. Prices use a comma as the decimal mark; volume is
 * a plain number.
 */
public class SharePaper {
	private String name = "";
	private String lastPrice = "";
	private String percentage = "";
	private PaperType papertype = PaperType.kPaperTypeSTABLE;
	private String previousClose = "";
	private String open = "";
	private String dayHigh = "";
	private String dayLow = "";
	private String yearHigh = "";
	private String yearLow = "";
	/**
	 * Starts as "0" rather than empty, unlike the other text fields, so an unset volume still
	 * reads as a number.
	 */
	private String volume = "0";
	private String currentDate = "";

	public String getName() {
		return name;
	}

	public String getLastPrice() {
		return lastPrice;
	}

	public String getPercentage() {
		return percentage;
	}

	public PaperType getPapertype() {
		return papertype;
	}

	public String getPreviousClose() {
		return previousClose;
	}

	public String getOpen() {
		return open;
	}

	public String getDayHigh() {
		return dayHigh;
	}

	public String getDayLow() {
		return dayLow;
	}

	public String getYearHigh() {
		return yearHigh;
	}

	public String getYearLow() {
		return yearLow;
	}

	public String getVolume() {
		return volume;
	}

	public String getCurrentDate() {
		return currentDate;
	}

	/**
	 * Setters store the argument as given; passing null replaces the non-null default, so the
	 * matching getter can then return null.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public void setLastPrice(String lastPrice) {
		this.lastPrice = lastPrice;
	}

	public void setPercentage(String percentage) {
		this.percentage = percentage;
	}

	public void setPapertype(PaperType papertype) {
		this.papertype = papertype;
	}

	public void setPreviousClose(String previousClose) {
		this.previousClose = previousClose;
	}

	public void setOpen(String open) {
		this.open = open;
	}

	public void setDayHigh(String dayHigh) {
		this.dayHigh = dayHigh;
	}

	public void setDayLow(String dayLow) {
		this.dayLow = dayLow;
	}

	public void setYearHigh(String yearHigh) {
		this.yearHigh = yearHigh;
	}

	public void setYearLow(String yearLow) {
		this.yearLow = yearLow;
	}

	public void setVolume(String volume) {
		this.volume = volume;
	}

	public void setCurrentDate(String currentDate) {
		this.currentDate = currentDate;
	}
}
