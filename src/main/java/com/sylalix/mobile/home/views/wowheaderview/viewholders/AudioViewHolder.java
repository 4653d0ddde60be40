/*
 * Shows an audio post card with a white title and no image. The constructor binds the title view
 * and sets the card background once. displayTitleView hides the inherited questionTV and either
 * shows or hides the title. setImageView is left empty, so nothing is loaded into the card.
 */
package com.sylalix.mobile.home.views.wowheaderview.viewholders;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;

public class AudioViewHolder extends WowBasicCardViewHolder {
    private static final String TAG = "AudioViewHolder";

    @BindView(R.id.title)
    public TextView titleView;


    public AudioViewHolder(View itemView, Activity activity, String pageName, OnNewsItemClickListener newsItemClickListener, String sectionName, String screenLocation) {
        super(itemView, activity, pageName, screenLocation, newsItemClickListener, sectionName);
        ButterKnife.bind(this, itemView);
        // Runs after ButterKnife.bind, and only once per holder, not on each bind.
        rootLayoutView.setBackgroundColor(activity.getResources().getColor(R.color.wow_card_bg));

    }

    @Override
    public void displayTitleView(String title, boolean hasImage) {
        questionTV.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
            // The white text colour is set again each time a non-empty title is shown.
            titleView.setTextColor(activity.getResources().getColor(R.color.white));

        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setImageView(Activity activity, CommunityPost post, int position) {
    }
}
