/*
 * Shows a promotional earn card, with the promo name as title, the promo title as subtitle and an
 * image, and turns a tap into an analytics event plus a navigation chosen by the promo's type.
 * bind stores the promo in promoObj and installs the click listener. The listener dispatches on
 * the promo captured at bind time, while the refer, share, read and nearby navigate methods read
 * their extras from promoObj. Every navigation tags the next screen with pageName as its origin,
 * and most of them open with a custom transition that is skipped on notch devices.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.community.question.PostTypeSelectionActivity;
import com.sylalix.mobile.customviews.chromecustomtabs.CustomTabActivityHelper;
import com.sylalix.mobile.customviews.chromecustomtabs.WebviewFallback;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.newspayu.Promo;
import com.sylalix.mobile.newspayu.ReadAndEarnActivity;
import com.sylalix.mobile.newspayu.ReferAndEarnActivity;
import com.sylalix.mobile.newspayu.ShareAndEarnActivity;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.timeline.NearbyOOHActivity;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

public class NewsPayUItemViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "NewsPayUItemViewHolder";

    @BindView(R.id.imageview)
    ImageView imageView;

    @BindView(R.id.sub_title)
    TextView subTitle;

    @BindView(R.id.title)
    TextView title;

    /**
     * The promo last bound. The refer, share, read and nearby navigate methods read it; the
     * web-view method gets its URL as an argument instead.
     */
    private Promo promoObj;

    public Activity activity;

    public final String pageName;

	public final String screenLocation;
    public final OnNewsItemClickListener newsItemClickListener;

    public NewsPayUItemViewHolder(View view, Activity activity, String pageName,
                                  OnNewsItemClickListener newsItemClickListener, String screenLocation) {
        super(view);
        this.activity = activity;
        this.pageName = pageName;
        this.newsItemClickListener = newsItemClickListener;
		this.screenLocation = screenLocation;
        ButterKnife.bind(this, view);
    }

    /**
     * An empty name or title clears the text a recycled holder showed. The image is loaded into
     * the holder argument's view.
     */
    public void bind(Activity activity, Promo post, NewsPayUItemViewHolder holder, int position, int adapterPosition, int state) {
        promoObj = post;
        // A null promo leaves the texts and the image as they were. The listener is still
        // installed, and a tap on it only notifies newsItemClickListener.
        if (post != null) {
            if (!TextUtils.isEmpty(post.getName())) {
                title.setText(post.getName());
            } else {
                title.setText("");
            }
            if (!TextUtils.isEmpty(post.getTitle())) {
                subTitle.setText(post.getTitle());
            } else {
                subTitle.setText("");
            }
        }
        // Glide shows the community-card placeholder while the image loads and again if loading
        // fails.
        if (promoObj != null && Utils.isValidContextForGlide(activity)) {
            Glide.with(activity).load(promoObj.getImageUrl())
					.placeholder(R.drawable.placeholder_community_cards).error(R.drawable.placeholder_community_cards).into(holder.imageView);
        }
        setOnClickListeners(holder, position, adapterPosition, post);
    }

    /**
     * This is not a RecyclerView.ViewHolder override, so its owner must call it. It clears Glide's
     * app-wide memory cache, not just this card's image.
     */
    public void onViewDetachedFromWindow() {
        if (Utils.isValidContextForGlide(activity)) {
            Glide.get(activity).clearMemory();
        }
    }

    /**
     * position and post are captured at bind time, and each bind replaces the listener. The
     * analytics bundle carries origin set to pageName and action set to click.
     */
    public void setOnClickListeners(NewsPayUItemViewHolder holder, int position, int adapterPosition, Promo post) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("origin", pageName);
                bundle.putString("action", "click");
                // The listener is notified before the null check, so even a card without a promo
                // reports the tap.
                if (newsItemClickListener != null) {
                    newsItemClickListener.onItemClicked(position, null, null);
                }
                if (post == null) {
                    return;
                }
                // Types are compared case-insensitively, so "Refer-Earn" takes this branch. A type
                // that matches none of the six branches logs nothing and opens nothing.
                if ("refer-earn".equalsIgnoreCase(post.getType())) {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("refer_and_earn"), bundle);
                    navigateToReferAndEarnActivity();
                } else if ("read-earn".equalsIgnoreCase(post.getType())) {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("read_and_earn"), bundle);
                    navigateToReadAndEarnActivity();
                } else if ("click-earn".equalsIgnoreCase(post.getType())) {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("nearby_locad"), bundle);
                    navigateToNearbyOOHActivity();
                } else if ("share-earn".equalsIgnoreCase(post.getType())) {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("share_and_earn"), bundle);
                    navigateToShareAndEarnActivity();
                } else if ("post-earn".equalsIgnoreCase(post.getType())) {
                    // Unlike the other branches, this event name is logged as written instead of
                    // going through AnalyticsUtil.getEventName.
                    AnalyticsHelper.getInstance().logEvent("trk_post_compose_start", bundle);
                    navigateToPostAndEarnActivity();
                } else if ("play-earn".equalsIgnoreCase(post.getType())) {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("custom_tab_web_detail"), bundle);
                    navigateToPlayAndEarnWebView(post.getUrl());
                }
            }
        });
    }

    /**
     * Sends the fullest set of extras: the promo id, link, share image, share text, help URL, type
     * and app-share flag, on top of the background image, titles and source page.
     */
    private void navigateToReferAndEarnActivity() {
        Intent referAndEarn = new Intent(activity, ReferAndEarnActivity.class);
        referAndEarn.putExtra("background.image.url", promoObj.getImageUrl());
        referAndEarn.putExtra("key.title", promoObj.getName());
        referAndEarn.putExtra("promo.id", promoObj.getId());
        referAndEarn.putExtra("link", promoObj.getUrl());
        referAndEarn.putExtra("is.app.share", promoObj.isAppShare());
        referAndEarn.putExtra("source.page", pageName);
        referAndEarn.putExtra("image.url", promoObj.getShareImageUrl());
        referAndEarn.putExtra("promo.title", promoObj.getTitle());
        referAndEarn.putExtra("share.text", promoObj.getDescription());
        referAndEarn.putExtra("help.url", promoObj.getHelpUrl());
        referAndEarn.putExtra("type", promoObj.getType());
        // The mobile number extra is added only when the saved member profile exists and has a
        // non-empty number; otherwise the screen gets no such key.
        Member member = UserSharedPref.getInstance().getMemberProfile();
        if (member != null && !TextUtils.isEmpty(member.getMobileNumber())) {
            referAndEarn.putExtra("mobile.number", member.getMobileNumber());
        }
        referAndEarn.putExtra("origin_previous", pageName);

        activity.startActivity(referAndEarn);
        // The transition override comes right after startActivity so that it applies to this
        // launch. Devices for which Util.isNotchDevice is true keep the default animation.
        if (!Util.isNotchDevice(activity)) {
            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        }
    }

    /**
     * The share, read and nearby screens get the same five extras: the background image, the name
     * as key.title, the promo title, and pageName as both source.page and origin_previous.
     */
    private void navigateToShareAndEarnActivity() {
        Intent shareAndEarn = new Intent(activity, ShareAndEarnActivity.class);
        shareAndEarn.putExtra("background.image.url", promoObj.getImageUrl());
        shareAndEarn.putExtra("key.title", promoObj.getName());
        shareAndEarn.putExtra("promo.title", promoObj.getTitle());
        shareAndEarn.putExtra("source.page", pageName);
        shareAndEarn.putExtra("origin_previous", pageName);
        activity.startActivity(shareAndEarn);
        if (!Util.isNotchDevice(activity)) {
            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        }
    }

    private void navigateToReadAndEarnActivity() {
        Intent intent = new Intent(activity, ReadAndEarnActivity.class);
        intent.putExtra("background.image.url", promoObj.getImageUrl());
        intent.putExtra("key.title", promoObj.getName());
        intent.putExtra("promo.title", promoObj.getTitle());
        intent.putExtra("source.page", pageName);
        intent.putExtra("origin_previous", pageName);
        activity.startActivity(intent);
        if (!Util.isNotchDevice(activity)) {
            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        }
    }

    /**
     * Opened for the "click-earn" type.
     */
    private void navigateToNearbyOOHActivity() {
        Intent nearbyOOHActivity = new Intent(activity, NearbyOOHActivity.class);
        nearbyOOHActivity.putExtra("background.image.url", promoObj.getImageUrl());
        nearbyOOHActivity.putExtra("key.title", promoObj.getName());
        nearbyOOHActivity.putExtra("promo.title", promoObj.getTitle());
        nearbyOOHActivity.putExtra("source.page", pageName);
        nearbyOOHActivity.putExtra("origin_previous", pageName);
        activity.startActivity(nearbyOOHActivity);
        if (!Util.isNotchDevice(activity)) {
            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        }
    }

    /**
     * The URL goes through Utils.deriveWebviewUrl with a null second argument before parsing, and
     * WebviewFallback is passed to the helper as the fallback. No transition override is applied
     * here.
     */
    private void navigateToPlayAndEarnWebView(String url) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        CustomTabsIntent customTabsIntent = builder.build();
        CustomTabActivityHelper.openCustomTab(activity, customTabsIntent, Uri.parse(Utils.deriveWebviewUrl(url, null)), new WebviewFallback());
    }

    /**
     * Only origin_previous is passed. The screen is started with startActivity, so no result comes
     * back.
     */
    private void navigateToPostAndEarnActivity() {
        Intent postAndEarn = new Intent(activity, PostTypeSelectionActivity.class);
        postAndEarn.putExtra("origin_previous", pageName);
        activity.startActivity(postAndEarn);
        if (!Util.isNotchDevice(activity)) {
            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        }
    }

}
