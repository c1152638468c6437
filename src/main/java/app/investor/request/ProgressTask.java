/*
 * Runs one blocking request on a background thread and can show a custom progress dialog while it
 * runs. start stores the caller's settings and launches the task. onPreExecute builds the dialog
 * on the main thread, doInBackground calls the subclass's runRequest, and onPostExecute dismisses
 * the dialog and passes the integer result to the listener. If the task is cancelled, from code or
 * from a cancelable dialog, onCancelled reports 9999 instead.
 */
package app.investor.request;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.brirovel.ir.R;

public abstract class ProgressTask extends AsyncTask<Void, Void, Integer>{
	private ResultListener listener;
	
	private Activity activity = null;
	private boolean showProgress = false;

	public ProgressDialog progressDialog = null;
	public String title = "";
	public String message = "";
	private boolean cancelable = false;
	
	public abstract int runRequest();
	
	@Override
	protected Integer doInBackground(Void... params) {
		// A task that was cancelled before it got a thread skips the request entirely.
		if (isCancelled()) {
			return 9999;
		}
		return runRequest();
	}
	
	@SuppressLint("NewApi")
	public void start(Activity activity, ResultListener listener, boolean showProgress, 
			String title, String message, boolean cancelable) {

		this.activity = activity;
		this.listener = listener;
		this.showProgress = showProgress;
		this.progressDialog = null;
		this.title = title;
		this.message = message;
		this.cancelable = cancelable;

		// From API 11 on, plain execute runs tasks one after another, so the thread pool executor
		// is used here to let several requests run in parallel.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			executeOnExecutor(THREAD_POOL_EXECUTOR, new Void[0]);
		} else {
			execute(new Void[0]);
		}
	}
	
	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		
		// Keeps a late result from reaching the listener after cancellation, which has already
		// been reported as 9999.
		if (isCancelled()) return;
		
		if (showProgress && progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		
		if (listener != null) {
			listener.onResult(this, result);
		}
	}
	
	@Override
	protected void onCancelled() {
		super.onCancelled();
		
		if (listener != null) {
			listener.onResult(this, 9999);
		}
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		if (isCancelled()) return;
		
		// No dialog is created for a finishing activity; onPostExecute then finds progressDialog
		// null and skips the dismiss.
		if (showProgress && !activity.isFinishing()) {
			progressDialog = new ProgressDialog(activity);
			if(cancelable) {
				progressDialog.setCancelable(true); 
				progressDialog.setCanceledOnTouchOutside(true);
				progressDialog.setOnCancelListener(new CancelListener(this));
			}
			else{
				progressDialog.setCancelable(false); 
				progressDialog.setCanceledOnTouchOutside(false);
			}
			
		    progressDialog.show();
		    progressDialog.setContentView(R.layout.custom_progress_dialog);

		    TextView progressbarTxt = progressDialog.findViewById(R.id.customprogressbarTextView);
		    TextView progressbarMessageTxt = progressDialog.findViewById(R.id.customprogressbarDetailTextView);
		    progressbarTxt.setText(title);
		    
		    // A message of zero or one character hides the detail line, and longer messages show
		    // it.
		    if(message.length() > 1){
		    	progressbarMessageTxt.setVisibility(View.VISIBLE);
		    	progressbarMessageTxt.setText(message);
		    }
		    else{
		    	progressbarMessageTxt.setVisibility(View.GONE);
		    }  	
		}
	}
}
