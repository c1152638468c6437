/*
 * Fetches share paper data by GET from the helper's shares address. On HTTP 200 the JSON is parsed
 * and saved through the helper, and any status code is returned unchanged to the caller.
 */
package app.investor.request;

import android.app.Activity;

import com.brirovel.ir.core.TavIrAppHelper;

import java.io.InputStream;

import org.apache.http.client.methods.HttpGet;
import org.json.JSONObject;

public class SharePapersTask extends RequestTask {
	private Activity activity;

	public SharePapersTask(Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int handleResponse(InputStream is, int statusCode) {
		JSONObject jObj = parseJson(is);
		if (statusCode == 200) {
			TavIrAppHelper.saveSharePapers(TavIrAppHelper.parseSharePapers(jObj));

			return statusCode;
		}
		else{
			return statusCode;	
		}
	}

	@Override
	public HttpGet buildRequest() {

		return new HttpGet(TavIrAppHelper.sharesUrl);
	}
}
