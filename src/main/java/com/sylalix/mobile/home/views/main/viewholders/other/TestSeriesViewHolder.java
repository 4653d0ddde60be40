/*
 * Shows one test-series entry with a logo, title, description and question count, and opens
 * TestSeriesActivity when the row is tapped. The constructor binds the view fields and keeps the
 * page name. The click handler sends that page name both to analytics and to the launched screen.
 * bind fills the views from the post and replaces the row's click listener on each call.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.community.model.CurrentAffairsTestSeriesPost;
import com.sylalix.mobile.home.navigation.ca.TestSeriesActivity;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

public class TestSeriesViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.test_series_logo)
    ImageView testSeriesLogoView;

    @BindView(R.id.title)
    TextView titleTextView;

    @BindView(R.id.sub_title)
    TextView subTitleTextView;

    @BindView(R.id.questions_count)
    TextView questionCountView;

    private Context context;
    /**
     * Sent as the analytics origin and as both the source.page and origin_previous extras.
     */
    private String pageName;
    private final OnNewsItemClickListener newsItemClickListener;
    private static final String TAG = "TestSeriesViewHolder";

    public TestSeriesViewHolder(Context context, View itemView, OnNewsItemClickListener newsItemClickListener, String pageName) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.newsItemClickListener = newsItemClickListener;
        this.pageName = pageName;
    }

    public void bind(final Activity activity, final CurrentAffairsTestSeriesPost testSeriesPost, final int position,int isCurrent) {

        // The logo loads only when Utils.isValidContextForGlide accepts the activity; the
        // placeholder also stands in on a load error.
        if (Utils.isValidContextForGlide(activity)) {
            Glide.with(activity).load(testSeriesPost.getImageUrl())
                    .placeholder(R.drawable.ic_ca_test_profile_placeholder).error(R.drawable.ic_ca_test_profile_placeholder)
                    .into(testSeriesLogoView);
        }
        // A null or empty name or description becomes empty text, so the row shows no value from
        // an earlier bind.
        if (!TextUtils.isEmpty(testSeriesPost.getName())) {
            titleTextView.setText(testSeriesPost.getName());
        } else {
            titleTextView.setText("");
        }

        if (!TextUtils.isEmpty(testSeriesPost.getDescription())) {
            subTitleTextView.setText(testSeriesPost.getDescription());
        } else {
            subTitleTextView.setText("");
        }

        // A count of 0 clears the question count view.
        if (testSeriesPost.getCount() != 0) {
            questionCountView.setText(String.valueOf(testSeriesPost.getCount()));
        } else {
            questionCountView.setText("");
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The analytics event is logged on every tap, before the id check below and
                // whatever its result.
                Bundle bundle = new Bundle();
                bundle.putString("origin", pageName);
                bundle.putString("action", "click");
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("test_series"), bundle);

                Intent intent = new Intent(activity, TestSeriesActivity.class);
                // Without an id nothing is launched; with one, the id, description and title are
                // passed to the new screen under the keys shown.
                if (!TextUtils.isEmpty(testSeriesPost.getId())) {
                    intent.putExtra("tag.id", testSeriesPost.getId());
                    intent.putExtra("text", testSeriesPost.getDescription());
                    intent.putExtra("key.title", testSeriesPost.getName());
                    intent.putExtra("source.page", pageName);
                    intent.putExtra("origin_previous", pageName);
                    activity.startActivity(intent);

                    // The custom open and close animation is applied only when Util.isNotchDevice
                    // returns false.
                    if (!Util.isNotchDevice(activity)) {
                        activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                }
            }
        });
    }
}
