/*
 * Fills a list row with an issue's image, name, description and three counts, and makes the row
 * and each count open TagActivity for that issue. bind does all the work. It loads the image
 * through Glide and sets the texts and visibility. It then attaches four listeners that build the
 * same extras and differ only in the genre id string. The listeners capture the activity, issue,
 * typeId and parentId of the bind call, so each bind replaces the listeners of the one before. A
 * null issue leaves the row exactly as the previous bind left it.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.Issue;
import com.sylalix.mobile.detailed.TagActivity;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

public class IssueViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = IssueViewHolder.class.getSimpleName();

    @BindView(R.id.test_series_logo)
    ImageView testSeriesLogoView;
    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.sub_title)
    TextView subTitleTextView;

    /**
     * Holds the ticket count, read from the questions_count view.
     */
    @BindView(R.id.questions_count)
    TextView ticketsCountView;
    @BindView(R.id.questions_text)
    TextView ticketsTextView;

    @BindView(R.id.issues_count)
    TextView issuesCountView;
    @BindView(R.id.issues_text)
    TextView issuesTextView;

    @BindView(R.id.responses_count)
    TextView responsesCountView;
    @BindView(R.id.responses_text)
    TextView responsesTextView;


    private Context context;
    private final OnNewsItemClickListener newsItemClickListener;
    private String pageName;

    public IssueViewHolder(Context context, View view, OnNewsItemClickListener newsItemClickListener, String pageName) {
        super(view);
        ButterKnife.bind(this, view);
        this.context = context;
        this.newsItemClickListener = newsItemClickListener;
        this.pageName = pageName;
    }


    /**
     * typeId and parentId are not used for display; they pass unchanged to TagActivity as the
     * location type and location id extras.
     */
    public void bind(Activity activity, Issue issue, int masterListPos, int childListPos, String typeId, String parentId) {

        if (issue != null) {
            // Glide is called only when Utils.isValidContextForGlide accepts the activity;
            // otherwise the image view keeps what it last showed. The placeholder is also the
            // error image, so a missing or failing URL still ends on the profile placeholder.
            if (Utils.isValidContextForGlide(activity)) {
                Glide.with(activity)
                        .load(issue.getImageUrl())
                        .placeholder(R.drawable.ic_ca_test_profile_placeholder)
                        .error(R.drawable.ic_ca_test_profile_placeholder)
                        .into(testSeriesLogoView);
            }

            // An empty name leaves the previous title in place. An empty description instead hides
            // the subtitle, so no stale text from a recycled row shows under the title.
            if (!TextUtils.isEmpty(issue.getName())) {
                titleTextView.setText(issue.getName());
            }
            if (!TextUtils.isEmpty(issue.getDescription())) {
                subTitleTextView.setText(issue.getDescription());
                subTitleTextView.setVisibility(View.VISIBLE);
            } else {
                subTitleTextView.setVisibility(View.GONE);
            }

            // All three counts and their labels are set to VISIBLE on every bind, whatever the
            // count values are.
            issuesCountView.setText(String.valueOf(issue.getCount()));
            issuesCountView.setVisibility(View.VISIBLE);
            issuesTextView.setVisibility(View.VISIBLE);

            ticketsCountView.setText(String.valueOf(issue.getTickets()));
            ticketsCountView.setVisibility(View.VISIBLE);
            ticketsTextView.setVisibility(View.VISIBLE);

            responsesCountView.setText(String.valueOf(issue.getResponses()));
            responsesCountView.setVisibility(View.VISIBLE);
            responsesTextView.setVisibility(View.VISIBLE);

            // Tapping the row passes genre id "28,29". The count views below pass "29" for issues
            // and tickets and "28" for responses, with every other extra the same. When the issue
            // id is empty, each of these taps does nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(activity, TagActivity.class);
                    if (!TextUtils.isEmpty(issue.getId())) {
                        i.putExtra("tag.id", issue.getId());
                        i.putExtra("text", issue.getDescription());
                        i.putExtra("key.title", issue.getName());
                        i.putExtra("source.page", pageName);
                        i.putExtra("location.type.id", typeId);
                        i.putExtra("location.id", parentId);
                        i.putExtra("genreid", "28,29");
                        i.putExtra("origin_previous", pageName);
                        activity.startActivity(i);
                        // The open and close animation is skipped on devices that
                        // Util.isNotchDevice reports as notched, leaving the default transition.
                        if (!Util.isNotchDevice(activity))
                            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                }
            });


            // The issue count passes only genre id "29".
            issuesCountView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(activity, TagActivity.class);
                    if (!TextUtils.isEmpty(issue.getId())) {
                        i.putExtra("tag.id", issue.getId());
                        i.putExtra("text", issue.getDescription());
                        i.putExtra("key.title", issue.getName());
                        i.putExtra("source.page", pageName);
                        i.putExtra("location.type.id", typeId);
                        i.putExtra("location.id", parentId);
                        i.putExtra("genreid", "29");
                        i.putExtra("origin_previous", pageName);
                        activity.startActivity(i);
                        if (!Util.isNotchDevice(activity))
                            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                }
            });

            // The ticket count passes "29" too, so it starts TagActivity with exactly the extras
            // of the issue count listener.
            ticketsCountView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(activity, TagActivity.class);
                    if (!TextUtils.isEmpty(issue.getId())) {
                        i.putExtra("tag.id", issue.getId());
                        i.putExtra("text", issue.getDescription());
                        i.putExtra("key.title", issue.getName());
                        i.putExtra("source.page", pageName);
                        i.putExtra("location.type.id", typeId);
                        i.putExtra("location.id", parentId);
                        i.putExtra("genreid", "29");
                        i.putExtra("origin_previous", pageName);
                        activity.startActivity(i);
                        if (!Util.isNotchDevice(activity))
                            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                }
            });

            // The responses count passes genre id "28".
            responsesCountView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(activity, TagActivity.class);
                    if (!TextUtils.isEmpty(issue.getId())) {
                        i.putExtra("tag.id", issue.getId());
                        i.putExtra("text", issue.getDescription());
                        i.putExtra("key.title", issue.getName());
                        i.putExtra("source.page", pageName);
                        i.putExtra("location.type.id", typeId);
                        i.putExtra("location.id", parentId);
                        i.putExtra("genreid", "28");
                        i.putExtra("origin_previous", pageName);
                        activity.startActivity(i);
                        if (!Util.isNotchDevice(activity))
                            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                }
            });


        }
    }
}
