/*
 * Submits the investor feedback form as a JSON POST, in the same way as the distribution-list
 * registration. The constructor captures the fields and buildRequest writes them into a hand-built
 * UTF-8 JSON body. The reply body is only drained, and any non-200 status is reported as the
 * helper's form-post error code.
 */
package app.investor.request;

import android.app.Activity;

import com.brirovel.ir.core.TavIrAppHelper;

import java.io.InputStream;
import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;

import app.constants.EvaluateType;
import app.constants.UserProfile;

public class FeedbackPostTask extends RequestTask {

	private Activity activity;
	private String firstName;
	private String lastName;
	private UserProfile userProfile;
	private String phone;
	private String email;
	private EvaluateType mobileRating;
	private String contactMe;
	private String comment;
	
	/**
	 * In this argument list, comment comes before the rating and contact-me values, which is not
	 * the order of the fields.
	 */
	public FeedbackPostTask(Activity activity, String firstName, String lastName, UserProfile userProfile, String phone, String email, String comment, EvaluateType mobileRating, String contactMe) {
		super();
		
		this.activity = activity;
		this.firstName = firstName;
		this.lastName = lastName;
		this.userProfile = userProfile;
		this.phone = phone;
		this.email = email;
		this.comment = comment;
		this.mobileRating = mobileRating;
		this.contactMe = contactMe;
	}

	@Override
	public int handleResponse(InputStream is, int statusCode) {
		parseJson(is);
		if (statusCode == 200) {
			return statusCode;
		} else {
			// The real status is dropped here, so callers cannot tell one server error from
			// another.
			return TavIrAppHelper.formPostErrorCode;
		}
	}


	@Override
	public HttpPost buildRequest() {
		HttpPost request = new HttpPost("https://ir.investor.example/api/InvestorFeedbackForm/Create");
		
		// The free-text fields are escaped with escapeJson; the profile and rating enum values,
		// the language and the fixed device token "0" are written as they are.
		String jsonStr = "{"
				+ "  \"firstName\" : \"" + escapeJson(firstName) + "\","
				+ "  \"lastName\" : \"" + escapeJson(lastName) + "\","
				+ "  \"userProfile\" : \"" + userProfile.value + "\","
				+ "  \"phone\" : \"" + escapeJson(phone) + "\","
				+ "  \"email\" : \"" + escapeJson(email) + "\","
				+ "  \"evaluateMobileApplication\" : \"" + mobileRating.value + "\","
				+ "  \"deviceToken\" : \"" + "0" + "\","
				+ "  \"contactMe\" : \"" + escapeJson(contactMe) + "\","
				+ "  \"language\" : \"" + TavIrAppHelper.getLanguage() + "\","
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
