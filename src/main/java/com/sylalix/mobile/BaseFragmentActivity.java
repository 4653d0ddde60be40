package com.sylalix.mobile;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.preferences.EventsSharedPreference;
import com.sylalix.mobile.utils.BackNavigationSourceInfo;

/**
 * Same page-view logging and source tracking as BaseActivity, for FragmentActivity screens.
 */
public class BaseFragmentActivity extends FragmentActivity {

    private String originPrevious;
    protected String pageName;
    protected String screenName;
    private String sourceClick;
    private long startTimeStamp;

    public BaseFragmentActivity() {
    }

    public String getOriginPrevious() {
        return this.originPrevious;
    }

    public String getPageName() {
        return this.pageName;
    }

    public String getScreenName() {
        return this.screenName;
    }

    public String getSourceClick() {
        return this.sourceClick;
    }

    @Override
    public void onBackPressed() {
        // Stored so the base screen that resumes next takes it as its source in onResume.
        BackNavigationSourceInfo.INSTANCE.setInfo("back_button", getPageName());
        AnalyticsHelper.getInstance().logAppBackClick(null, getPageName(), getScreenName());
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        if (getIntent() != null) {
            if (getIntent().getStringExtra("source_actual") != null) {
                EventsSharedPreference.getInstance().setActualSource(getIntent().getStringExtra("source_actual"));
            }
            if (getIntent().getStringExtra("source_click") != null) {
                this.sourceClick = getIntent().getStringExtra("source_click");
            }
            if (getIntent().getStringExtra("origin_previous") != null) {
                this.originPrevious = getIntent().getStringExtra("origin_previous");
            }
        }
    }

    @Override
    protected void onResume() {
        // Back-navigation info overrides launch extras and is used only once.
        if (BackNavigationSourceInfo.INSTANCE.isInfoAvailable()) {
            this.sourceClick = BackNavigationSourceInfo.INSTANCE.getSourceClick();
            this.originPrevious = BackNavigationSourceInfo.INSTANCE.getPreviousOrigin();
            BackNavigationSourceInfo.INSTANCE.clearInfo();
        }
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.startTimeStamp = System.currentTimeMillis();
        Bundle bundle = new Bundle();
        bundle.putString("origin", getPageName());
        bundle.putString("screen_name", getScreenName());
        bundle.putLong("start_time_stamp", this.startTimeStamp);
        bundle.putString("source_actual", EventsSharedPreference.getInstance().getActualSource());
        bundle.putString("source_click", this.sourceClick);
        bundle.putString("origin_previous", this.originPrevious);
        AnalyticsHelper.getInstance().logEvent("page_view_start", bundle);
    }

    @Override
    protected void onStop() {
        super.onStop();
        long currentTimeMillis = System.currentTimeMillis();
        long duration = 0;
        if (this.startTimeStamp > 0) {
            duration = currentTimeMillis - this.startTimeStamp;
        }
        Bundle bundle = new Bundle();
        bundle.putString("origin", getPageName());
        bundle.putString("screen_name", getScreenName());
        bundle.putLong("start_time_stamp", this.startTimeStamp);
        bundle.putLong("end_time_stamp", currentTimeMillis);
        bundle.putLong("duration", duration);
        bundle.putString("source_actual", EventsSharedPreference.getInstance().getActualSource());
        bundle.putString("source_click", this.sourceClick);
        bundle.putString("origin_previous", this.originPrevious);
        AnalyticsHelper.getInstance().logEvent("page_view_stop", bundle);
    }
}
