/*
 * Shows a pageable strip of promotion cards, each of which loads its image with Glide and opens a
 * follow-up screen when tapped. The owning view holder creates the adapter with an empty list. It
 * later swaps in the fetched promos through setList and calls notifyDataSetChanged. Because
 * getItemPosition reports every page as gone, the ViewPager then rebuilds all cards from the new
 * list. Each navigation method forwards pageName as the origin and skips the custom transition on
 * notch devices.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.customviews.chromecustomtabs.CustomTabActivityHelper;
import com.sylalix.mobile.customviews.chromecustomtabs.WebviewFallback;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.login.MobileLoginActivity;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.newspayu.NewsPayUActivity;
import com.sylalix.mobile.newspayu.Promo;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.List;

public class PromotionsPagerAdapter extends PagerAdapter {

    private int mResources;
    private Activity activity;
    /**
     * Backing data. It can be replaced through setList, and getCount treats null the same as an
     * empty list.
     */
    private List<Promo> list;
    private String pageName;

    public PromotionsPagerAdapter(@NonNull Activity context, int resource, String pageName, @NonNull List<Promo> list) {
        this.pageName = pageName;
        this.activity = context;
        this.mResources = resource;
        this.list = list;
    }

    /**
     * Loads the promo image into the card with the shared placeholder, and shows the community
     * placeholder drawable if loading fails. When the activity is not a valid Glide context, the
     * whole load is skipped and the image view keeps whatever it had.
     */
    private void init(View view, Promo promo) {
        ImageView imageView = view.findViewById(R.id.image_view);
        if (Utils.isValidContextForGlide(activity)) {
            Glide.with(activity)
                    .setDefaultRequestOptions(Utils.getDisplayListPlaceHolder())
                    .load(promo.getImageUrl())
                    .error(R.drawable.placeholder_community_cards)
                    .into(imageView);
        }
    }

    /**
     * Uses the in-app PromotionWebViewActivity only when the link is non-null, contains the app
     * host marker and a WebView is installed. Every other case, including a null link, opens a
     * Custom Tab on the URL derived from the link, with WebviewFallback passed as the fallback.
     */
    private void navigateToInviteWebView(String promoId, String link, boolean isAppShare, String shareImageUrl, String promoTitle, String description) {
        if (link != null && link.contains("app-host.example/") && Util.isWebViewInstalled(activity)) {
            Intent intent = new Intent(activity, PromotionWebViewActivity.class);
            intent.putExtra("promo.id", promoId);
            intent.putExtra("link", link);
            intent.putExtra("source.page", pageName);
            intent.putExtra("is.app.share", isAppShare);
            intent.putExtra("image.url", shareImageUrl);
            intent.putExtra("promo.title", promoTitle);
            intent.putExtra("share.text", description);

            // The mobile number extra is added only when a stored member profile exists and its
            // number is non-empty, so the receiving screen must cope without it.
            Member member = UserSharedPref.getInstance().getMemberProfile();
            if (member != null && !TextUtils.isEmpty(member.getMobileNumber())) {
                intent.putExtra("mobile.number", member.getMobileNumber());
            }

            intent.putExtra("origin_previous", pageName);
            activity.startActivity(intent);
            // The slide transition is applied only on devices without a notch; notch devices keep
            // the default animation.
            if (!Util.isNotchDevice(activity)) {
                activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
            }
        } else {
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            CustomTabActivityHelper.openCustomTab(activity, customTabsIntent, Uri.parse(Utils.deriveWebviewUrl(link, null)), new WebviewFallback());
        }
    }

    /**
     * Opens mobile login with login type "newspayu" and the same promo extras as the web view
     * path, apart from the mobile number.
     */
    private void navigateToMobileLogin(String promoId, String link, boolean isAppShare, String shareImageUrl, String promoTitle, String description) {
        Intent intent = new Intent(activity, MobileLoginActivity.class);
        intent.putExtra("mobile.login.type", "newspayu");
        intent.putExtra("promo.id", promoId);
        intent.putExtra("link", link);
        intent.putExtra("is.app.share", isAppShare);
        intent.putExtra("source.page", pageName);
        intent.putExtra("image.url", shareImageUrl);
        intent.putExtra("promo.title", promoTitle);
        intent.putExtra("share.text", description);
        intent.putExtra("origin_previous", pageName);
        activity.startActivity(intent);
        if(!Util.isNotchDevice(activity)) {
            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        }
    }

    /**
     * Only the origin page is passed; no promo details reach this screen.
     */
    private void navigateToNewsPayUActivity() {
        Intent intent = new Intent(activity, NewsPayUActivity.class);
        intent.putExtra("origin_previous", pageName);
        activity.startActivity(intent);
        if(!Util.isNotchDevice(activity)) {
            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        }
    }

    /**
     * Each page is keyed by its own root view, because instantiateItem returns that view, so an
     * identity check is enough.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    /**
     * Returning POSITION_NONE for every object makes notifyDataSetChanged destroy and recreate all
     * pages. Without it, the pager would keep showing cards built from the old list.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /**
     * The cast requires the promotion_card root to be a RelativeLayout, or it throws
     * ClassCastException. After removal, the view is handed to Utils.unbindDrawables.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((RelativeLayout) object);
        Utils.unbindDrawables((View) object);
    }

    @Override
    public int getCount() {
        // CollectionUtils.isEmpty covers both null and empty, so a missing list gives zero pages
        // rather than a NullPointerException.
        if (CollectionUtils.isEmpty(list)) {
            return 0;
        } else {
            return list.size();
        }
    }

    public List<Promo> getList() {
        return list;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is inflated with attachToRoot false and added by hand at index 0 below. The
        // root view itself is returned as the page key.
        View view = LayoutInflater.from(activity).inflate(R.layout.promotion_card, container, false);
        Promo promo = list.get(position);
        init(view, promo);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("origin", pageName);
                bundle.putString("action", "click");

                // Login type 4 logs the event named through AnalyticsUtil for "news_pay_u" and
                // opens the news payment screen. Every other login type goes to mobile login, and
                // that branch logs no event.
                if (UserSharedPref.getInstance().getLogInType() == 4) {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("news_pay_u"), bundle);
                    navigateToNewsPayUActivity();
                } else {
                    // The promo was captured from position when the page was created. Every data
                    // change recreates the pages, so it stays in step with the current list.
                    navigateToMobileLogin(promo.getId(), promo.getUrl(), promo.isAppShare(), promo.getShareImageUrl(), promo.getTitle(), promo.getDescription());
                }
            }
        });
        container.addView(view, 0);
        return view;
    }

    /**
     * This only stores the reference. Callers must then call notifyDataSetChanged, as the view
     * holder does, for the pager to redraw.
     */
    public void setList(List<Promo> list) {
        this.list = list;
    }
}
