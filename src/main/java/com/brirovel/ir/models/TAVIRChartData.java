/*
 * Holds one point of a chart series, set and read through plain accessors with no checks; until
 * they are set, date and company name are null and the numbers are 0.
 */
package com.brirovel.ir.models;

/**
 * One day of a share's chart series. isHoliday is 1 for a day without trading, 0 otherwise.
 */
public class TAVIRChartData {
	private String date;
	private double price;
	private double index;
	private double volume;
	/**
	 * The setter stores any int as given, so nothing limits this field to 1 or 0.
	 */
	private int isHoliday;
	private String companyName;

	public String getDate() {
		return date;
	}

	public double getPrice() {
		return price;
	}

	public double getIndex() {
		return index;
	}

	public double getVolume() {
		return volume;
	}

	public int getIsHoliday() {
		return isHoliday;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setIndex(double index) {
		this.index = index;
	}

	public void setVolume(double volume) {
		this.volume = volume;
	}

	public void setIsHoliday(int isHoliday) {
		this.isHoliday = isHoliday;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
}
