/*
 * Shows the splash layout, prepares shared state, then hands over to MainActivity after a fixed
 * delay. onCreate registers this activity and the application with TavIrAppHelper and saves the
 * default tools menu only if none is stored. It then applies the chosen language as locale, starts
 * a BilingualDataTask, and schedules the switch. The switch runs on a timer and does not wait for
 * the task, whose result callback does nothing.
 */
package com.brirovel.ir.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;

import com.brirovel.ir.R;
import com.brirovel.ir.core.TAVIRApplication;
import com.brirovel.ir.core.TavIrAppHelper;
import com.brirovel.ir.models.GroupItem;

import app.investor.request.BilingualDataTask;
import app.investor.request.ProgressTask;
import app.investor.request.ResultListener;

import java.util.Locale;

public class SplashActivity extends Activity implements ResultListener {

	private Locale locale;
	/**
	 * Delay in milliseconds before MainActivity opens.
	 */
	private static int SPLASH_TIME_OUT = 3000;

	@Override
	public void onResult(ProgressTask task, int result) {
	}

	private void loadStartupData() {
		BilingualDataTask task = new BilingualDataTask(SplashActivity.this);
		task.setActivity(this);
		task.start(SplashActivity.this, this, false, "", "",
				false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		TavIrAppHelper.setCurrentActivity(this);
		TavIrAppHelper.setApplication((TAVIRApplication) getApplication());
		if (!TavIrAppHelper.hasMenuList()) {
			TavIrAppHelper.saveMenuList(GroupItem.getToolsGroupItems(this));
		}
		applySelectedLocale();
		loadStartupData();
		scheduleMainActivity();

	}

	/**
	 * Builds a Locale from the stored language code and sets it both as the JVM default and in the
	 * resources configuration, so later resource lookups use that language.
	 */
	private void applySelectedLocale() {
		Configuration config = getBaseContext().getResources().getConfiguration();

		locale = new Locale(TavIrAppHelper.getLanguage());
		Locale.setDefault(locale);
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());
	}

	/**
	 * Runs from OpenMainActivityRunnable. finish() drops the splash, so Back in MainActivity does
	 * not return here.
	 */
	final void openMainActivity() {
		Intent i = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(i);
		overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
		finish();
	}

	private void scheduleMainActivity() {
		new Handler().postDelayed(new OpenMainActivityRunnable(this), SPLASH_TIME_OUT);
	}

}
