package com.brirovel.ir.activities;

/**
 * Leaves the splash screen for MainActivity once the splash delay is over.
 */
class OpenMainActivityRunnable implements Runnable {

	final SplashActivity activity;

	OpenMainActivityRunnable(final SplashActivity _activity) {
		activity = _activity;
	}

	/**
	 * This only calls back into the activity; the splash delay comes from wherever the runnable is
	 * posted.
	 */
	@Override
	public void run() {
		activity.openMainActivity();
	}

}
