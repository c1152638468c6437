/*
 * Returns to the home page when the action bar logo is tapped, by replacing contentFramelayout
 * with a new HomeFragment. Unlike openContent, it leaves the back stack and the sliding menu as
 * they are.
 */
package com.brirovel.ir.activities;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import app.ui.fragments.HomeFragment;

import com.brirovel.ir.R;

class HomeLinkClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	HomeLinkClickListener(MainActivity _activity) {
		this.activity = _activity;
	}
	
	@Override
	public void onClick(View v) {
		HomeFragment homeFragment = new HomeFragment();
		FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.contentFramelayout,
				homeFragment);
		transaction.commit();

	}

}
