/*
 * Runs each request task against a started app, records the code passed to its callback, waits for
 * it, then checks the code and that the visible state did not change. Each callback also forwards
 * the code to the screen's own onResult (the activity for the quote refresh, the form fragment for
 * the post), so the test covers how that handler reacts to the error.
 */
package app.investor.request;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.brirovel.ir.AppHarness;
import com.brirovel.ir.R;
import com.brirovel.ir.activities.MainActivity;
import com.brirovel.ir.core.TavIrAppHelper;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.constants.UserProfile;
import app.ui.fragments.DistributionListFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The request error paths: no network gives 9004, a rejected form post gives formPostErrorCode; neither changes the screen. */
public class RequestErrorsTest extends AppHarness {

	@Test
	public void withoutNetworkQuoteRefreshGets9004AndPanelKeepsItsValues() throws Exception {
		MainActivity main = startApp();
		// Clears the active network through the Robolectric shadow, so the app sees no connection
		// before the task starts.
		shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// A one-element array lets the lambda store the code; 0 means no result yet, so the wait
		// ends only when a nonzero code arrives.
		int[] result = {0};
		SharePapersTask refresh = new SharePapersTask(main);
		refresh.setActivity(main);
		refresh.start(main, (task, code) -> {
			result[0] = code;
			main.onResult(task, code);
		}, false, "", "", false);
		await(() -> result[0] != 0);
		assertEquals(9004, result[0]);
		assertEquals("237.99 TL", ((TextView) view(main, R.id.tavhlLastPriceTextView)).getText().toString());
	}

	@Test
	public void rejectedFormPostGivesFormPostErrorCodeAndKeepsTheForm() throws Exception {
		MainActivity main = startApp();
		open(main, "distributionListRegistration");
		DistributionListFragment form = (DistributionListFragment) content(main);
		TextView firstName = view(main, R.id.firstNameEditText);
		firstName.setText("Ada");
		int[] result = {0};
		new DistributionListTask(main, "Dr", "Ada", "Lovelace", "Example", UserProfile.userProfileAnalyst, "", "", "London",
				"", "", "", "+44", "ada@example.org", "") {
			@Override
			public HttpPost buildRequest() {
				HttpPost post = super.buildRequest();
				// Replaces the body with a JSON array holding one string, so the post no longer
				// carries a JSON object.
				post.setEntity(new StringEntity("[\"not an object\"]", "UTF-8"));
				return post;
			}
		}.start(main, (task, code) -> {
			result[0] = code;
			form.onResult(task, code);
		}, false, "", "", false);
		await(() -> result[0] != 0);
		assertEquals(TavIrAppHelper.formPostErrorCode, result[0]);
		assertEquals("Ada", firstName.getText().toString());
		// No dialog was created for the error.
		assertNull(ShadowDialog.getLatestDialog());
	}
}
