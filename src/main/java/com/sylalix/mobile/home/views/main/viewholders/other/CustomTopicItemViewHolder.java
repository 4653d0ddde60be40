/*
 * Shows one custom topic tile with an optional title over an overlay image, an optional caption
 * and a background image, and opens a timeline for the topic's keywords when tapped. bind routes
 * each model field to its display method and then replaces the item's click listener, so a
 * recycled holder carries only the latest model. The overlay drawable is captured from the layout
 * once, in the constructor, because displayTitle removes it for untitled tiles and must be able to
 * restore it later.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.other.CustomTopic;
import com.sylalix.mobile.timeline.TimelineActivity;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

public class CustomTopicItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvFilterName)
    TextView title;

    @BindView(R.id.tvCaption)
    TextView caption;

    @BindView(R.id.imageview)
    ImageView imageView;

    @BindView(R.id.ivFilter1)
    ImageView imageOpacityColor;

    public Activity activity;

    public String pageName;

    /**
     * The layout's original overlay. It is read right after binding, before any displayTitle call
     * can clear the image view.
     */
    private Drawable overlayDrawable;

    public CustomTopicItemViewHolder(View v, Activity activity, String pageName) {
        super(v);
        ButterKnife.bind(this, v);
        overlayDrawable = imageOpacityColor.getDrawable();
        this.activity = activity;
        this.pageName = pageName;

    }

    public void bind(CustomTopic model, int position) {
        // A null model leaves the views and listener from the previous binding in place.
        if (model == null) return;

        displayTitle(model.getAltLabel());
        displayCaption(model.getCaption());
        displayImage(model.getImageUrl());
        setupOnClickListner(model);
    }

    public void displayCaption(String data) {
        // An empty caption hides the view. A non-empty caption sets the text and shows the view.
        if (TextUtils.isEmpty(data)) {
            caption.setVisibility(View.GONE);
        } else {
            caption.setVisibility(View.VISIBLE);
            caption.setText(data);
        }
    }

    public void displayImage(String url) {
        // Skipped when the activity is not valid for Glide. Otherwise the default list placeholder
        // shows while the image loads, and the community card placeholder shows on error.
        if (Utils.isValidContextForGlide(activity)) {
            Glide.with(activity).setDefaultRequestOptions(Utils.getDisplayListPlaceHolder()).load(url).error(R.drawable.placeholder_community_cards).into(imageView);
        }
    }

    public void displayTitle(String data) {
        if (TextUtils.isEmpty(data)) {
            title.setVisibility(View.GONE);
            // Resource id 0 clears the overlay, so an untitled tile shows the image alone until a
            // titled model restores overlayDrawable.
            imageOpacityColor.setImageResource(0);
        } else {
            title.setVisibility(View.VISIBLE);
            imageOpacityColor.setImageDrawable(overlayDrawable);
            title.setText(data);
        }
    }

    public void setupOnClickListner(CustomTopic model) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An offline tap only shows a toast; nothing is started or logged.
                if (!Util.isConnectedToNetwork(activity)) {
                    Toast.makeText(activity, activity.getResources().
                            getString(R.string.no_network), Toast.LENGTH_LONG).
                            show();
                } else {
                    // The timeline receives the keywords, title and banner image from the model,
                    // plus this page's name as both the source page and the previous origin.
                    Intent intent = new Intent(activity, TimelineActivity.class);
                    intent.putExtra("keyword", model.getKeywords());
                    intent.putExtra("p.title", model.getAltLabel());
                    intent.putExtra("preference.banner.image", model.getImageUrl());
                    intent.putExtra("page.name", "timeline");
                    intent.putExtra("source.page", pageName);
                    intent.putExtra("origin_previous", pageName);
                    activity.startActivity(intent);
                    // The custom transition is skipped on devices that Util reports as having a
                    // notch.
                    if(!Util.isNotchDevice(activity)){
                        activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                    // The analytics event is logged after the activity starts, with this page as
                    // its origin.
                    Bundle bundle = new Bundle();
                    bundle.putString("origin", pageName);
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("timeline"), bundle);
                }
            }
        });
    }
}
