/*
 * Fills form fields, presses send, and reads the outcome from the error set on each field, the
 * message in the latest dialog, and whether any ProgressDialog was shown. A valid post is
 * confirmed by waiting for the sent message and then checking that the fields were cleared; the
 * distribution test also reads the last line of the server's forms log to check the submitted
 * profile code.
 */
package app.ui.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.brirovel.ir.AppHarness;
import com.brirovel.ir.R;
import com.brirovel.ir.activities.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The distribution list and investor feedback forms: required fields, the option picker, and a post to the server. */
public class FormsTest extends AppHarness {

	/**
	 * The seven fields the distribution form requires; filling them and picking a profile is
	 * enough for a post.
	 */
	private static final int[] DISTRIBUTION_REQUIRED = {R.id.firstNameEditText, R.id.lastNameEditText, R.id.titleEditText,
			R.id.yourCompanyEditText, R.id.cityEditText, R.id.phoneEditText, R.id.emailEditText};

	private static TextView field(MainActivity main, int id) {
		return view(main, id);
	}

	private static void fill(MainActivity main, int... ids) {
		for (int id : ids) {
			// Including the id gives each field a distinct, non-empty value.
			field(main, id).setText("Form " + id);
		}
	}

	private static String shownMessage() {
		TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.informationDescriptionTextView);
		// Returns null when the latest dialog has no message view or is no longer showing, so an
		// earlier dismissed message does not count.
		return message == null || !ShadowDialog.getLatestDialog().isShowing() ? null : message.getText().toString();
	}

	private static void pickOption(MainActivity main, int labelId, int position) {
		field(main, labelId).performClick();
		idle();
		Dialog picker = ShadowDialog.getLatestDialog();
		ListView options = picker.findViewById(R.id.optionsListView);
		// Clicks the option at the given position with no row view, passing the position as its
		// id; the picker must close after the choice.
		options.performItemClick(null, position, position);
		idle();
		assertFalse(picker.isShowing());
	}

	private static void send(MainActivity main) {
		field(main, R.id.sendButton).performClick();
		idle();
	}

	private static void assertNothingSent(MainActivity main) {
		assertEquals(main.getString(R.string.please_fill_out_all_mandatory_field), shownMessage());
		// Treats any shown ProgressDialog as a sign that a post started, so none may appear after
		// a failed check.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			assertFalse(dialog instanceof ProgressDialog);
		}
	}

	private static void awaitSentAndCleared(MainActivity main, int... ids) throws Exception {
		// Fields are checked only after the sent message appears, since clearing is expected to
		// follow a successful post.
		await(() -> main.getString(R.string.your_mail_sent).equals(shownMessage()));
		for (int id : ids) {
			assertEquals("", field(main, id).getText().toString());
		}
	}

	@Test
	public void distributionEmptyRequiredFieldShowsErrorAndSendsNothing() throws Exception {
		MainActivity main = startApp();
		open(main, "distributionListRegistration");
		fill(main, R.id.firstNameEditText, R.id.lastNameEditText, R.id.titleEditText, R.id.yourCompanyEditText,
				R.id.cityEditText, R.id.phoneEditText);
		send(main);
		// Only the missing email gets the error; a filled field has none and keeps its text, so a
		// failed check clears nothing.
		assertEquals(main.getString(R.string.please_fill_out_all_mandatory_field), field(main, R.id.emailEditText).getError().toString());
		assertNull(field(main, R.id.firstNameEditText).getError());
		assertNothingSent(main);
		assertEquals("Form " + R.id.phoneEditText, field(main, R.id.phoneEditText).getText().toString());
	}

	@Test
	public void distributionFullFormWithPickedProfileIsPostedAndCleared() throws Exception {
		MainActivity main = startApp();
		open(main, "distributionListRegistration");
		fill(main, DISTRIBUTION_REQUIRED);
		// Option 0 shows as Institutional Investor but is posted as the code "2", as the log check
		// below expects.
		pickOption(main, R.id.userProfileTextView, 0);
		assertEquals("Institutional Investor", field(main, R.id.userProfileTextView).getText().toString());
		send(main);
		awaitSentAndCleared(main, R.id.firstNameEditText, R.id.emailEditText, R.id.userProfileTextView);
		// The path is relative to the test's working directory; the last line is the latest post.
		List<String> posts = Files.readAllLines(Paths.get("target/server/forms.log"));
		assertTrue(posts.get(posts.size() - 1).contains("\"userProfile\" : \"2\""));
	}

	@Test
	public void feedbackSavedUserModeRequiresNameAndContactButNoRating() throws Exception {
		MainActivity main = startApp();
		open(main, "investorFeedbackForm");
		// In saved-user mode the four contact fields are required and the rating is not.
		field(main, R.id.savedUserRadiobutton).performClick();
		send(main);
		for (int id : new int[] {R.id.firstNameEditText, R.id.lastNameEditText, R.id.phoneEditText, R.id.emailEditText}) {
			assertEquals(main.getString(R.string.please_fill_out_all_mandatory_field), field(main, id).getError().toString());
		}
		assertNothingSent(main);

		fill(main, R.id.firstNameEditText, R.id.lastNameEditText, R.id.phoneEditText, R.id.emailEditText);
		send(main);
		awaitSentAndCleared(main, R.id.firstNameEditText, R.id.emailEditText);
	}

	@Test
	public void feedbackAnonymousModeRequiresOnlyTheRating() throws Exception {
		MainActivity main = startApp();
		open(main, "investorFeedbackForm");
		// In anonymous mode only the rating is required; the name fields get no error.
		field(main, R.id.anonymouslyRadiobutton).performClick();
		send(main);
		assertEquals(main.getString(R.string.please_fill_out_all_mandatory_field),
				field(main, R.id.evaluateMobileAppTextView).getError().toString());
		assertNull(field(main, R.id.firstNameEditText).getError());
		assertNothingSent(main);

		// Option 1 of the rating picker is Good.
		pickOption(main, R.id.evaluateMobileAppTextView, 1);
		assertEquals("Good", field(main, R.id.evaluateMobileAppTextView).getText().toString());
		send(main);
		awaitSentAndCleared(main, R.id.evaluateMobileAppTextView);
	}
}
