/*
 * Submits a distribution-list registration form as a JSON POST. The constructor captures the form
 * values, buildRequest turns them into a hand-built JSON body sent as UTF-8, and handleResponse
 * reads the reply. That method maps every non-200 status to the helper's single form-post error
 * code. Callers therefore see either 200 or that code, unless the base class reports a network or
 * connection failure first.
 */
package app.investor.request;

import android.app.Activity;

import com.brirovel.ir.core.TavIrAppHelper;

import java.io.InputStream;
import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;

import app.constants.UserProfile;

public class DistributionListTask extends RequestTask {

	/**
	 * These hold the raw form values; the string values are JSON-escaped only when the body is
	 * built.
	 */
	private Activity activity;
	private String title;
	private String firstName;
	private String lastName;
	private String companyName;
	private UserProfile userProfile;
	private String address1;
	private String address2;
	private String city;
	private String country;
	private String zipCode;
	private String fax;
	private String phone;
	private String email;
	private String comment;
	
	public DistributionListTask(Activity activity, String title, String firstName, String lastName,
			String companyName, UserProfile userProfile, String address1,
			String address2, String city, String country, String zipCode,
			String fax, String phone, String email, String comment) {
		super();
		
		
		this.activity = activity;
		this.title = title;
		this.firstName = firstName;
		this.lastName = lastName;
		this.companyName = companyName;
		this.userProfile = userProfile;
		this.address1 = address1;
		this.address2 = address2;
		this.city = city;
		this.country = country;
		this.zipCode = zipCode;
		this.fax = fax;
		this.phone = phone;
		this.email = email;
		this.comment = comment;
		
	}

	@Override
	public int handleResponse(InputStream is, int statusCode) {
		// This call only drains and closes the response stream, and its return value is ignored.
		parseJson(is);
		if (statusCode == 200) {
			return statusCode;
		} else {
			return TavIrAppHelper.formPostErrorCode;
		}
	}


	@Override
	public HttpPost buildRequest() {
		HttpPost request = new HttpPost("https://ir.investor.example/api/DistributionListRegistration/Create");
		
		// String fields go through escapeJson, so quotes, backslashes and control characters
		// cannot break the literal; a null field becomes the bare text null between the quotes.
		// The profile value, the language and the fixed device token "0" are inserted without
		// escaping.
		String jsonStr = "{  "
				+ "\"userTitle\" : \"" + escapeJson(title) + "\","
				+ "  \"firstName\" : \"" + escapeJson(firstName) + "\","
				+ "  \"lastName\" : \"" + escapeJson(lastName) + "\","
				+ "  \"companyName\" : \"" + escapeJson(companyName) + "\","
				+ "  \"userProfile\" : \"" + userProfile.value + "\","
				+ "  \"address1\" : \"" + escapeJson(address1) + "\","
				+ "  \"address2\" : \"" + escapeJson(address2) + "\","	
				+ "  \"city\" : \"" + escapeJson(city) + "\","	
				+ "  \"country\" : \"" + escapeJson(country) + "\","	
				+ "  \"zipCodeZone\" : \"" + escapeJson(zipCode) + "\","	
				+ "  \"fax\" : \"" + escapeJson(fax) + "\","	
				+ "  \"phone\" : \"" + escapeJson(phone) + "\","
				+ "  \"email\" : \"" + escapeJson(email) + "\","
				+ "  \"language\" : \"" + TavIrAppHelper.getLanguage() + "\","
				+ "  \"deviceToken\" : \"" + "0" + "\","
				+ "  \"comment\" : \"" + escapeJson(comment) + "\""
				+ "}";
		
		try {
			request.setEntity(new StringEntity(jsonStr, HTTP.UTF_8));
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}
		
		return request;
	}

}
