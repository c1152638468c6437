/*
 * Fetches chart data for a from/to range by GET and, on HTTP 200, passes the response JSON text to
 * the shared helper to load; any status code is returned unchanged.
 */
package app.investor.request;

import android.app.Activity;

import com.brirovel.ir.core.TavIrAppHelper;

import java.io.InputStream;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.json.JSONObject;

public class ChartDataTask extends RequestTask {
	private Activity activity;
	private String chartFrom;
	private String chartTo;
	
	public ChartDataTask(Activity activity, String from, String to) {
		super();
		this.activity = activity;
		this.chartFrom = from;
		this.chartTo = to;
	}

	@Override
	public int handleResponse(InputStream is, int statusCode) {
		JSONObject jObj = parseJson(is);
		if (statusCode == 200) {
			TavIrAppHelper.loadChartData(jObj.toString());
			return statusCode;
		}
		else{
			return statusCode;	
		}
	}

	@Override
	public HttpUriRequest buildRequest() {
		// The from and to values are added to the query string as given, with no URL encoding.
		return new HttpGet("http://ir.investor.example/api/shares/chartdata/?bastar=" + this.chartFrom + "&bittar=" + this.chartTo);
	}

}
