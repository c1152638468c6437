/*
 * Mutable holder for one analyst's name, company, email address and phone number, all plain
 * strings.
 */
package com.brirovel.ir.models;

public class TAVIRAnalyst {
	private String analystName;
	private String companyName;
	private String emailAddress;
	private String phoneMumber;

	public String getAnalystName() {
		return analystName;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public String getPhoneMumber() {
		return phoneMumber;
	}

	/**
	 * Setters store values as given, with no format checks on the email or phone values.
	 */
	public void setAnalystName(String analystName) {
		this.analystName = analystName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public void setPhoneMumber(String phoneMumber) {
		this.phoneMumber = phoneMumber;
	}
}
