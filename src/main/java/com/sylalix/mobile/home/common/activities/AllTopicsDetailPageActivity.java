/*
 * A topics screen with a single trending-topics tab, built on DefaultTabActivity, which takes its
 * tabs from getDefaultTabs and its page name from getPageName. onCreate sets the theme, inflates
 * the layout, binds the click handlers declared here and then calls setTopicsTabs(true). The
 * search button opens AllTopicsSearchActivity with the inherited selectedTopicId and a
 * shared-element transition. The back path closes the screen with a custom animation.
 */
package com.sylalix.mobile.home.common.activities;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylalix.mobile.R;
import com.sylalix.mobile.other.TabEnum;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class AllTopicsDetailPageActivity extends DefaultTabActivity {
    private static String TAG = AllTopicsDetailPageActivity.class.getSimpleName();
    public static final String PAGE_NAME = "all_topics";

    @Override
    public void onCreate() {
        // A night mode of 0 means the day theme, and any other value the night theme. It is set
        // before super.onCreate and setContentView so the inflated views use it.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        super.onCreate();
        setContentView(R.layout.alltopics_detail_page_activity);
        // Binding needs the layout from setContentView to find back_button and btnSearch.
        ButterKnife.bind(this);
        // Called only after the layout is inflated and bound.
        setTopicsTabs(true);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public List<Object> getDefaultTabs() {
        List<Object> tabs = new ArrayList<>();
        // Only one tab is offered on this screen.
        tabs.add(TabEnum.TRENDING_ALL_TOPICS);
        return tabs;
    }

    @OnClick(R.id.back_button)
    public void backButtonClick() {
        onBackPressed();
    }

    @OnClick(R.id.btnSearch)
    public void searchIconClick(View sharedView) {
        Intent i = new Intent(this, AllTopicsSearchActivity.class);
        // Unlike the following screen, the inherited selectedTopicId is passed under "id" along
        // with the group and origin extras.
        i.putExtra("id", selectedTopicId);
        i.putExtra("group", "topic");
        i.putExtra("origin_previous", getPageName());
        String transitionName = getString(R.string.transition);
        // The tapped view is the shared element, matched by the transition name string.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, sharedView, transitionName);
        ContextCompat.startActivity(this, i, options.toBundle());
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void onBackPressed() {
        finish();
        // Called right after finish so the custom animation applies to this close; notch devices
        // keep the default one.
        if (!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
        super.onBackPressed();
    }
}
