/*
 * Shows a list of promotion banners, each an image loaded with Glide into a row whose height is
 * set from the screen width when the row is created. Tapping a row branches on the stored login
 * type. When getLogInType() returns 4, the tap logs a click event and opens the promotion link,
 * either in PromotionWebViewActivity or in a Custom Tab. Otherwise it starts MobileLoginActivity
 * with the same promotion extras. The adapter keeps the host activity, the promotion list and a
 * page name, which is passed along as the origin of the click event and of each navigation.
 */
package com.sylalix.mobile.newspayu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.customviews.chromecustomtabs.CustomTabActivityHelper;
import com.sylalix.mobile.customviews.chromecustomtabs.WebviewFallback;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.views.main.viewholders.other.PromotionWebViewActivity;
import com.sylalix.mobile.login.MobileLoginActivity;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.utils.DisplayUtils;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.List;

public class PromotionsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The activity is both the Glide context and the starter of every next screen, so it must
     * still be alive when rows are bound or tapped.
     */
    private Activity activity;
    private List<Promo> list;
    private String pageName;

    public PromotionsRecyclerViewAdapter(Activity activity, List<Promo> list, String pageName) {
        this.activity = activity;
        this.list = list;
        this.pageName = pageName;
    }

    /**
     * A new click listener is installed on each bind, replacing the one from the holder's previous
     * use, so a tap always acts on the promo bound most recently to that row.
     */
    private void bind(ViewHolder holder, final Promo promo, final int pos){
        int defaultImage;
        // Glide is called only when Utils.isValidContextForGlide accepts the activity; otherwise
        // the image view is left as it was.
        if (Utils.isValidContextForGlide(activity)){
            // The assignment inside placeholder() stores the drawable id, so the same image is
            // reused for the error state.
            Glide.with(activity).load(promo.getImageUrl())
                    .placeholder(defaultImage = R.drawable.placeholder_community_cards)
                    .error(defaultImage).into(holder.imageView);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("origin",pageName);
                bundle.putString("action","click");
                // Only login type 4 goes straight to the promotion, and only that path logs the
                // analytics event carrying origin and action=click; any other value routes through
                // mobile login.
                if(UserSharedPref.getInstance().getLogInType() == 4) {
                    AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("promotion_web_detail"), bundle);
                    navigateToInviteWebView(promo.getId(), promo.getUrl(),
                            promo.isAppShare(), promo.getShareImageUrl(),
                            promo.getTitle(), promo.getDescription());
                }else{
                    navigateToMobileLogin(promo.getId(), promo.getUrl(),
                            promo.isAppShare(), promo.getShareImageUrl(),
                            promo.getTitle(), promo.getDescription());
                }
            }
        });
    }

    private void navigateToInviteWebView(String id, String webUrl, boolean isAppShare, String shareImageUrl, String promoTitle, String shareText) {
        // A null link, a link without the expected host substring, or a device where
        // Util.isWebViewInstalled is false opens in a Custom Tab through CustomTabActivityHelper,
        // with WebviewFallback passed for when the tab cannot be shown; the return skips the
        // in-app screen.
        if (webUrl == null || !webUrl.contains("newsreader.example/")
                || !Util.isWebViewInstalled(activity)) {
            // Fallback to Custom Web View
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            CustomTabsIntent customTabsIntent = builder.build();
            CustomTabActivityHelper.openCustomTab(
                    activity,
                    customTabsIntent,
                    Uri.parse(com.sylalix.mobile.utils.Utils.deriveWebviewUrl(webUrl, null)),
                    new WebviewFallback());
            return;
        }
        // These extra keys match those set in navigateToMobileLogin, so the next screen reads the
        // same names whichever path started it.
        Intent intent = new Intent(activity, PromotionWebViewActivity.class);
        intent.putExtra("promo.id", id);
        intent.putExtra("link", webUrl);
        intent.putExtra("is.app.share", isAppShare);
        intent.putExtra("image.url", shareImageUrl);
        intent.putExtra("promo.title", promoTitle);
        intent.putExtra("source.page", pageName);
        intent.putExtra("share.text", shareText);
        // The mobile number is attached only when a member profile exists and its number is
        // non-empty; otherwise the extra is absent.
        final Member mMember = UserSharedPref.getInstance().getMemberProfile();
        if (mMember != null) {
            if (!TextUtils.isEmpty(mMember.getMobileNumber())) {
                intent.putExtra("mobile.number", mMember.getMobileNumber());
            }
        }
        intent.putExtra("origin_previous", pageName);
        activity.startActivity(intent);
        // On notch devices the custom slide transition is skipped and the default animation is
        // used.
        if (!Util.isNotchDevice(activity))
            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
    }

    /**
     * Carries the same promotion extras plus mobile.login.type=invite; unlike the direct path, it
     * never adds a mobile number.
     */
    private void navigateToMobileLogin(String id, String webUrl, boolean isAppShare, String shareImageUrl, String promoTitle, String shareText) {
        Intent intent = new Intent(activity, MobileLoginActivity.class);
        intent.putExtra("mobile.login.type","invite");
        intent.putExtra("promo.id",id);
        intent.putExtra("link",webUrl);
        intent.putExtra("is.app.share",isAppShare);
        intent.putExtra("image.url",shareImageUrl);
        intent.putExtra("source.page", pageName);
        intent.putExtra("promo.title",promoTitle);
        intent.putExtra("share.text",shareText);
        intent.putExtra("origin_previous", pageName);
        activity.startActivity(intent);
        if (!Util.isNotchDevice(activity))
            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
    }

    /**
     * Sets the row height to 20% of the screen width, converted from dp to pixels with the scale
     * density: 360 dp wide at density 3 gives 360 × 0.2 = 72 dp, so 216 px.
     */
    private void resizeHeight(View holder) {
        DisplayUtils utils = DisplayUtils.getInstance();
        // A zero cached height triggers RefillFromSharedPreferences first; if the width is still 0
        // afterwards, the inflated layout height is kept.
        if (utils.getHeightPx() == 0) {
            utils.RefillFromSharedPreferences();
        }
        if (utils.getWidthPx() > 0) {
            int width = (int) ((float) (utils.getScreenWidthInDp() * 0.2) * utils.getScaleDensity());
            holder.getLayoutParams().height = width;
            holder.requestLayout();
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports 0 items, so onBindViewHolder is never called with a
        // position into it.
        return !CollectionUtils.isEmpty(list) ? list.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they stay tied to a promo only while the list is not reordered
        // or changed.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns this adapter's ViewHolder, so the check passes for
        // every holder it made.
        if(holder instanceof ViewHolder){
            bind((ViewHolder) holder, list.get(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.promotion_item, parent, false);
        // The height is fixed once at creation, and recycled rows keep it.
        resizeHeight(view);
        return new ViewHolder(view);
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    /**
     * Holds the row's ImageView, found by id once so that bind does not search the layout on each
     * use.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageview);
        }
    }
}
