/*
 * Hosts the scorecard fragment full-screen in the app's chosen language. attachBaseContext builds
 * a Locale from Util.getLocalizationString, makes it the default and applies it as an override
 * configuration before the base context is attached. onCreate adds ScoreBoardFragment1 under a
 * fixed tag, but only when no fragment with that tag already exists.
 */
package com.sylalix.mobile.cricket.cricketviews;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.utils.Util;

import java.util.Locale;

public class ScorecardActivity  extends BaseAppCompatActivity {
	Fragment fragment;

	@Override
	protected void attachBaseContext(Context newBase) {
		String lang = Util.getLocalizationString();
		Locale locale = new Locale(lang);
		Locale.setDefault(locale);
		Configuration config = AppContext.getInstance().getResources().getConfiguration();
		config.setLocale(locale);
		applyOverrideConfiguration(config);
		super.attachBaseContext(newBase);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FragmentManager fm = getSupportFragmentManager();
		// After recreation the restored fragment is found by its tag and reused, so no second copy
		// is stacked on the content view.
		fragment = fm.findFragmentByTag("myFragmentTag");
		if (fragment == null) {
			FragmentTransaction ft = fm.beginTransaction();
			fragment = new ScoreBoardFragment1();
			ft.add(android.R.id.content, fragment, "myFragmentTag");
			ft.commit();
		} 
	}
}
