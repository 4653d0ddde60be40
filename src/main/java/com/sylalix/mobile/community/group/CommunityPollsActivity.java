/*
 * Reuses the group page for polls. The parent's feed and pull-to-refresh builders call the
 * overridden getMainFeedUrl() and getPageName(), so requests go to poll endpoints with
 * pagename=polls. It keeps its own copy of the source page, because the parent's field is private,
 * to drive its back navigation.
 */
package com.sylalix.mobile.community.group;

import android.content.Intent;
import android.text.TextUtils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.utils.Util;

public class CommunityPollsActivity extends CommunityGroupActivity {
    public static final String PAGE_NAME = "polls";
    private String sourcePage;

    @Override
    public void BuildParcelData(Intent receivingIntent) {
        super.BuildParcelData(receivingIntent);
        if (getIntent() != null) {
            sourcePage = getIntent().getStringExtra("source.page");
        }
    }

    /**
     * Uses the same choice order as the parent: location-based first, radius-based next, and the
     * general polls endpoint otherwise.
     */
    @Override
    public String getMainFeedUrl() {
        String url = null;
        boolean isLocationBasedCommunity = Util.isLocationBasedCommunity(communities);
        if (isLocationBasedCommunity) {
            url = "https://api.feedservice.example/pvrest-2/restapi/polls/unifiedlocation/latest/batch/";
        } else {
            boolean isRadiusBasedCommunity = Util.isRadiusBasedCommunity(communities);
            if (isRadiusBasedCommunity) {
                url = "https://api.feedservice.example/pvrest-2/restapi/polls/nearby/batch/";
            }
        }
        if (TextUtils.isEmpty(url)) {
            url = "https://api.feedservice.example/pvrest-2/restapi/polls/latest/batch/";
        }
        return url;
    }

    /**
     * Repeats the parent's back handling using this class's own sourcePage; getPageName() makes
     * "polls" the origin passed to home.
     */
    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(sourcePage) && sourcePage.equalsIgnoreCase("unknown")) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("tab.selection", "vibe.tab");
            intent.putExtra("origin_previous", getPageName());
            startActivity(intent);
        }
        finish();
        if (!Util.isNotchDevice(this)) {
            this.overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
        super.onBackPressed();
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
