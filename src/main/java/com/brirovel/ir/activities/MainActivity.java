/*
 * Hosts the main screen, which has a content area whose fragment openContent swaps, a left sliding
 * navigation menu, and a bottom notifier panel showing quotes for TAVHL and ISE 100. onCreate
 * builds the views and installs the home and navigation fragments. It also stores the fragment
 * manager and sliding menu in static fields so the static openContent and bindSearchText can reach
 * them, then calls loadQuotes. loadQuotes starts a SharePapersTask with this activity as listener,
 * and onResult reads the two quotes back from TavIrAppHelper and writes them into the panel's text
 * views. showNotifierMenu and hideNotifierMenu animate the panel's height and keep the static
 * notifierHidden flag, which the toggle listener and onBackPressed consult.
 */
package com.brirovel.ir.activities;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.constants.PaperType;
import app.ui.fragments.AnalystFragment;
import app.ui.fragments.AnnualReportsFragment;
import app.ui.fragments.ArticlesFragment;
import app.ui.fragments.AssemblyFragment;
import app.ui.fragments.BaseFragment;
import app.ui.fragments.OrganizationalStructureFragment;
import app.ui.fragments.CalendarFragment;
import app.ui.fragments.CommitteesFragment;
import app.ui.fragments.CompanyOverviewFragment;
import app.ui.fragments.ComplianceReportFragment;
import app.ui.fragments.ContactInvestorFragment;
import app.ui.fragments.CorporateGovernanceFragment;
import app.ui.fragments.DistributionListFragment;
import app.ui.fragments.DividendHistoryFragment;
import app.ui.fragments.DividendPolicyFragment;
import app.ui.fragments.ShareholderStructureFragment;
import app.ui.fragments.FinancialsListFragment;
import app.ui.fragments.HistoricalDataFragment;
import app.ui.fragments.HomeFragment;
import app.ui.fragments.InvestorCalculatorFragment;
import app.ui.fragments.InvestorFeedbackFragment;
import app.ui.fragments.KapDisclosureFragment;
import app.ui.fragments.NavigationMenuFragment;
import app.ui.fragments.OfficersFragment;
import app.ui.fragments.BoardOfDirectorsFragment;
import app.ui.fragments.OnlineDocumentsFragment;
import app.ui.fragments.PresentationListFragment;
import app.ui.fragments.RiskManagementFragment;
import app.ui.fragments.StaticPageFragment;
import app.ui.fragments.ExpectationsFragment;
import app.ui.fragments.StockInfoFragment;
import app.ui.fragments.SustainabilityReportFragment;
import app.ui.fragments.TrafficResultsFragment;
import app.ui.fragments.WebFinancialsFragment;
import app.investor.request.SharePapersTask;
import app.investor.request.ProgressTask;
import app.investor.request.ResultListener;

import com.google.firebase.messaging.FirebaseMessaging;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.brirovel.ir.R;
import com.brirovel.ir.components.DocumentDownloader;
import com.brirovel.ir.core.TAVIRApplication;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.ChildItem;
import com.brirovel.ir.models.GroupItem;
import com.brirovel.ir.models.SharePaper;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class MainActivity extends SlidingFragmentActivity implements ResultListener {

	private HomeFragment homeFragment;
	private NavigationMenuFragment menuFragment;
	/**
	 * Static so the static openContent can swap fragments. It is null until the first onCreate,
	 * and while it is null openContent changes nothing.
	 */
	private static FragmentManager fragmentManager;
	static InputMethodManager inputMethodManager;
	private LinearLayout navigationMenuLayout;
	/**
	 * Assigned in onCreate; bindSearchText and openContent dereference it, so they must not run
	 * before that.
	 */
	public static SlidingMenu slidingMenu;
	/**
	 * Static so MenuOpenListener can show it when the sliding menu opens. It becomes visible with
	 * the notifier panel, and hideNotifierMenu sets it to GONE.
	 */
	static RelativeLayout transparentOverlay;
	RelativeLayout detailLayout;
	/**
	 * Bottom panel whose layout height the show and hide animations rewrite on every frame.
	 */
	RelativeLayout hiddenNotifierMenu;
	ImageView notifierMenuImage;
	private ImageView notifierRefreshImage;
	/**
	 * True while the panel is closed. It is set as each animation starts, not when it ends, so a
	 * tap during an animation starts the opposite one.
	 */
	public static boolean notifierHidden = true;
	private TextView tavhlLastPrice;
	private TextView iseLastPrice;
	private TextView tavhlChange;
	private TextView iseChange;
	private TextView tavPreviousClose;
	private TextView tav52WeekHigh;
	private TextView tavOpen;
	private TextView tav52WeekLow;
	private TextView tavDayHigh;
	private TextView tavDayLow;
	private TextView isePreviousClose;
	private TextView ise52WeekHigh;
	private TextView iseOpen;
	private TextView ise52WeekLow;
	private TextView iseDayHigh;
	private TextView iseDayLow;
	private TextView currentDate;
	private RotateAnimation refreshRotation;
	private TAVIRApplication app;
	public static final NumberFormat numberFormat = NumberFormat
			.getInstance();

	/**
	 * Installs an open listener built around the given search field on the shared sliding menu. It
	 * must run after onCreate has assigned slidingMenu.
	 */
	public static void bindSearchText(EditText searchText) {
		slidingMenu.setOnOpenListener(new SearchTextOpenListener(searchText));
	}

	/**
	 * Picks the fragment from the child's link ID when a child is given, otherwise from the
	 * parent's, so parent must be non-null when child is null. For example, child "webKPI" opens
	 * HistoricalDataFragment, and parent "kap" with a null child opens KapDisclosureFragment.
	 * Unknown IDs leave detailFragment null.
	 */
	public static void openContent(GroupItem parent, ChildItem child) {
		BaseFragment detailFragment = null;
		if (child != null) {
			if (child.getLinkID().equals("stockinformation")) {
				detailFragment = new StockInfoFragment();
			} else if (child.getLinkID().equals("investmentCalculator")) {
				detailFragment = new InvestorCalculatorFragment();
			} else if (child.getLinkID().equals("seniorManagement")) {
				detailFragment = new OfficersFragment();
			} else if (child.getLinkID().equals("boardDirectors")) {
				detailFragment = new BoardOfDirectorsFragment();
			} else if (child.getLinkID().equals("boardCommittees")) {
				detailFragment = new CommitteesFragment();
			} else if (child.getLinkID().equals("sustainabilityReport")) {
				detailFragment = new SustainabilityReportFragment();
			} else if (child.getLinkID().equals("codeEthics")) {
				detailFragment = new StaticPageFragment();
			} else if (child.getLinkID().equals("dividendPolicy")) {
				detailFragment = new DividendPolicyFragment();
			} else if (child.getLinkID().equals("riskManagement")) {
				detailFragment = new RiskManagementFragment();
			} else if (child.getLinkID().equals("shareholderStructure")) {
				detailFragment = new ShareholderStructureFragment();
			} else if (child.getLinkID().equals("organizationalStructure")) {
				detailFragment = new OrganizationalStructureFragment();
			} else if (child.getLinkID().equals("companyOverview")) {
				detailFragment = new CompanyOverviewFragment();
			} else if (child.getLinkID().equals("contactInvestorRelations")) {
				detailFragment = new ContactInvestorFragment();
			} else if (child.getLinkID().equals("distributionListRegistration")) {
				detailFragment = new DistributionListFragment();
			} else if (child.getLinkID().equals("investorFeedbackForm")) {
				detailFragment = new InvestorFeedbackFragment();
			} else if (child.getLinkID().equals("annualReportPDF")) {
				detailFragment = new AnnualReportsFragment();
			} else if (child.getLinkID().equals("annualReportOnline")) {
				detailFragment = new OnlineDocumentsFragment();
			} else if (child.getLinkID().equals("trafficResults")) {
				detailFragment = new TrafficResultsFragment();
			} else if (child.getLinkID().equals("webKPI")) {
				detailFragment = new HistoricalDataFragment();
			} else if (child.getLinkID().equals("ifrsReport")) {
				detailFragment = new FinancialsListFragment();
			} else if (child.getLinkID().equals("webFinancials")) {
				detailFragment = new WebFinancialsFragment();
			} else if (child.getLinkID().equals(
					"operasyonelAndFinancialExpectations")) {
				detailFragment = new ExpectationsFragment();
			} else if (child.getLinkID().equals("corporateGovernanceRatingReport")) {
				detailFragment = new CorporateGovernanceFragment();
			} else if (child.getLinkID().equals("complianceReports")) {
				detailFragment = new ComplianceReportFragment();
			} else if (child.getLinkID().equals("articlesAssociation")) {
				detailFragment = new ArticlesFragment();
			} else if (child.getLinkID().equals("generalAssembly")) {
				detailFragment = new AssemblyFragment();
			} else if (child.getLinkID().equals("dividendHistory")) {
				detailFragment = new DividendHistoryFragment();
			} else {
				detailFragment = null;
			}
		} else {
			if (parent.getLinkID().equals("home")) {
				detailFragment = new HomeFragment();
			} else if (parent.getLinkID().equals("presentationsAnnouncement")) {
				detailFragment = new PresentationListFragment();
			} else if (parent.getLinkID().equals("analystInformation")) {
				detailFragment = new AnalystFragment();
			} else if (parent.getLinkID().equals("investmentCalendar")) {
				detailFragment = new CalendarFragment();
			} else if (parent.getLinkID().equals("kap")) {
				detailFragment = new KapDisclosureFragment();
			} else {
				detailFragment = null;
			}
		}
		// A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry, so the new page
		// starts on an empty stack. This runs even when no fragment matched the ID.
		if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
			fragmentManager.popBackStack((String) null,
					FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}
		// The sliding menu is closed before the content is replaced. For an unknown ID, only the
		// back stack pop above has happened.
		if (detailFragment != null && fragmentManager != null) {
			slidingMenu.showContent();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.replace(R.id.contentFramelayout,
					detailFragment);
			transaction.commit();
		}
	}

	/**
	 * Starts a SharePapersTask with this activity as both context and ResultListener, so onResult
	 * is the callback. It is called from onCreate and from RefreshClickListener.
	 */
	final void loadQuotes() {
		SharePapersTask task = new SharePapersTask(MainActivity.this);
		task.setActivity(MainActivity.this);
		task.start(MainActivity.this, MainActivity.this, false, "",
				"", false);
	}

	// Inserts the separator every "step" characters, counted from the right end.
	public String insertSeparators(int step, String digits, char separator) {
		// index counts the digits still to write, from the full length down to 1. A separator goes
		// before a digit whenever that count is a multiple of step, except before the first digit.
		// With step 3, "12345" and '.', indices 5 and 4 write '1' and '2', index 3 writes '.' then
		// '3', and the rest give "12.345". "123456" with ',' gives "123,456". An empty string
		// returns empty, and step is a divisor, so it must be non-zero.
		char[] item = digits.toCharArray();
		StringBuilder builder = new StringBuilder();
		for (int index = item.length; index > 0; index--) {
			if (index % step == 0 && index != item.length) {
				builder.append(separator);
			}
			builder.append(item[item.length - index]);
		}

		return builder.toString();
	}

	@Override
	public void onResult(ProgressTask task, int result) {

		SharePaper tavhlValues = TavIrAppHelper.getSharePaperByName("TAVHL");
		SharePaper iseValues = TavIrAppHelper.getSharePaperByName("ISE 100");

		if (tavhlValues != null) {
			String volume = tavhlValues.getVolume();

			double d = Double.parseDouble(volume);
			TavIrAppHelper.formatThousands(d);

			// Each icon replaces the first character of the change text through setSpan(..., 0, 1,
			// 0), which is why that text begins with spaces.
			ImageSpan iconUP = new ImageSpan(this, R.drawable.icon_arrow_up);
			ImageSpan iconDOWN = new ImageSpan(this, R.drawable.icon_arrow_down);
			ImageSpan iconSTABLE = new ImageSpan(this,
					R.drawable.icon_arrow_stabil);

			String percentage = tavhlValues.getPercentage();
			// In English, Turkish decimal commas become dots, so "2,45" shows as "2.45". For other
			// languages the text is kept as received.
			if (TavIrAppHelper.getLanguage().equals("EN")) {
				percentage = percentage.replaceAll(",", ".");
			}

			SpannableString changeText = new SpannableString("   "
					+ percentage + " %");

			// UP and DOWN get their arrows. Any other paper type counts as stable, and its text
			// gets five leading spaces instead of three.
			if (tavhlValues.getPapertype().equals(PaperType.kPaperTypeUP))
				changeText.setSpan(iconUP, 0, 1, 0);
			else if (tavhlValues.getPapertype().equals(PaperType.kPaperTypeDOWN))
				changeText.setSpan(iconDOWN, 0, 1, 0);
			else {
				changeText = new SpannableString("     " + percentage + " %");
				changeText.setSpan(iconSTABLE, 0, 1, 0);
			}

			String lPrice = tavhlValues.getLastPrice();
			if (TavIrAppHelper.getLanguage().equals("EN")) {
				lPrice = lPrice.replaceAll(",", ".");
			}
			tavhlLastPrice.setText(lPrice + " TL");
			tavhlChange.setText(changeText);

			String pc = tavhlValues.getPreviousClose();
			if (TavIrAppHelper.getLanguage().equals("EN")) {
				pc = pc.replaceAll(",", ".");
			}
			tavPreviousClose.setText(pc + " TL");
			String o = tavhlValues.getOpen();
			if (TavIrAppHelper.getLanguage().equals("EN")) {
				o = o.replaceAll(",", ".");
			}
			tavOpen.setText(o + " TL");

			String dh = tavhlValues.getDayHigh();
			if (TavIrAppHelper.getLanguage().equals("EN")) {
				dh = dh.replaceAll(",", ".");
			}
			tavDayHigh.setText(dh + " TL");

			String dl = tavhlValues.getDayLow();
			if (TavIrAppHelper.getLanguage().equals("EN")) {
				dl = dl.replaceAll(",", ".");
			}
			tavDayLow.setText(dl + " TL");

			String yh = tavhlValues.getYearHigh();
			if (TavIrAppHelper.getLanguage().equals("EN")) {
				yh = yh.replaceAll(",", ".");
			}
			tav52WeekHigh.setText(yh + " TL");

			String yl = tavhlValues.getYearLow();
			if (TavIrAppHelper.getLanguage().equals("EN")) {
				yl = yl.replaceAll(",", ".");
			}
			tav52WeekLow.setText(yl + " TL");
			// The panel's date comes only from the TAVHL quote.
			currentDate.setText(tavhlValues.getCurrentDate());
		}

		if (iseValues != null) {
			String volume = iseValues.getVolume();

			double d = Double.parseDouble(volume);
			TavIrAppHelper.formatThousands(d);

			ImageSpan iconUP = new ImageSpan(this, R.drawable.icon_arrow_up);
			ImageSpan iconDOWN = new ImageSpan(this, R.drawable.icon_arrow_down);
			ImageSpan iconSTABLE = new ImageSpan(this,
					R.drawable.icon_arrow_stabil);

			String percentage = iseValues.getPercentage();
			if (TavIrAppHelper.getLanguage().equals("EN")) {
				percentage = percentage.replaceAll(",", ".");
			}

			SpannableString changeText = new SpannableString("   "
					+ percentage + " %");

			if (iseValues.getPapertype().equals(PaperType.kPaperTypeUP))
				changeText.setSpan(iconUP, 0, 1, 0);
			else if (iseValues.getPapertype().equals(PaperType.kPaperTypeDOWN))
				changeText.setSpan(iconDOWN, 0, 1, 0);
			else {
				changeText = new SpannableString("     " + percentage + " %");
				changeText.setSpan(iconSTABLE, 0, 1, 0);
			}

			new DecimalFormat("###,###,###.##");

			String lPrice = iseValues.getLastPrice();

			// ISE figures are regrouped rather than just swapped. TR uses '.' for grouping and ','
			// for decimals, and any other language uses ',' and '.'.
			char groupingSeparator;
			char decimalSeparator;

			if (TavIrAppHelper.getLanguage().equals("TR")) {
				groupingSeparator = '.';
				decimalSeparator = ',';
			} else {
				groupingSeparator = ',';
				decimalSeparator = '.';
			}

			// Only values containing a comma are reformatted: the part before the comma is grouped
			// and the part after is kept. For example, "98765,43" shows as "98.765,43" in TR and
			// "98,765.43" in EN. A value without a comma is shown as received.
			if (lPrice.toString().contains(",")) {
				String[] parts = lPrice.toString().split(",");
				lPrice = insertSeparators(3, parts[0], groupingSeparator);
				lPrice += decimalSeparator;
				lPrice += parts[1];
			}

			String pc = iseValues.getPreviousClose();
			if (pc.toString().contains(",")) {
				String[] parts = pc.toString().split(",");
				pc = insertSeparators(3, parts[0], groupingSeparator);
				pc += decimalSeparator;
				pc += parts[1];
			}
			String o = iseValues.getOpen();
			if (o.toString().contains(",")) {
				String[] parts = o.toString().split(",");
				o = insertSeparators(3, parts[0], groupingSeparator);
				o += decimalSeparator;
				o += parts[1];
			}

			String dh = iseValues.getDayHigh();
			if (dh.toString().contains(",")) {
				String[] parts = dh.toString().split(",");
				dh = insertSeparators(3, parts[0], groupingSeparator);
				dh += decimalSeparator;
				dh += parts[1];
			}

			String dl = iseValues.getDayLow();
			if (dl.toString().contains(",")) {
				String[] parts = dl.toString().split(",");
				dl = insertSeparators(3, parts[0], groupingSeparator);
				dl += decimalSeparator;
				dl += parts[1];
			}

			String yh = iseValues.getYearHigh();
			if (yh.toString().contains(",")) {
				String[] parts = yh.toString().split(",");
				yh = insertSeparators(3, parts[0], groupingSeparator);
				yh += decimalSeparator;
				yh += parts[1];
			}

			String yl = iseValues.getYearLow();
			if (yl.toString().contains(",")) {
				String[] parts = yl.toString().split(",");
				yl = insertSeparators(3, parts[0], groupingSeparator);
				yl += decimalSeparator;
				yl += parts[1];
			}
			// ISE values are shown without the " TL" suffix that the TAVHL values get.
			iseLastPrice.setText(lPrice);
			iseChange.setText(changeText);
			isePreviousClose.setText(pc);
			iseOpen.setText(o);
			iseDayHigh.setText(dh);
			iseDayLow.setText(dl);
			ise52WeekHigh.setText(yh);
			ise52WeekLow.setText(yl);
		}
	}

	/**
	 * Shows the overlay and clears notifierHidden at once, then runs ShowMenuAnimation over 400 ms
	 * with ShowMenuAnimationListener attached.
	 */
	public void showNotifierMenu() {
		transparentOverlay.setVisibility(View.VISIBLE);
		notifierHidden = false;
		// The panel grows by half the screen height minus 50 dp, from a collapsed height of 50 dp.
		float extraHeight = TavIrAppHelper.getScreenHeight() / 2
				- TavIrAppHelper.dpToPx(50, TavIrAppHelper.getCurrentActivity());
		int collapsedHeight = TavIrAppHelper.dpToPx(50, TavIrAppHelper.getCurrentActivity());

		Animation animation = new ShowMenuAnimation(MainActivity.this, extraHeight,
				collapsedHeight);
		animation.setDuration(400);
		hiddenNotifierMenu.startAnimation(animation);
		animation.setAnimationListener(new ShowMenuAnimationListener(
				MainActivity.this));
	}

	/**
	 * The overlay and flag change at once, then the panel shrinks over 400 ms. With a 1920 px
	 * screen and 50 dp equal to 150 px, extraHeight is 810, so HiddenMenuAnimation takes the panel
	 * from 960 to 150 px. NotifierAnimationListener hides detailLayout when the animation starts
	 * and swaps the arrow image when it ends.
	 */
	public void hideNotifierMenu() {
		transparentOverlay.setVisibility(View.GONE);
		notifierHidden = true;
		// Integer division, so an odd screen height drops its half pixel.
		int extraHeight = TavIrAppHelper.getScreenHeight() / 2
				- TavIrAppHelper.dpToPx(50, TavIrAppHelper.getCurrentActivity());
		int collapsedHeight = TavIrAppHelper.dpToPx(50, TavIrAppHelper.getCurrentActivity());

		Animation animation = new HiddenMenuAnimation(MainActivity.this, extraHeight,
				collapsedHeight);
		animation.setDuration(400);
		hiddenNotifierMenu.startAnimation(animation);
		animation
				.setAnimationListener(new NotifierAnimationListener(this));

	}

	@Override
	public void onBackPressed() {
		// Back closes an open notifier panel first; the default back handling runs only when the
		// panel is already closed.
		if (notifierHidden) {
			super.onBackPressed();
		} else {
			hideNotifierMenu();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, because the framework throws if a window feature is
		// requested after content is added.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);

		app = (TAVIRApplication) getApplication();
		// A new activity starts with the panel closed.
		notifierHidden = true;

		inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		// Subscribes this device to the tavnews messaging topic each time the activity is created.
		FirebaseMessaging.getInstance().subscribeToTopic("/topics/tavnews");

		slidingMenu = getSlidingMenu();

		slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		slidingMenu.setShadowDrawable(R.drawable.shadow);
		
		slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		slidingMenu.setFadeDegree(0.35f);
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);

		getActionBar().setDisplayHomeAsUpEnabled(true);

		getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);

		// The home fragment goes into contentFramelayout from activity_main. The navigation
		// fragment goes into menu_frame, which exists only after setBehindContentView.
		homeFragment = new HomeFragment();
		menuFragment = new NavigationMenuFragment();
		setContentView(R.layout.activity_main);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.contentFramelayout, homeFragment);
		transaction.commit();

		// set the Behind View
		setBehindContentView(R.layout.menu_frame);
		FragmentTransaction menuFragmentTransaction = getSupportFragmentManager().beginTransaction();
		menuFragmentTransaction.replace(R.id.menu_frame, menuFragment);
		menuFragmentTransaction.commit();

		// Stored only here, so an openContent call before the first onCreate finds it null and
		// skips all fragment work.
		fragmentManager = getSupportFragmentManager();

		slidingMenu.setMode(SlidingMenu.LEFT);
		getActionBar().setIcon(R.drawable.menu_icon);
		getActionBar().setDisplayShowTitleEnabled(false);
		getActionBar().setDisplayHomeAsUpEnabled(false);

		getActionBar().setBackgroundDrawable(
				getResources().getDrawable(R.color.white));

		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setCustomView(R.layout.custom_actionbar);

		// showNotifierMenu and hideNotifierMenu read the current activity back through
		// TavIrAppHelper to convert 50 dp to pixels, so it must be set here.
		TavIrAppHelper.setCurrentActivity(this);
		TavIrAppHelper.setApplication((TAVIRApplication) getApplication());

		// Resolves the theme's action bar size to pixels and gives the navigation strip that
		// height.
		TypedValue tv = new TypedValue();
		getTheme().resolveAttribute(
				android.R.attr.actionBarSize, tv, true);
		int actionBarHeight = getResources().getDimensionPixelSize(
				tv.resourceId);

		navigationMenuLayout = findViewById(R.id.navigationMenuLinearLayout);
		navigationMenuLayout.getLayoutParams().height = actionBarHeight;

		transparentOverlay = findViewById(R.id.transparentOverlay);

		ImageView logo = getActionBar().getCustomView()
				.findViewById(R.id.tavlogo);
		// Tapping the logo in the custom action bar returns to the home page.
		logo.setOnClickListener(new HomeLinkClickListener(this));

		detailLayout = findViewById(R.id.detailRelativeLayout);
		hiddenNotifierMenu = findViewById(R.id.hiddenNotifierMenuRelativeLayout);

		notifierMenuImage = findViewById(R.id.notifiermenuImageView);
		notifierMenuImage.setOnClickListener(new NotifierToggleListener(this));

		transparentOverlay.setOnClickListener(new OverlayClickListener(this));

		// Turns 45 degrees about its own centre over 500 ms and keeps the final angle, because
		// fill-after is enabled.
		refreshRotation = new RotateAnimation(0f, 45f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		refreshRotation.setInterpolator(new LinearInterpolator());
		refreshRotation.setDuration(500);
		
		refreshRotation.setFillEnabled(true);
		refreshRotation.setFillAfter(true);

		notifierRefreshImage = findViewById(R.id.notifiermenuRefreshImageView);
		notifierRefreshImage.setOnClickListener(new RefreshClickListener(this));

		tavhlLastPrice = findViewById(R.id.tavhlLastPriceTextView);
		iseLastPrice = findViewById(R.id.iseLastPriceTextView);
		tavhlChange = findViewById(R.id.tavhlChangeTextView);
		iseChange = findViewById(R.id.iseChangeTextView);
		tavPreviousClose = findViewById(R.id.detailtavpreviousCloseTextView);
		tavOpen = findViewById(R.id.detailtavOpenTextView);
		tavDayHigh = findViewById(R.id.detailtavDayHighTextView);
		tavDayLow = findViewById(R.id.detailtavDayLowTextView);
		tav52WeekHigh = findViewById(R.id.detailtav52WeekHighTextView);
		tav52WeekLow = findViewById(R.id.detailtav52WeekLowTextView);

		isePreviousClose = findViewById(R.id.detailisepreviousCloseTextView);
		iseOpen = findViewById(R.id.detailiseOpenTextView);
		iseDayHigh = findViewById(R.id.detailiseDayHighTextView);
		iseDayLow = findViewById(R.id.detailiseDayLowTextView);
		ise52WeekHigh = findViewById(R.id.detailise52WeekHighTextView);
		ise52WeekLow = findViewById(R.id.detailise52WeekLowTextView);
		currentDate = findViewById(R.id.currentDateTextView);

		// Shows the overlay when the sliding menu opens; MenuCloseListener handles closing.
		slidingMenu.setOnOpenListener(new MenuOpenListener(MainActivity.this));
		slidingMenu.setOnCloseListener(new MenuCloseListener(MainActivity.this));

		// The downloader singleton receives the application context rather than this activity.
		DocumentDownloader.getInstance().setContext(
				getApplicationContext());
		DocumentDownloader.getInstance().setApplication(app);

		// Quotes load once at start; later reloads come from taps on the refresh image.
		loadQuotes();
		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The home icon opens or closes the sliding menu and consumes the event; every other item
		// goes to the superclass.
		switch (item.getItemId()) {
		case android.R.id.home:
			toggle();
			break;

		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}


}
