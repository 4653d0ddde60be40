/*
 * Shows a product's page: it reads the product id and related values from the launching intent,
 * fetches the product's metadata over HTTP and binds it into the header views, and supplies the
 * feed URLs and request payloads that the base activity uses to load the post list. The follow
 * button toggles membership through MemberUtils and posts a bus event. Share sends a payload to a
 * share-link service and hands the result to NewsShareOthers. Support first renders a hidden card
 * layout into a bitmap and then takes the same share path with that image. Two broadcast receivers
 * are registered in onResume and removed in onPause, while the event bus is joined at the end of
 * onCreate and left in onDestroy.
 */
package com.sylalix.mobile.space.product.activities;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.moengage.pushbase.MoEPushHelper;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.community.model.CommunityTypeEnum;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.customviews.GravityPagerCustomSnapper;
import com.sylalix.mobile.customviews.MenuPopHandler;
import com.sylalix.mobile.customviews.ReadMoreOption;
import com.sylalix.mobile.customviews.chromecustomtabs.CustomTabActivityHelper;
import com.sylalix.mobile.customviews.chromecustomtabs.WebviewFallback;
import com.sylalix.mobile.detailed.NewsShareOthers;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.views.main.viewholders.other.BaseViewHolder;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.FollowEventChanged;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.messaging.event.UnFollowEventChanged;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.profile.pocket.SavedPostsActivity;
import com.sylalix.mobile.pushnotifications.PushNotification;
import com.sylalix.mobile.pushnotifications.moengage.MoEngageAdapter;
import com.sylalix.mobile.recoservice.model.NextBatch;
import com.sylalix.mobile.space.company.activities.CompanyPageActivity;
import com.sylalix.mobile.space.industry.activities.ProductsListActivity;
import com.sylalix.mobile.space.model.ProductMetadata;
import com.sylalix.mobile.space.model.ShareObj;
import com.sylalix.mobile.space.other.SpaceConstituencyPageActivity;
import com.sylalix.mobile.space.other.SpaceDistrictPageActivity;
import com.sylalix.mobile.space.other.SpaceStatePageActivity;
import com.sylalix.mobile.space.product.adapter.PropertiesItemRecyclerViewAdapter;
import com.sylalix.mobile.utils.MemberUtils;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import it.sephiroth.android.library.xtooltip.ClosePolicy;
import it.sephiroth.android.library.xtooltip.Tooltip;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of BaseProductActivity that fills in its feed hooks (URLs, payloads, request type,
 * interleave positions) and adds the product header, follow, share and support behaviour;
 * inherited fields such as productId, spaceId, companyId and the header views are written or read
 * here.
 */
public class ProductPageActivity extends BaseProductActivity {
    /**
     * Serves both as the log tag and as the value returned by getScreenName, so renaming the class
     * changes the reported screen name too.
     */
    private static final String TAG = ProductPageActivity.class.getSimpleName();
    /**
     * Sent as the pagename query parameter of feed requests, as the origin in analytics bundles,
     * and as the source passed to MemberUtils follow and unfollow calls.
     */
    private static final String PAGE_NAME = "product";
    private BaseViewHolder<?> forceDetachedViewHolder;
    private String productName;
    /**
     * Stays null until requestProductMetaData parses a response; supportButtonClick does nothing
     * while it is null, and inflateProductShareView binds nothing without it.
     */
    private ProductMetadata productMetadataObj;
    /**
     * Taken from the intent extra "image.url"; used as the fallback share image when the
     * share-link response has none, and as the image passed when following.
     */
    private String productImageUrl;
    private String contentTitle;
    private String contentText;
    /**
     * Zero, the default of getLong, means the page was not opened from a notification, and
     * onCreate then skips all notification handling.
     */
    private long notificationId;
    private String sourcePage;
    private String notificationFrom;
    private int playPosition = -1;

    /**
     * Built by displayReportPopup near the end of onCreate; clickMoreButton checks for null so a
     * tap before then is ignored.
     */
    private MenuPopHandler mSelectMenuPopHandler;
    /**
     * Registered in onResume for the "DownloadFileService" action; each broadcast carries the
     * downloaded file's directory and name, a share link and a post id, and produces both a system
     * notification and a snackbar whose action shares the same file.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final  String fileName;
            final String filePath;
            final String PVLink;
            final String postId;
            filePath = intent.getStringExtra("video.file.directory");
            fileName = intent.getStringExtra("video.file.name");
            PVLink = intent.getStringExtra("share.pvlink");
            postId = intent.getStringExtra("post.id");
            // Read once so the notification and the snackbar's share action receive the same
            // number for this download.
            int number = AppMetrics.getInstance().getNotificationNumber();

            // build notification
            Utils.showNotificationShare(ProductPageActivity.this,fileName,filePath, number,PVLink,postId);
            // Duration is given in milliseconds (25000, about 25 seconds) rather than a LENGTH
            // constant; the message is the success string followed directly by the file name, with
            // no separator added here.
            Snackbar snackbar = Snackbar
                    .make(findViewById(R.id.constrainLayout), getString(R.string.video_download_success)+fileName, 25000)
                    .setAction(getString(R.string.share), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Utils.shareVideo(ProductPageActivity.this,fileName, filePath,  number, PVLink,postId);
                        }
                    });

            // Changing action button text color
            snackbar.setActionTextColor(getResources().getColor(android.R.color.holo_red_light));
            // Looks up the text and action views inside the Material snackbar layout by their
            // library ids so both can be switched to the app's regular font before showing.
            TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
            TypefaceUtils.setFontRegular(textView, ProductPageActivity.this);
            TextView action = (TextView) snackbar.getView().findViewById(R.id.snackbar_action);
            TypefaceUtils.setFontRegular(action, ProductPageActivity.this);
            snackbar.show();

        }
    };
    /**
     * Registered in onResume for the "SavedPost" action; it reacts only when the boolean extra is
     * true and the root layout exists, so a missing extra defaults to false and shows nothing.
     */
    private BroadcastReceiver savedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isSavedPost =  intent.getBooleanExtra("is.saved.post", false);
            View view = findViewById(R.id.constrainLayout);
            if(view != null && isSavedPost) {
                // The snackbar gets empty text and serves only as a container: its background is
                // made transparent, its padding zeroed, and the custom layout is inserted at index
                // 0 so that it covers the default content.
                Snackbar savedSnackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG);
                View savedSnackView = getLayoutInflater().inflate(R.layout.snackbar_layout, null);
                savedSnackbar.getView().setBackgroundColor(Color.TRANSPARENT);
                Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) savedSnackbar.getView();
                snackbarLayout.setPadding(0, 0, 0, 0);
                Button btView = savedSnackView.findViewById(R.id.view_all_bt);
                TypefaceUtils.setFontSemiBold(btView, ProductPageActivity.this);
                btView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The "view all" button opens the saved posts screen, passing this page's
                        // name as origin_previous.
                        Intent intent = new Intent(ProductPageActivity.this, SavedPostsActivity.class);
                        intent.putExtra("origin_previous", getPageName());
                        startActivity(intent);
                        // As in every screen transition in this class, the custom open animation
                        // is applied only when Util.isNotchDevice reports false.
                        if (!Util.isNotchDevice(ProductPageActivity.this)) {
                            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                });
                snackbarLayout.addView(savedSnackView, 0);
                savedSnackbar.show();
            }
        }
    };

    private void addSnapForRecyclerView() {
        mRecyclerView.setOnFlingListener(null);
        mRecyclerView.setItemAnimator(null);
        GravityPagerCustomSnapper snapHelper = new GravityPagerCustomSnapper();
        snapHelper.attachToRecyclerView(mRecyclerView);
    }

    /**
     * Because this returns true, getMainFeedRequestType below yields "post" for this class, and
     * the reco URLs and JSON payload are the ones meant for that mode.
     */
    @Override
    public boolean isRecoServiceMainFeedApi() {
        return true;
    }

    /**
     * NotificationManager ids are ints, so the stored long is narrowed with a cast, which keeps
     * its low 32 bits (e.g. 42 stays 42). Any exception from cancel is printed and swallowed, so a
     * failure here does not stop onCreate.
     */
    private void cancelNotification(long notificationId) {
        NotificationManager notificationmanager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        int notID = (int) notificationId;
        try {
            notificationmanager.cancel(notID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The lambda is the callback handed to MenuPopHandler; when it runs it opens the space help
     * URL in a Custom Tab, with WebviewFallback used when no Custom Tabs provider is available,
     * and logs trk_help with this page as origin.
     */
    private void displayReportPopup() {
        mSelectMenuPopHandler = new MenuPopHandler(this, () -> {
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            CustomTabActivityHelper.openCustomTab(ProductPageActivity.this, customTabsIntent,
                    Uri.parse(Util.buildUrl(Util.getSpaceHelpUrl())), new WebviewFallback());
            Bundle eventBundle = new Bundle();
            eventBundle.putString("origin", getPageName());
            AnalyticsHelper.getInstance().logEvent("trk_help", eventBundle);
        });
    }

    /**
     * The work is posted to the share button so it runs after the view has been attached and laid
     * out. The window-token check skips the tooltip when the button is not in a window yet, since
     * anchoring a popup there would fail. The tooltip waits 800 ms before it can be dismissed,
     * stays up for 9000 ms, and closes on a touch outside it.
     */
    private void displayToolTip() {
        try {
            shareButtonView.post(new Runnable() {
                @Override
                public void run() {
                    if (shareButtonView != null && shareButtonView.getWindowToken() != null)  {

                        final Tooltip tooltip = new Tooltip.Builder(ProductPageActivity.this)
                                .anchor(shareButtonView, 0, 0, false)
                                .text(getString(R.string.tap_to_share))
                                .styleId(R.style.ToolTipLayoutCustomStyle)
                                .typeface(Typeface.createFromAsset(ProductPageActivity.this.getAssets(), "SourceSansPro-Regular.ttf"))
                                .arrow(true)
                                .floatingAnimation(Tooltip.Animation.Companion.getDEFAULT())
                                .closePolicy(new ClosePolicy.Builder()
                                        .outside(true).build())
                                .showDuration(9000)
                                .activateDelay(800)
                                .overlay(true)
                                .create();
                        if (shareButtonView != null) {
                            tooltip.show(shareButtonView, Tooltip.Gravity.BOTTOM, true);
                        }
                        // Records this product in CountrySharedPreference once the tooltip has
                        // been shown; the displayProductShareTooltip check in onCreate decides
                        // whether the tooltip appears.
                        CountrySharedPreference.getInstance().addProductShareTooltip(productId);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the body of the share-link request. The product id fills id and communityId, the
     * community type comes from the PRODUCT enum, and url comes from prepareShareUrl. deviceId and
     * memberId are added only when a member profile exists and the value is non-empty. Both
     * callers check productId is non-empty first, so url is never null here.
     */
    private JSONObject getSharePayload(String id, String title) throws JSONException {
        JSONObject postObj = new JSONObject();
        postObj.put("url", prepareShareUrl(id));
        postObj.put("pageName", getPageName());
        postObj.put("id", id);
        postObj.put("title", title);
        postObj.put("communityTypeId", LabelHelper.getCommunityTypeIdForEnum(CommunityTypeEnum.PRODUCT));
        postObj.put("communityId", id);
        Member member = UserSharedPref.getInstance().getMemberProfile();
        if (member != null) {
            if (!TextUtils.isEmpty(member.getDeviceId()))
                postObj.put("deviceId", member.getDeviceId());
            if (!TextUtils.isEmpty(member.getId()))
                postObj.put("memberId", member.getId());
        }
        return postObj;
    }

    /**
     * Fills the off-screen support card from productMetadataObj and the signed-in member, shows it
     * without making it visible, and after 800 ms draws it into a bitmap that becomes the share
     * image. Returns without touching the card while metadata is missing.
     */
    private void inflateProductShareView() {
        FrameLayout scrParent = (FrameLayout) findViewById(R.id.support_parent_act);
        final RelativeLayout articleScreenshotLayout = findViewById(R.id.support_display_layout);
        NewCircularImageView productLogoImageView = findViewById(R.id.product_logo_view);
        NewCircularImageView supportCompanyLogoImageView = findViewById(R.id.support_product_company_logo);
        RelativeLayout contentLayoutView = findViewById(R.id.content_layout);
        TextView productPrefixTextView = findViewById(R.id.product_prefix);
        NewCircularImageView userLogoImageView = findViewById(R.id.user_logo);
        TextView userNameTextView = findViewById(R.id.user_name);
        TextView supportByTextView = findViewById(R.id.support_by);
        RelativeLayout productDetailsLayoutView = findViewById(R.id.product_details_layout_view);
        TextView supportProductNameTextView = findViewById(R.id.support_product_name);
        TextView supportProductCompanyNameTextView = findViewById(R.id.support_product_company_name);
        TextView supportProductTypeTextView = findViewById(R.id.support_product_type_name);
        TextView supportProductLocationTextView = findViewById(R.id.support_product_location_name);
        TextView downloadTextView = findViewById(R.id.download_text);
        RelativeLayout appLayoutView = findViewById(R.id.app_layout);
        NewCircularImageView appLogoImageView = findViewById(R.id.app_logo_view);
        TextView appNameTextView = findViewById(R.id.app_name);
        TextView supportTextView = findViewById(R.id.support_text);
        if (productMetadataObj != null) {
            if (Utils.isValidContextForGlide(ProductPageActivity.this)) {
                Glide.with(ProductPageActivity.this)
                        .load(productMetadataObj.getImageUrl())
                        .placeholder(R.drawable.default_profile_image)
                        .error(R.drawable.default_profile_image)
                        .into(productLogoImageView);
            }
            if (productMetadataObj.getCompany() != null) {
                if (Utils.isValidContextForGlide(ProductPageActivity.this)) {
                    Glide.with(ProductPageActivity.this)
                            .load(productMetadataObj.getCompany().getIconUrl())
                            .placeholder(R.drawable.default_profile_image)
                            .error(R.drawable.default_profile_image)
                            .into(supportCompanyLogoImageView);
                }
                // Company name prefers the localized label and falls back to the English label;
                // when both are empty the view keeps whatever text it already had.
                if (!TextUtils.isEmpty(productMetadataObj.getCompany().getLabelName())) {
                    supportProductCompanyNameTextView.setText(productMetadataObj.getCompany().getLabelName());
                } else if (!TextUtils.isEmpty(productMetadataObj.getCompany().getEnglishLabelName())) {
                    supportProductCompanyNameTextView.setText(productMetadataObj.getCompany().getEnglishLabelName());
                }
            }
            Member member = UserSharedPref.getInstance().getMemberProfile();
            if (member != null) {
                // The "I," prefix and the member photo are set only when a member profile is
                // cached; otherwise those views keep their layout defaults.
                productPrefixTextView.setText(getString(R.string.i) + getString(R.string.comma));
                if (Utils.isValidContextForGlide(ProductPageActivity.this)) {
                    Glide.with(ProductPageActivity.this)
                            .load(member.getImageUrl())
                            .placeholder(R.drawable.default_profile_image)
                            .error(R.drawable.default_profile_image)
                            .into(userLogoImageView);
                }
                if (!TextUtils.isEmpty(member.getName())) {
                    // Names that look like guests are hidden: "guest" in any case, or names
                    // starting with "G_" or "g_". For example "G_1234" is hidden while "Gita" is
                    // shown, and an empty name is hidden too.
                    if (!("guest".equalsIgnoreCase(member.getName()) || member.getName().startsWith("G_") ||
                            member.getName().startsWith("g_"))) {
                        userNameTextView.setText(member.getName());
                    } else {
                        userNameTextView.setVisibility(View.GONE);
                    }
                } else {
                    userNameTextView.setVisibility(View.GONE);
                }
            }
            supportByTextView.setText(R.string.support);
            // Product name follows the same rule as the company name: the localized label first,
            // then the English label.
            if (!TextUtils.isEmpty(productMetadataObj.getLabelName())) {
                supportProductNameTextView.setText(productMetadataObj.getLabelName());
            } else if (!TextUtils.isEmpty(productMetadataObj.getEnglishLabelName())) {
                supportProductNameTextView.setText(productMetadataObj.getEnglishLabelName());
            }
            // Support line reads the to_follow string, a space, then the product name, using the
            // same label-then-English preference.
            if (!TextUtils.isEmpty(productMetadataObj.getLabelName())) {
                supportTextView.setText(getString(R.string.to_follow) + " " + productMetadataObj.getLabelName());
            } else if (!TextUtils.isEmpty(productMetadataObj.getEnglishLabelName())) {
                supportTextView.setText(getString(R.string.to_follow) + " " + productMetadataObj.getEnglishLabelName());
            }
            if ((productMetadataObj.getFunction() != null) && !TextUtils.isEmpty(productMetadataObj.getFunction().getLabelName())) {
                supportProductTypeTextView.setVisibility(View.VISIBLE);
                supportProductTypeTextView.setText(productMetadataObj.getFunction().getLabelName());
            } else {
                supportProductTypeTextView.setVisibility(View.GONE);
            }
            // Null location parts become empty strings before joining with a spaced vertical-bar
            // separator. The view is then hidden when the joined text is empty, so what it shows
            // depends on how Util.getDelimitedString treats empty parts.
            if (productMetadataObj.getLocation() != null) {
                String constituencyName = "";
                if(productMetadataObj.getLocation().getConstituencyName() != null){
                    constituencyName = productMetadataObj.getLocation().getConstituencyName();
                }

                String districtName = "";
                if(productMetadataObj.getLocation().getDistrictName() != null){
                    districtName = productMetadataObj.getLocation().getDistrictName();
                }

                String stateName = "";
                if(productMetadataObj.getLocation().getStateName() != null){
                    stateName = productMetadataObj.getLocation().getStateName();
                }
                String verticalLine = getResources().getString(R.string.vertical_line);
                supportProductLocationTextView.setText(Util.getDelimitedString(new String[]{constituencyName, districtName, stateName}, " " + verticalLine + " "));
                supportProductLocationTextView.setVisibility(TextUtils.isEmpty(supportProductLocationTextView.getText()) ? View.GONE : View.VISIBLE);
            } else {
                supportProductLocationTextView.setVisibility(View.GONE);
            }

            // INVISIBLE rather than GONE keeps the card in layout so it gets a real width and
            // height; loadBitmapFromView returns null for a zero-sized view, and no share would
            // start.
            scrParent.setVisibility(View.INVISIBLE);
            // A no-argument Handler posts to the calling thread's looper, here the main thread.
            // The 800 ms delay lets layout, and the image loads started above, run before the
            // capture.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Bitmap bm = loadBitmapFromView(articleScreenshotLayout);
                    // The share request is sent only when a bitmap was produced and productId is
                    // non-empty; a JSON failure while building the payload is printed and skipped.
                    if (bm != null && !TextUtils.isEmpty(productId)) {
                        try {
                            JSONObject payload = getSharePayload(productId, productName);
                            String shareProductName = productName;
                            requestToNetWork(payload, productId, productImageUrl, shareProductName, bm);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Set to GONE after the capture attempt whether or not a share request was
                    // sent, so the card never stays in layout.
                    scrParent.setVisibility(View.GONE);
                }
            }, 800);
        }
    }

    /**
     * Draws a view into a new ARGB_8888 bitmap of the view's current size, painting the background
     * drawable first and then the view itself. A view that has not been measured (width or height
     * 0) gives null. At 4 bytes per pixel a 1080x600 view needs 2,592,000 bytes. Exceptions during
     * creation or drawing are printed and also give null.
     */
    public static Bitmap loadBitmapFromView(View v) {
        int height = v.getHeight();
        if (v.getWidth() != 0 && height != 0) {
            try {
                Bitmap returnBitmap = Bitmap.createBitmap(v.getWidth(), height, Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(returnBitmap);
                Drawable bgDrawable = v.getBackground();
                if (bgDrawable != null) {
                    bgDrawable.draw(c);
                }
                v.draw(c);
                return returnBitmap;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    /**
     * Picks the HTTP verb for the main feed from isRecoServiceMainFeedApi; with that returning
     * true in this class, the result here is "post".
     */
    @Override
    public String getMainFeedRequestType() {
        if (isRecoServiceMainFeedApi()) {
            return "post";
        }
        return "get";
    }

    /**
     * Assembles the reco feed body: device details, feed location from the selected communities,
     * user details and the pull-to-refresh flag, plus batch, pbReq, pbGlobal and ab only when
     * present. The Gson objects are converted to JSON strings and parsed back into JSONObject so
     * they nest as objects rather than strings. A JSONException makes the whole method return
     * null, which getMainFeedAPIPayload passes on as is.
     */
    private JSONObject prepareRecoServicePayloadWithNextBath(NextBatch batchFrom, boolean isPullToRefresh) {
        try {
            JSONObject feedLocationPayload = Util.getFeedLocationPayload(UserSharedPref.getInstance().getSelectedCommunities());
            JSONObject userDetailPayload = Util.getUserDetailPayload();
            JSONObject deviceDetails = Util.deviceDetailsJson();
            JSONObject pbGlobal = CountrySharedPreference.getInstance().getPbGlobal();
            JSONObject json = new JSONObject();
            json.put("device", deviceDetails);
            json.put("feedProperties", feedLocationPayload);
            json.put("user", userDetailPayload);
            json.put("pulledToRefresh", isPullToRefresh);
            if (batchFrom != null) {
                String batch = new Gson().toJson(batchFrom);
                if (!TextUtils.isEmpty(batch)) {
                    json.put("batch", new JSONObject(batch));
                }
            }
            if(pbReq != null) {
                String pbReqData = new Gson().toJson(pbReq);
                if(!TextUtils.isEmpty(pbReqData)) {
                    json.put("pbReq",new JSONObject(pbReqData));
                }
            }
            if(pbGlobal != null) {
                json.put("pbGlobal", pbGlobal);
            }
            if(ab != null) {
                String abData = new Gson().toJson(ab);
                if(!TextUtils.isEmpty(abData)) {
                    json.put("ab", new JSONObject(abData));
                }
            }
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null for an empty id; otherwise appends the id as the last path segment and adds
     * share tracking parameters, with the current user id in the userid parameter.
     */
    private String prepareShareUrl(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("https://www.newsapp.example/pr/" + id + "?utm_source=share&utm_medium=android&userid=" + AppContext.getCurrentUserId());
        return builder.toString();
    }

    /**
     * POSTs the share payload to the share-link endpoint, with the default parameters and API key
     * added to the URL, and in every outcome hands the result to NewsShareOthers. The bitmap is
     * null from the share button and the rendered card from the support flow.
     */
    private void requestToNetWork(JSONObject jsonObject, String shareProductId, String shareProductImageUrl, String shareProductName, Bitmap bitmap) {
        String requestUrl = "https://api.newsapp.example/pvrest-2/restapi/utils/sharelink?" + Util.getDefaultParamsOld();
        requestUrl = Util.appendApiKey(requestUrl);
        JSONObject payload = jsonObject;
        VolleyJsonObjectRequest jsonObjectRequest = new VolleyJsonObjectRequest(Request.Method.POST, requestUrl,
                payload,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Empty title, image or id in the response fall back to the activity's
                        // current productName, productImageUrl and productId. For example, a
                        // response with an empty title, image "x" and no id shares productName,
                        // "x" and productId.
                        ShareObj shareObj = new Gson().fromJson(response.toString(), ShareObj.class);
                        if (shareObj != null) {
                            // NewsShareOthers receives the negation of the response's skipMetadata
                            // flag; when parsing gives no object, and in the error listener, it
                            // receives true.
                            boolean skipMatadata = !shareObj.isSkipMetadata();
                            String shareName = shareObj.getTitle();
                            shareName = TextUtils.isEmpty(shareName) ? productName : shareName;
                            String shareImage = shareObj.getImageUrl();
                            shareImage = TextUtils.isEmpty(shareImage) ? productImageUrl : shareImage;
                            String shareId = shareObj.getId();
                            shareId = TextUtils.isEmpty(shareId) ? productId : shareId;
                            NewsShareOthers newsShareOthers =
                                    new NewsShareOthers(ProductPageActivity.this, "product", skipMatadata, bitmap);
                            newsShareOthers.execute(shareName, null, shareImage, shareId, null);
                        } else {
                            NewsShareOthers newsShareOthers =
                                    new NewsShareOthers(ProductPageActivity.this, "product", true, bitmap);
                            newsShareOthers.execute(productName, null, productImageUrl, productId, null);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the values passed in by the caller are shared
                // instead; they are the ones captured when the request was built.
                NewsShareOthers newsShareOthers =
                        new NewsShareOthers(ProductPageActivity.this, "product", true, bitmap);
                newsShareOthers.execute(shareProductName, null, shareProductImageUrl, shareProductId, null);
            }
        });
        jsonObjectRequest.fire();
    }

    /**
     * Starts the support card flow only when the device is online; otherwise it shows a toast.
     * trk_support is logged in both cases, and any exception in the flow is logged and swallowed.
     */
    private void supportProductShareData() {
        try {
            if (Util.isConnectedToNetwork(ProductPageActivity.this)) {
                inflateProductShareView();
            } else {
                Toast.makeText(ProductPageActivity.this, getResources().getString(R.string.please_connect_to_network), Toast.LENGTH_LONG).show();
            }

            Bundle bundle = new Bundle();
            bundle.putString("id", productId);
            bundle.putString("type", "product");
            bundle.putString("origin", getPageName());
            AnalyticsHelper.getInstance().logEvent("trk_support", bundle);

        } catch (Exception e) {
            Log.e(TAG, "Exception sharing " + e);
        }
    }
    /**
     * Replaces mainFeedQParams and mainFeedUrl on each call, so these inherited fields always
     * reflect the last URL built. The etag comes from the argument here, whereas getMainFeedUrl
     * uses the stored etagOfMainFeed. The base path is the same in both, with batchId handed to
     * Util.buildUrl.
     */
    @Override
    public String getPullToRequestUrl(String etag, String batchId) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        mainFeedQParams.add(Util.getNameValuePair("spaceid", spaceId));
        mainFeedQParams.add(Util.getNameValuePair("company", companyId));
        mainFeedUrl = "https://api.newsapp.example/pvrest-2/restapi/v3/vposts/product/"
                + productId
                + "/latest/batch/";
        return Util.buildUrl(mainFeedUrl, batchId, mainFeedQParams);
    }

    /**
     * Same reco URL as getRecoMainFeedUrl: the product id appended to the leader-feed path.
     */
    @Override
    public String getPullToRequestRecoUrl() {
        return "https://api.newsapp.example/gateway/v1/reco/leader-feed/" + productId;
    }

    /**
     * Same query parameters and base path as getPullToRequestUrl, but the etag is the stored
     * etagOfMainFeed and the batch comes from batchQuery.
     */
    @Override
    public String getMainFeedUrl(String batchQuery) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        mainFeedQParams.add(Util.getNameValuePair("spaceid", spaceId));
        mainFeedQParams.add(Util.getNameValuePair("company", companyId));
        mainFeedUrl = "https://api.newsapp.example/pvrest-2/restapi/v3/vposts/product/"
                + productId
                + "/latest/batch/";
        return Util.buildUrl(mainFeedUrl, batchQuery, mainFeedQParams);
    }

    /**
     * Delegates to the payload builder above, so a JSON failure reaches the caller as null.
     */
    @Override
    public JSONObject getMainFeedAPIPayload(NextBatch batchFrom, boolean isPullToRefresh) {
        return prepareRecoServicePayloadWithNextBath(batchFrom, isPullToRefresh);
    }

    @Override
    public String getRecoMainFeedUrl() {
        return "https://api.newsapp.example/gateway/v1/reco/leader-feed/" + productId;
    }

    /**
     * Copies the launch extras into fields. Nothing is set when the intent or its extras are null,
     * and any missing key leaves a null field (0 for notification.id). productId must be set
     * before onCreate runs, since onCreate skips the metadata fetch, follow state, analytics and
     * tooltip when it is empty.
     */
    @Override
    public void BuildParcelData(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                spaceId = bundle.getString("space.id");
                companyId = bundle.getString("company.id");
                productId = bundle.getString("id");
                productName = bundle.getString("name");
                productImageUrl = bundle.getString("image.url");
                sourcePage = bundle.getString("source.page");
                // Unlike the other values, these two are read from getIntent() rather than from
                // the intent argument.
                contentTitle = getIntent().getStringExtra("content.title");
                contentText = getIntent().getStringExtra("content.text");
                notificationId = bundle.getLong("notification.id", 0);
                // Present only for notification launches; onCreate uses it to build the click
                // analytics bundle.
                pushNotification = (PushNotification)bundle.getSerializable("notification.obj");
                notificationFrom = bundle.getString("notification_from");
            }
        }
    }

    @Override
    public String getScreenName() {
        return TAG;
    }
    /**
     * The exit event and the closing animation run after super.onBackPressed(); on notch devices
     * the default transition is kept.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnalyticsHelper.getInstance().logEvent("trk_product_exit", null);
        if(!Util.isNotchDevice(ProductPageActivity.this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
    }

    /**
     * Relies on the base class having already filled productId and the view fields. It then loads
     * metadata, sets up the list, starts the first feed load, handles any notification launch, and
     * finally joins the event bus.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        if (!TextUtils.isEmpty(productId)) {
            requestProductMetaData(productId);
            // The follow button's initial state comes from the locally known follow list, not from
            // the metadata response.
            updateFollowStatus(LabelHelper.isFollowing(productId, CommunityTypeEnum.PRODUCT));
            Bundle bundle = new Bundle();
            bundle.putString("id", productId);
            bundle.putString("origin", sourcePage);
            // The page-view event uses sourcePage from the intent as origin, so it may be null
            // when the launcher did not pass source.page.
            AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("product"), bundle);
            if (Utils.displayProductShareTooltip(productId)) {
                displayToolTip();
            }
        }
        // The list is prepared before the adapter and the initial feed load, in this order, so the
        // first load has a list and adapter ready.
        TypefaceUtils.setFontSemiBold(productFollowButtonView, this);
        TypefaceUtils.setFontSemiBold(productSupportButtonView, this);
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
        try {
            // Notification handling runs only when notification.id was non-zero. It cancels the
            // notification, logs the click with its source when pushNotification is present, marks
            // it seen in PreferencesDB, and reports the launch. Each tracking call has its own try
            // so that one failing does not stop the rest.
            if (notificationId != 0) {
                cancelNotification(notificationId);
                if (pushNotification != null) {
                    Bundle bundle = AnalyticsUtil.getNotificationBundle(pushNotification, this);
                    if (!TextUtils.isEmpty(notificationFrom)) {
                        bundle.putString("notification_source", notificationFrom);
                    }
                    AnalyticsHelper.getInstance().logEvent("trk_notification_click", bundle);
                    try {
                        if (getIntent() != null) {
                            MoEPushHelper.getInstance().logNotificationClick(this,getIntent());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                new PreferencesDB().updateNotifIsseen(notificationId);
                try {
                    MoEngageAdapter.getInstance().trackMoEEvent(notificationId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Utils.trackNotificationAppLaunch(notificationId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Bus registration comes last, so PostInfoChangedEvent posts made before this point are
        // not delivered to this screen.
        displayReportPopup();
        BusHandler.getInstance().getBus().register(this);
    }
    /**
     * Otto throws when unregistering an object that is not registered, so the call is guarded to
     * let super.onDestroy() run regardless.
     */
    @Override
    public void onDestroy() {
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
            Log.e(TAG, "Exception in unregistering from BUS " + e);
        }
        super.onDestroy();
    }

    /**
     * Shows the popup anchored at the tapped button with zero offsets and then dims the background
     * through toggleBright; does nothing if the popup was not built.
     */
    @OnClick(R.id.more_options_bt)
    public void clickMoreButton(View v) {
        if (mSelectMenuPopHandler != null) {
            mSelectMenuPopHandler.showPopupWindow(v, 0, 0, 0, MenuPopHandler.Popup.MARGIN);
            mSelectMenuPopHandler.toggleBright();
        }
    }

    /**
     * The button's activated state is the follow state. When it is not activated, the product is
     * followed and FollowEventChanged is posted; otherwise it is unfollowed and
     * UnFollowEventChanged is posted.
     */
    @OnClick(R.id.follow_bt)
    public void onFollowClicked() {
        CommunityTypeEnum communityType = CommunityTypeEnum.PRODUCT;
        String communityId = productId;
        if (!productFollowButtonView.isActivated()) {
            // follow
            MemberUtils.follow(communityId, communityType, productName, productImageUrl, "1", PAGE_NAME);
            BusHandler.getInstance().getBus().post(new FollowEventChanged(true));
        } else {
            // un follow
            MemberUtils.unfollow(communityId, communityType, PAGE_NAME);
            BusHandler.getInstance().getBus().post(new UnFollowEventChanged(true));
        }
        // isActivated() is read before updateFollowStatus changes it, so this passes the opposite
        // state. For example, not activated gives follow, then updateFollowStatus(true).
        updateFollowStatus(!productFollowButtonView.isActivated());
    }

    @OnClick(R.id.back_bt)
    public void onBackButtonClick(View v) {
        onBackPressed();
    }

    /**
     * Shares without a card image (null bitmap). The request is skipped when productId is empty,
     * but trk_unified_share is logged either way.
     */
    @OnClick(R.id.share_bt)
    public void shareProductData() {
        if(!TextUtils.isEmpty(productId)){
            try {
                JSONObject payload = getSharePayload(productId, productName);
                String productName1 = productName;
                requestToNetWork(payload, productId, productImageUrl, productName1, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", productId);
        bundle.putString("type", "product");
        bundle.putString("origin", getPageName());
        AnalyticsHelper.getInstance().logEvent("trk_unified_share", bundle);
    }

    /**
     * Support needs the loaded metadata, so taps before requestProductMetaData succeeds, or after
     * it fails, do nothing.
     */
    @OnClick(R.id.product_support_bt)
    public void supportButtonClick() {
        if(productMetadataObj != null) {
            supportProductShareData();
        }
    }


    /**
     * Sets the activated flag that onFollowClicked reads as the current state, together with the
     * matching label and text color: white "unfollow" when following, blue "follow" otherwise.
     */
    public void updateFollowStatus(boolean isFollowing) {
        if (isFollowing) {
            productFollowButtonView.setActivated(true);
            productFollowButtonView.setText(R.string.unfollow);
            productFollowButtonView.setTextColor(getResources().getColor(R.color.white));
        } else {
            productFollowButtonView.setActivated(false);
            productFollowButtonView.setText(R.string.channelfollow);
            productFollowButtonView.setTextColor(getResources().getColor(R.color.blue_color));
        }
    }

    /**
     * Otto subscriber; it receives events only between the register call at the end of onCreate
     * and the unregister in onDestroy, and passes them to the base updatePost.
     */
    @Override
    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        updatePost(event);
    }

    /**
     * GETs the product's metadata, with the default parameters and API key, while the progress bar
     * is shown. On success it caches the parsed object, replaces productName with its label,
     * reveals the header, buttons and details, and binds every header view. Failures hide the
     * sections as described in the listeners below.
     */
    public void requestProductMetaData(String id){
        if (metaDataFetchProgressBar != null) {
            metaDataFetchProgressBar.setVisibility(View.VISIBLE);
        }
        String requestUrl = "https://api.newsapp.example/pvrest-2/restapi/v3/spaces/product/" + id + "?" + Util.getDefaultParamsOld();
        requestUrl = Util.appendApiKey(requestUrl);
        VolleyJsonObjectRequest jsonObjectRequest = new VolleyJsonObjectRequest(Request.Method.GET, requestUrl,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (metaDataFetchProgressBar != null) {
                            metaDataFetchProgressBar.setVisibility(View.GONE);
                        }
                        try {
                            final ProductMetadata productMetadata = new Gson().fromJson(response.toString(), ProductMetadata.class);
                            if (productMetadata != null) {
                                productMetadataObj = productMetadata;
                                // From here productName is the server label rather than the
                                // intent's name extra, so follow and share use this value
                                // afterwards.
                                productName = productMetadata.getLabelName();
                                if (headerLayoutView != null) {
                                    headerLayoutView.setVisibility(View.VISIBLE);
                                }
                                if (buttonsLayoutView != null) {
                                    buttonsLayoutView.setVisibility(View.VISIBLE);
                                }
                                if (detailsLayoutView != null) {
                                    detailsLayoutView.setVisibility(View.VISIBLE);
                                }
                                if (Utils.isValidContextForGlide(ProductPageActivity.this)) {
                                    Glide.with(ProductPageActivity.this)
                                            .setDefaultRequestOptions(Utils.getDisplaySpacePlaceHolder())
                                            .load(productMetadata.getCoverImageUrl())
                                            .error(R.drawable.placeholder_space_community_cards)
                                            .into(productCoverImageView);
                                }
                                if (Utils.isValidContextForGlide(ProductPageActivity.this)) {
                                    Glide.with(ProductPageActivity.this)
                                            .load(productMetadata.getImageUrl())
                                            .placeholder(R.drawable.default_profile_image)
                                            .error(R.drawable.default_profile_image)
                                            .into(productImageView);
                                }
                                try {
                                    // When Util.isShowCOC() is true, the system-generated notice
                                    // is shown and its contact link opens the same help page and
                                    // trk_help event as the report popup; otherwise the notice is
                                    // hidden.
                                    if (Util.isShowCOC()) {
                                        systemGeneratedTextLayout.setVisibility(View.VISIBLE);
                                        systemGeneratedTextView.setText(Util.getSystemGeneratedContentCreationText());
                                        contactUsTextView.setOnClickListener(v -> {
                                            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                                            final String urlString = Util.buildUrl(Util.getSpaceHelpUrl());
                                            CustomTabActivityHelper.openCustomTab(ProductPageActivity.this, customTabsIntent,
                                                    Uri.parse(urlString), new WebviewFallback());
                                            Bundle eventBundle = new Bundle();
                                            eventBundle.putString("origin", getPageName());
                                            AnalyticsHelper.getInstance().logEvent("trk_help", eventBundle);
                                        });
                                    } else {
                                        systemGeneratedTextLayout.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (productMetadata.getStats() != null) {
                                    // Counts are shortened by Util.shortCount; an empty result, or
                                    // missing stats, displays "0".
                                    if (!TextUtils.isEmpty(Util.shortCount(productMetadata.getStats().getFollowers()))) {
                                        productFollowersTextView.setText(Util.shortCount(productMetadata.getStats().getFollowers()));
                                    } else {
                                        productFollowersTextView.setText("0");
                                    }
                                    if (!TextUtils.isEmpty(Util.shortCount(productMetadata.getStats().getPosts()))) {
                                        productPostsTextView.setText(Util.shortCount(productMetadata.getStats().getPosts()));
                                    } else {
                                        productPostsTextView.setText("0");
                                    }
                                } else {
                                    productFollowersTextView.setText("0");
                                    productPostsTextView.setText("0");
                                }
                                if (!TextUtils.isEmpty(productMetadata.getDescription())) {
                                    if (productAboutTextView != null) {
                                        productAboutTextView.setVisibility(View.VISIBLE);
                                        TypefaceUtils.setFontRegular(productAboutTextView, ProductPageActivity.this);
                                        // Long descriptions get a collapsible "...more"/"...less"
                                        // toggle in the blue color, with the HTML description
                                        // rendered by Utils.setHtmlText.
                                        new ReadMoreOption.Builder(ProductPageActivity.this)
                                                .textLengthType(3)
                                                .textLength(2)
                                                .moreLabel("...more")
                                                .lessLabel("...less")
                                                .moreLabelColor(getResources().getColor(R.color.blue_color))
                                                .lessLabelColor(getResources().getColor(R.color.blue_color))
                                                .labelUnderLine(false)
                                                .expandAnimation(true)
                                                .build()
                                                .addReadMoreTo(productAboutTextView, Utils.setHtmlText(productMetadata.getDescription()), getPageName(),productMetadata.getLabelName(),productMetadata.getDescription());
                                    }
                                } else {
                                    productAboutTextView.setVisibility(View.GONE);
                                }
                                // Title uses the label, else the English label, prefixed with "#"
                                // when Util.isShowHashTagForProduct() is true, e.g. "Widget"
                                // becomes "#Widget".
                                if (!TextUtils.isEmpty(productMetadata.getLabelName())) {
                                    if (Util.isShowHashTagForProduct()) {
                                        productNameTextView.setText("#" + productMetadata.getLabelName());
                                    } else {
                                        productNameTextView.setText(productMetadata.getLabelName());
                                    }
                                } else if (!TextUtils.isEmpty(productMetadata.getEnglishLabelName())) {
                                    if (Util.isShowHashTagForProduct()) {
                                        productNameTextView.setText("#" + productMetadata.getEnglishLabelName());
                                    } else {
                                        productNameTextView.setText(productMetadata.getEnglishLabelName());
                                    }
                                }
                                if (productMetadata.getCompany() != null) {
                                    if (Utils.isValidContextForGlide(ProductPageActivity.this)) {
                                        Glide.with(ProductPageActivity.this)
                                                .load(productMetadata.getCompany().getIconUrl())
                                                .placeholder(R.drawable.default_profile_image)
                                                .error(R.drawable.default_profile_image)
                                                .into(productCompanyLogoImageView);
                                    }
                                    if (!TextUtils.isEmpty(productMetadata.getCompany().getLabelName())) {
                                        productCompanyNameTextView.setText(productMetadata.getCompany().getLabelName());
                                    } else if (!TextUtils.isEmpty(productMetadata.getCompany().getEnglishLabelName())) {
                                        productCompanyNameTextView.setText(productMetadata.getCompany().getEnglishLabelName());
                                    }
                                    // Tapping the company row opens that company's page only when
                                    // the company has a non-empty id.
                                    productCompanyLayoutView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (!TextUtils.isEmpty(productMetadata.getCompany().getId())) {
                                                Intent intent = new Intent(ProductPageActivity.this, CompanyPageActivity.class);
                                                intent.putExtra("id", productMetadata.getCompany().getId());
                                                intent.putExtra("name", productMetadata.getCompany().getLabelName());
                                                intent.putExtra("image.url", productMetadata.getCompany().getImageUrl());
                                                intent.putExtra("source.page", getPageName());
                                                intent.putExtra("origin_previous", getPageName());
                                                startActivity(intent);
                                                if (!Util.isNotchDevice(ProductPageActivity.this)) {
                                                    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                                                }
                                            }
                                        }
                                    });
                                }
                                // Rank comes from the first trend entry and defaults to 0. The
                                // trending row is hidden when Util.hasCOC() is true or the rank is
                                // not positive; rank 3 shows " #3" and opens the products list on
                                // tap.
                                int rank = 0;
                                if ((productMetadata.getTrends() != null) && (productMetadata.getTrends().size() > 0)) {
                                    rank = productMetadata.getTrends().get(0).getRank();
                                }
                                if (Util.hasCOC() || rank <= 0) {
                                    trendingAtlayoutView.setVisibility(View.GONE);
                                    verticalLineView.setVisibility(View.GONE);
                                } else {
                                    trendingAtlayoutView.setVisibility(View.VISIBLE);
                                    verticalLineView.setVisibility(View.VISIBLE);
                                    rankTextView.setText(" #" + rank);
                                    trendingAtlayoutView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(ProductPageActivity.this, ProductsListActivity.class);
                                            intent.putExtra("source.page", getPageName());
                                            intent.putExtra("type", "product");
                                            intent.putExtra("space.id", spaceId);
                                            intent.putExtra("company.id", companyId);
                                            intent.putExtra("origin_previous", getPageName());
                                            startActivity(intent);
                                            if (!Util.isNotchDevice(ProductPageActivity.this)) {
                                                overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                                            }
                                        }
                                    });
                                }
                                if ((productMetadata.getFunction() != null) && !TextUtils.isEmpty(productMetadata.getFunction().getLabelName())) {
                                    productTypeTextView.setVisibility(View.VISIBLE);
                                    productTypeTextView.setText(productMetadata.getFunction().getLabelName());
                                } else {
                                    productTypeTextView.setVisibility(View.GONE);
                                }
                                // Each non-empty location part becomes its own clickable link to
                                // its constituency, district or state page. The constituency and
                                // district get a trailing spaced vertical bar while the state,
                                // always last, gets none. A null location hides the whole
                                // locations row.
                                if (productMetadata.getLocation() != null) {
                                    String verticalLine = getString(R.string.vertical_line);
                                    if (!TextUtils.isEmpty(productMetadata.getLocation().getConstituencyName())) {
                                        productConstituencyNameTextView.setVisibility(View.VISIBLE);
                                        productConstituencyNameTextView.setText(productMetadata.getLocation().getConstituencyName() + " " + verticalLine + " ");
                                        productConstituencyNameTextView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(ProductPageActivity.this, SpaceConstituencyPageActivity.class);
                                                intent.putExtra("constituency.id", productMetadata.getLocation().getConstituencyId());
                                                intent.putExtra("source.page", getPageName());
                                                intent.putExtra("origin_previous", getPageName());
                                                startActivity(intent);
                                                if (!Util.isNotchDevice(ProductPageActivity.this)) {
                                                    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                                                }
                                            }
                                        });
                                    } else {
                                        productConstituencyNameTextView.setVisibility(View.GONE);
                                    }
                                    if (!TextUtils.isEmpty(productMetadata.getLocation().getDistrictName())) {
                                        productDistrictNameTextView.setVisibility(View.VISIBLE);
                                        productDistrictNameTextView.setText(productMetadata.getLocation().getDistrictName() + " " + verticalLine + " ");
                                        productDistrictNameTextView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(ProductPageActivity.this, SpaceDistrictPageActivity.class);
                                                intent.putExtra("district.id", productMetadata.getLocation().getDistrictId());
                                                intent.putExtra("source.page", getPageName());
                                                intent.putExtra("origin_previous", getPageName());
                                                startActivity(intent);
                                                if (!Util.isNotchDevice(ProductPageActivity.this)) {
                                                    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                                                }
                                            }
                                        });
                                    } else {
                                        productDistrictNameTextView.setVisibility(View.GONE);
                                    }
                                    if (!TextUtils.isEmpty(productMetadata.getLocation().getStateName())) {
                                        productStateNameTextView.setVisibility(View.VISIBLE);
                                        productStateNameTextView.setText(productMetadata.getLocation().getStateName());
                                        productStateNameTextView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(ProductPageActivity.this, SpaceStatePageActivity.class);
                                                intent.putExtra("state.id", productMetadata.getLocation().getStateId());
                                                intent.putExtra("source.page", getPageName());
                                                intent.putExtra("origin_previous", getPageName());
                                                startActivity(intent);
                                                if (!Util.isNotchDevice(ProductPageActivity.this)) {
                                                    overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                                                }
                                            }
                                        });
                                    } else {
                                        productStateNameTextView.setVisibility(View.GONE);
                                    }
                                } else {
                                    locationsLayoutView.setVisibility(View.GONE);
                                }
                                // Properties are shown in a horizontal list with nested scrolling
                                // off so it does not take scroll gestures from the page; with no
                                // properties the list is hidden.
                                if (productMetadata.getProperties() != null) {
                                    propertiesRecyclerView.setHasFixedSize(true);
                                    propertiesRecyclerView.setNestedScrollingEnabled(false);
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ProductPageActivity.this, LinearLayoutManager.HORIZONTAL, false);
                                    propertiesRecyclerView.setLayoutManager(linearLayoutManager);
                                    PropertiesItemRecyclerViewAdapter propertiesItemRecyclerViewAdapter = new PropertiesItemRecyclerViewAdapter(ProductPageActivity.this, productMetadata.getProperties(), getPageName());
                                    propertiesRecyclerView.setAdapter(propertiesItemRecyclerViewAdapter);
                                } else {
                                    propertiesRecyclerView.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            if (metaDataFetchProgressBar != null) {
                                metaDataFetchProgressBar.setVisibility(View.GONE);
                            }
                            if (headerLayoutView != null) {
                                headerLayoutView.setVisibility(View.GONE);
                            }
                            if (buttonsLayoutView != null) {
                                buttonsLayoutView.setVisibility(View.GONE);
                            }
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // On a request error all four areas are hidden: progress, header, buttons and details.
            @Override
            public void onErrorResponse(VolleyError error) {
                if (metaDataFetchProgressBar != null) {
                    metaDataFetchProgressBar.setVisibility(View.GONE);
                }
                if (headerLayoutView != null) {
                    headerLayoutView.setVisibility(View.GONE);
                }
                if (buttonsLayoutView != null) {
                    buttonsLayoutView.setVisibility(View.GONE);
                }
                if (detailsLayoutView != null) {
                    detailsLayoutView.setVisibility(View.GONE);
                }
            }
        });
        jsonObjectRequest.fire();
    }

    /**
     * Unregisters the receivers registered in onResume. Unregistering one that is not registered
     * throws, so the exception is caught and printed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            if(broadcastReceiver != null) {
                unregisterReceiver(broadcastReceiver);
            }
            if(savedBroadcastReceiver != null) {
                unregisterReceiver(savedBroadcastReceiver);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Both receivers are registered as not exported, so only broadcasts sent from within this app
     * reach them. Pairing with onPause means they listen only while the screen is in the
     * foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView("product", null);
        // Action names must match the ones the senders use: "DownloadFileService" for finished
        // video downloads and "SavedPost" for saved posts.
        ContextCompat.registerReceiver(this, broadcastReceiver, new IntentFilter("DownloadFileService"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, savedBroadcastReceiver, new IntentFilter("SavedPost"), ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    /**
     * The overload that takes the topics NextBatch type returns no payload here; this class builds
     * its body in the recommendation-service overload above.
     */
    @Override
    public JSONObject getMainFeedAPIPayload(com.sylalix.mobile.topics.NextBatch batchFrom) {
        return null;
    }

    /**
     * No alternate feed URL is provided, for any user id.
     */
    @Override
    public String getAlternateFeedListUrl(String userId) {
        return null;
    }

    /**
     * Fixed positions consumed by the base activity: the competitors position is 0, and the first
     * interleaved list starts at 2 and repeats every 2.
     */
    @Override
    public int getProductCompetitorsPosition() {
        return 0;
    }

    @Override
    public int getInterleaveFeedList1StartPosition() {
        return 2;
    }

    @Override
    public int getInterleaveFeedList1Interval() {
        return 2;
    }
}
