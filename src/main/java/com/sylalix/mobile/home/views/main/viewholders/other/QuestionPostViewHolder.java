/*
 * Feed row that invites the user to start a post. Tapping the start-discussion view logs a
 * compose-start event and opens the post type selection screen, with the page name as origin. On
 * bind, after the parent class binds the post, it may show a one-time spotlight over that view,
 * depending on counters in AppMetrics.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.question.PostTypeSelectionActivity;
import com.sylalix.mobile.location.LocationResults;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;

import java.util.Map;

import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.FocusShape;

public class QuestionPostViewHolder extends PostViewHolder {
    private Context mContext;
    public static int POST_QUESTION = 2;

    private String selectedLanguages;
    private LocationResults locationResults;
    private  RelativeLayout relativeLocationCard;

    @BindView(R.id.start_discussion)
    public TextView startDiscussion;

    /**
     * The constructor takes an Activity, which is why the casts of mContext to Activity in the
     * click handler hold. pageName is not declared here, so it is the inherited field.
     */
    public QuestionPostViewHolder(Activity mContext, View itemView, String pageName) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mContext = mContext;
        this.pageName = pageName;
        locationResults  = LocationResults.getInstance();
        selectedLanguages = CountrySharedPreference.getInstance().getMultiAppLanguageId();
    }

    /**
     * Spotlights the start-discussion view with a rounded rectangle of radius 100 and border size
     * 2. Touches on the focused view are enabled, so the user can tap it while the overlay is up.
     */
    private void displayPostQuestionTutorial(Activity activity) {
        new FancyShowCaseView.Builder(activity)
                .focusOn(startDiscussion)
                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                .roundRectRadius(100)
                .disableFocusAnimation()
                .enableTouchOnFocusedView(true)
                .focusBorderSize(2)
                .focusBorderColor(activity.getResources().getColor(R.color.language_titlebg))
                .build()
                .show();
    }

    @OnClick({R.id.start_discussion})
    public void postQuestionBtnClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("origin", pageName);
        AnalyticsHelper.getInstance().logEvent("trk_post_compose_start", bundle);
        Intent intent = new Intent(mContext, PostTypeSelectionActivity.class);
        intent.putExtra("origin_previous", pageName);
        ((Activity) mContext).startActivity(intent);
        if(!Util.isNotchDevice(((Activity) mContext))) {
            ((Activity) mContext).overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        }
    }

    @Override
    public void bind(Activity activity, CommunityPost item, int position, Map<String, String> params) {
        super.bind(activity, item, position, params);
        AppMetrics appMetrics = AppMetrics.getInstance();
        // Shown only when the app has been opened five or more times and the tutorial count is
        // still zero. Incrementing the count right after showing it makes later binds skip the
        // tutorial.
        if(appMetrics.getAppOpenCount() >= 5 && appMetrics.getPostQuestionTutorialScreenCount() == 0) {
            displayPostQuestionTutorial(activity);
            appMetrics.incrementPostQuestionTutorialScreenCount();
        }
    }
}
