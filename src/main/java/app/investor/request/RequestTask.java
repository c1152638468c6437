/*
 * Base class for HTTP requests run from ProgressTask's background thread. runRequest builds the
 * request through the subclass, checks for an active network and executes it with 10-second
 * connect and read timeouts. It then passes the body and status to handleResponse and returns that
 * method's result. No network gives 9004, a read timeout gives 9003, and any other exception,
 * including one from handleResponse, gives 9001. The activity and the encoded flag are static, so
 * every request task shares them.
 */
package app.investor.request;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

public abstract class RequestTask extends ProgressTask {
	public static boolean networkChecked;
	public static ConnectivityManager connectivityManager;
	public static NetworkInfo networkInfo;
	private HttpUriRequest request = null;
	private String errorMessage = "";
	private int statusCode = 0;
	
	/**
	 * This must be set through setActivity before any task runs; if it is null, the network check
	 * throws, and runRequest reports that as 9001.
	 */
	public static Activity requestActivity;
	public static boolean encoded = false;
	
	public abstract HttpUriRequest buildRequest();
	public abstract int handleResponse(InputStream is, int statusCode);
	
	@Override
	public int runRequest() {
		
		HttpParams httpParameters = new BasicHttpParams();
		
        HttpConnectionParams.setConnectionTimeout(httpParameters, 10000);
        
        HttpConnectionParams.setSoTimeout(httpParameters, 10000);

        HttpClient httpclient = new DefaultHttpClient(httpParameters);
		
		// The cancel check runs under the task's lock: a task cancelled by this point returns 9999
		// before any request is built.
		synchronized (this) {
			if (isCancelled()) return 9999;
			request = buildRequest();
		}
		
		try {
			networkChecked = false;
			
			connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
			networkInfo = connectivityManager.getActiveNetworkInfo();
			
			int result = 0;
			
			if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
				HttpResponse response = httpclient.execute(request);
				
				statusCode = response.getStatusLine().getStatusCode();
				
				// In encoded mode the whole body is read as text and the SOAP wrapper is stripped
				// before handleResponse sees it; otherwise the raw entity stream is passed
				// straight through.
				if(isEncoded()){
					result = handleResponse(RequestTask.toInputStream(RequestTask.readText(response.getEntity().getContent())), statusCode);
				}
				else{
					result = handleResponse(response.getEntity().getContent(), statusCode);
				}

				
			}else{
				result = 9004;
			}

			// The request is cleared on every exit path, so a finished task holds no request.
			request = null;
			return result;
		}catch (SocketTimeoutException e) {
			request = null;
			return 9003;
		} 	catch (ConnectTimeoutException e) {
			errorMessage = e.getMessage();
			request = null;
			return 9001;
		}
		catch (Exception e) {
			errorMessage = e.getMessage();
			request = null;
			return 9001;
		}
	}
	
	/**
	 * Reads the whole stream line by line into one string and parses it. Dropping the line breaks
	 * is harmless for JSON, because unescaped newlines only occur between tokens. Any read or
	 * parse failure returns null, and the reader and stream are closed afterwards.
	 */
	public JSONObject parseJson(InputStream in) {
		BufferedReader reader = null;
		InputStreamReader inputStreamReader = null;
		try {
			inputStreamReader = new InputStreamReader(in);
			reader = new BufferedReader(inputStreamReader);
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}

			return new JSONObject(sb.toString());
		} catch (Exception e) {
			return null;
		} finally {
			try {
				reader.close();
			} catch (IOException e) {}
			try {
				inputStreamReader.close();
			} catch (IOException e) {}
			try {
				in.close();
			} catch (IOException e) {}
		}
	}
	
	public void setActivity(Activity activity){
		requestActivity = activity;
	}
	
	/**
	 * This sets the shared static flag, so it changes the mode for every RequestTask, not just
	 * this one.
	 */
	public void setEncoded(boolean encoded){
		RequestTask.encoded = encoded;
	}
	
	public boolean isEncoded(){
		return RequestTask.encoded;
	}
	
	public Activity getActivity(){
		return requestActivity;
	}
	
	// Escapes a value for use inside a JSON string literal
	protected static String escapeJson(String value) {
		if (value == null) {
			return null;
		}
		// quote wraps the value in double quotes and escapes it, and the outer quotes are then cut
		// off; for example, a"b becomes "a\"b" and then a\"b.
		String quoted = JSONObject.quote(value);
		return quoted.substring(1, quoted.length() - 1);
	}
	
	// Strips the SOAP envelope around the payload and unescapes the entities
	private static InputStream toInputStream(String string){
		if(string != null){
			string = string.replace("</return></ns2:getCurrentFlightListResponse></soap:Body></soap:Envelope>", "");
			string = string.replace("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><ns2:getCurrentFlightListResponse xmlns:ns2=\"http://services.ws.fi.investor.example\"><return>", "");
			
			string = string.replace("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><ns2:getListResponse xmlns:ns2=\"http://services.ws.fi.investor.example\"><return>", "");
			string = string.replace("</return></ns2:getListResponse></soap:Body></soap:Envelope>", "");
			
			// &quot; is decoded before &amp;, so an escaped entity such as &amp;quot; ends up as
			// the literal text &quot; rather than a quote.
			string = string.replace("&quot;", "\"");
			string = string.replace("&amp;", "&");
		}
		
        // The bytes use the platform's default charset, which is the same one readText decodes
        // with.
        return new ByteArrayInputStream(string.getBytes());
    }
	
	private static String readText(InputStream content) throws IOException {
		
        BufferedReader in = null;
        StringBuilder builder = new StringBuilder();
        
        try {
            in = new BufferedReader(new InputStreamReader(content));
            String line;
            while ((line = in.readLine()) != null) {
                builder.append(line);
            }
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return builder.toString();
    }
}
