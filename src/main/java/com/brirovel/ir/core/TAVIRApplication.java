/*
 * Installs multidex on attach, hands itself to TavIrAppHelper on create, and loads four Roboto
 * typefaces from assets once, exposing them through getters for the rest of the app.
 */
package com.brirovel.ir.core;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

public class TAVIRApplication extends Application {

	private Typeface regularTypeface;
	private Typeface lightTypeface;
	private Typeface mediumTypeface;	
	private Typeface boldTypeface;

	/**
	 * Each typeface getter returns null until onCreate has run.
	 */
	public Typeface getBoldTypeface() {
		return boldTypeface;
	}
	
	
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Installed in attachBaseContext, before onCreate runs, so classes from secondary dex
		// files can be loaded by then.
		androidx.multidex.MultiDex.install(this);
	}

	public Typeface getLightTypeface() {
		return lightTypeface;
	}

	public Typeface getMediumTypeface() {
		return mediumTypeface;
	}

	public Typeface getRegularTypeface() {
		return regularTypeface;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		TavIrAppHelper.setApplication(this);
		//kullanilan fontlari al
		regularTypeface = Typeface.createFromAsset(getAssets(),
				"fonts/Roboto-Regular.ttf");
		lightTypeface = Typeface.createFromAsset(getAssets(),
				"fonts/Roboto-Light.ttf");
		mediumTypeface = Typeface.createFromAsset(getAssets(),
				"fonts/Roboto-Medium.ttf");
		boldTypeface = Typeface.createFromAsset(getAssets(),
				"fonts/Roboto-Bold.ttf");
	}

}
