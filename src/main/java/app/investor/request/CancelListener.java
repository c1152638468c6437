/*
 * Links dialog cancellation to the task: cancelling the progress dialog calls cancel(true) on its
 * owning task, which interrupts the background work.
 */
package app.investor.request;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
	final ProgressTask owner;
	
	CancelListener(ProgressTask task){
		this.owner = task;
	}
	
	public void onCancel(DialogInterface dialog) {
		owner.cancel(true);
	}
	
}
