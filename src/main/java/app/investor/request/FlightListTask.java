package app.investor.request;

import android.app.Activity;

import com.brirovel.ir.core.TavIrAppHelper;

import java.io.InputStream;

import org.apache.http.client.methods.HttpGet;
import org.json.JSONObject;

public class FlightListTask extends RequestTask {
	private Activity activity4;

	public FlightListTask(Activity activity) {
		super();
		activity4 = activity;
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

		HttpGet request = new HttpGet(TavIrAppHelper.sharesUrl);

		return request;
	}
}
