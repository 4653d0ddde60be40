/*
 * Shows CommunityPeopleGroupFragment in a FrameLayout built in code, after choosing the day or
 * night theme from the stored night-mode setting.
 */
package com.sylalix.mobile.search;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.fragments.CommunityPeopleGroupFragment;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;

/**
 * The people page opened from Navigator's "people" target: it hosts CommunityPeopleGroupFragment.
 */
public class CommunityPeopleGroupActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate, so that the views created from then on
        // use it.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The container gets R.id.container so the fragment transaction can target it without a
        // layout file.
        container.setId(R.id.container);
        setContentView(container);
        // After a recreation the fragment manager restores the fragment itself, and adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new CommunityPeopleGroupFragment()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The custom exit animation is applied only on devices that Util does not report as having
        // a notch.
        if (!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
    }
}
