/*
 * Shows a referral screen where the user shares an invite link through WhatsApp, the system
 * chooser or the clipboard. onCreate reads the intent extras, builds the collapsing header and
 * records this member as a referrer. It then asks a server to shorten the deep link; the short
 * link it stores in shortDeepLinkUrl must be present before any invite button works. The share
 * paths download the share image with Glide into a cache file and send it through a FileProvider
 * URI, falling back to plain text. resetPoints records the title's start and end positions, and
 * translationView moves between them as the app bar offset changes.
 */
package com.sylalix.mobile.newspayu;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.collapsingbar.AppBarStateChangeListener;
import com.sylalix.mobile.customviews.chromecustomtabs.CustomTabActivityHelper;
import com.sylalix.mobile.customviews.chromecustomtabs.WebviewFallback;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Referrer;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field below is filled once from the intent extras in onCreate, then read by the share,
 * help-link and analytics paths.
 */
public class ReferAndEarnActivity extends BaseAppCompatActivity {

    /**
     * Used as the analytics origin, as the prefix of the screen name in onResume, and as the
     * return value of getPageName.
     */
    public static final String PAGE_NAME = "refer_and_earn";
    private static final String SCREEN_NAME =
            ReferAndEarnActivity.class.getSimpleName();
    /**
     * Created in setUpAppBar. resetPoints reads its current offset, so setUpViews must run before
     * the resetPoints that setUpData posts.
     */
    private AppBarStateChangeListener mAppBarStateChangeListener;

    @BindView(R.id.share_footer_view)
    CardView footerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView titleTextView;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitleView;

    @BindView(R.id.header_image)
    ImageView backgroundImageView;

    @BindView(R.id.promo_title)
    TextView promoTitleView;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.view_container)
    View mContainerView;

    /**
     * Expanded title size in pixels, read in setUpViews before translationView first changes the
     * text size. Every interpolation starts from this value.
     */
    private float mTitleTextSize;
    private String topicTitle;
    private String backGroundImageUrl;
    private String sourcePage;
    private String shareImageUrl;

    /**
     * Screen x and y of the toolbar title, the point the big title moves toward.
     * mTitleTextViewPoint holds the title's layout origin with its translation removed.
     */
    private float[] mToolbarTextPoint = new float[2];
    private float[] mTitleTextViewPoint = new float[2];
    /**
     * When true, onCreate shows promoTitle, or a default string, in the promo title view.
     */
    private boolean isAppShare;
    private String url;
    private String mobileNumber;

    private String promoId;
    private String promoTitle;
    private String shareText;
    private String mTitle;
    private String helpUrl;
    private String type;
    /**
     * Set only by the deep link response. While it is null or empty, inviteClickView refuses to
     * share and asks for a new link.
     */
    private String shortDeepLinkUrl;
    /**
     * These three values go into the long deep link. pushReferrerData reuses the campaign and
     * source but uses its own medium, "app_install".
     */
    private String utmCampaign = "referral";
    private String utmMedium = "share";
    private String utmSource = "inapp";

    /**
     * Puts linkText on the clipboard as a plain-text clip labelled "Source Text", then confirms
     * with a toast.
     */
    private void copyToLinkClipBoard(String linkText, String reference) {
        ClipboardManager clipboard = (ClipboardManager)
                getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Source Text", linkText);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Copied the link and ready to paste", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the long deep link from the member's device and member ids, cleans it and posts it as
     * {"url": ...} to the deeplink endpoint. The call is asynchronous, so shortDeepLinkUrl stays
     * empty until the response's "deeplink" field arrives. Network errors and JSON errors are only
     * printed.
     */
    private void generateDeepLink() {
        try {
            Member member = UserSharedPref.getInstance().getMemberProfile();
            // Used for both ids when no member profile is stored.
            String deviceId = "2";
            String memberId = "2";
            if (member != null) {
                deviceId = member.getDeviceId();
                memberId = member.getId();
            }
            String deepLinkUrl = Util.getAppShareDeepLinkUrl();
            String deepLink = Utils.getDeepLinkUrl(deepLinkUrl, deviceId, memberId, promoId, utmCampaign, utmMedium, utmSource);
            String url = Utils.getCleanURL(deepLink);
            JSONObject obj = new JSONObject();
            obj.put("url", url);
            String deepLinkApi = Util.appendApiKey(Util.buildUrl("https://api.newsapp.example/pvrest-2/restapi/utils/deeplink"));
            VolleyJsonObjectRequest jsonRequest = new VolleyJsonObjectRequest(Request.Method.POST,
                    deepLinkApi,
                    obj,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            if (response != null) {
                                try {
                                    // getString throws JSONException when the key is missing. The
                                    // catch below handles it and leaves the earlier value in
                                    // place.
                                    shortDeepLinkUrl = response.getString("deeplink");
                                    if (TextUtils.isEmpty(shortDeepLinkUrl)) {
                                        Toast.makeText(ReferAndEarnActivity.this, "Copied Link!", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                }
            });
            jsonRequest.fireOneTime();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only for a stored member with a non-empty id. It records that member as the referrer
     * and hands the record to Utils.pushReferrerData along with the member and device ids.
     */
    private void pushReferrerData() {
        Member member = UserSharedPref.getInstance().getMemberProfile();
        if (member != null && !TextUtils.isEmpty(member.getId())) {
            Referrer referrer = new Referrer();
            referrer.setReferrerId(member.getId());
            referrer.setUtmCampaign(utmCampaign);
            referrer.setUtmMedium("app_install");
            referrer.setUtmSource(utmSource);
            referrer.setPromoId(promoId);
            Utils.pushReferrerData(referrer, member.getId(), member.getDeviceId());
        }
    }


    /**
     * Records both anchor points for translationView. The title's position has its current
     * translation subtracted, so the result is its layout origin even part-way through the
     * collapse. The x value also removes half the width gained between the current and expanded
     * text size when the toolbar title is wider than the current text. For example, expanded width
     * 300, current width 200 and toolbar width 250 give a correction of (300-200)/2 = 50.
     */
    private void resetPoints(boolean force) {
        // Read before measuring, so a forced redraw reapplies the offset that was current when
        // this call began.
        final float progress = mAppBarStateChangeListener.getCurrentOffset();
        int[] pos = new int[2];
        toolbarTitleView.getLocationOnScreen(pos);
        mToolbarTextPoint[0] = pos[0];
        mToolbarTextPoint[1] = pos[1];

        // Works on a copy so the title's own paint keeps its size. tmpTextWidth is measured at the
        // current, possibly shrunk size; textWidth at the expanded size.
        Paint paint = new Paint(titleTextView.getPaint());
        float tmpTextWidth = com.sylalix.mobile.community.collapsingbar.Utils.getTextWidth(paint, titleTextView
                .getText().toString());
        paint.setTextSize(mTitleTextSize);
        float textWidth = com.sylalix.mobile.community.collapsingbar.Utils.getTextWidth(paint, titleTextView
                .getText().toString());
        pos = new int[2];
        titleTextView.getLocationOnScreen(pos);
        mTitleTextViewPoint[0] = pos[0] - titleTextView.getTranslationX()
                - (toolbarTitleView.getWidth() > tmpTextWidth
                ? ((textWidth - tmpTextWidth) / 2f) : 0);
        mTitleTextViewPoint[1] = pos[1] - titleTextView.getTranslationY();

        // Only setUpData forces this. The posted translationView redraws the title against the new
        // points on a later message.
        if (force) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    translationView(progress);
                }
            });
        }
    }

    /**
     * Passes each offset change to translationView and ignores state changes. translationView
     * treats the offset as a collapse fraction: 0 is expanded and 1 is fully collapsed.
     */
    private void setUpAppBar() {
        mAppBarStateChangeListener = new AppBarStateChangeListener() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
            }

            @Override
            public void onOffsetChanged(State state, float offset) {
                translationView(offset);
            }
        };
        appBarLayout.addOnOffsetChangedListener(mAppBarStateChangeListener);
    }

    /**
     * Loads the header image only when Utils.isValidContextForGlide allows it, with the same
     * placeholder for loading and error. The title text is set only when one was passed in.
     */
    private void setUpData() {
        if (Utils.isValidContextForGlide(this)) {
            RequestBuilder<Drawable> selfRequestBuilder = Glide.with(this).load(backGroundImageUrl)
                    .placeholder(R.drawable.placeholder_community_cards);
            selfRequestBuilder.error(R.drawable.placeholder_community_cards)
                    .into(backgroundImageView);
        }
        if (!TextUtils.isEmpty(topicTitle)) {
            titleTextView.setText(topicTitle);
        }
        // Posted to the title view so its position is read after the current layout work, not
        // during onCreate.
        titleTextView.post(new Runnable() {
            @Override
            public void run() {
                resetPoints(true);
            }
        });

    }

    private void setUpToolbar() {
        // Sets the header to a 16:9 shape. For a 1080-pixel-wide screen, 1080*9/16 = 607 after
        // integer division.
        int height = com.sylalix.mobile.community.collapsingbar.Utils.getDisplayMetrics(this).widthPixels * 9 / 16;
        appBarLayout.getLayoutParams().height = height;
        appBarLayout.requestLayout();
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The built-in title is hidden because the screen draws its own title views.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Captures the expanded text size before the app bar listener exists, so no offset change can
     * shrink the title before it is read.
     */
    private void setUpViews() {
        mTitleTextSize = titleTextView.getTextSize();
        setUpToolbar();
        setUpAppBar();
    }

    /**
     * Downloads shareImageUrl as a bitmap and writes it as a quality-100 JPEG to images/image.jpg
     * in the cache directory, then opens the chooser. If the load fails, the old file is deleted
     * so a stale image is not sent. Without a valid Glide context it shares at once with whatever
     * file already exists.
     */
    private void shareToOthers(final String title, String packageName) {
        if (Utils.isValidContextForGlide(this)) {
            Glide.with(this)
                    .asBitmap()
                    .load(shareImageUrl)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            try {

                                File file = new File(getCacheDir(), "images");
                                file.mkdirs();

                                FileOutputStream fos = new FileOutputStream(file + "/image.jpg");


                                resource.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Runs even if writing the file failed. startShareToOthers decides
                            // between image and text by checking whether the file exists.
                            startShareToOthers(title);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            new File(new File(getCacheDir(), "images"), "image.jpg").delete();
                            startShareToOthers(title);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        } else {
            startShareToOthers(title);
        }
    }

    /**
     * Prefixes the optional share text to the link. For example, shareText "Join me" and link L
     * become "Join me - L". The image is attached only when the cache file exists; otherwise the
     * type is text/plain. Any exception, such as one from getUriForFile, ends the share with no
     * message.
     */
    private void startShareToOthers(String title) {
        try {
            if (!TextUtils.isEmpty(shareText)) {
                title = shareText + " - " + title;
            }

            File imagePath = new File(getCacheDir(), "images");
            File imageLocation = new File(imagePath, "image.jpg");

            // The authority comes from a string resource. getUriForFile requires this file's
            // directory to be set up for that provider.
            Uri uri = FileProvider.getUriForFile(this, getString(R.string.file_provider_authority), imageLocation);

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Lets the receiving app read the content URI of the cached image.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(uri, getContentResolver().getType(uri));

            if (imageLocation.exists()) {
                // setType replaces the type and data set by setDataAndType above. The image
                // reaches the receiver through EXTRA_STREAM.
                shareIntent.setType("image/jpeg");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            } else {
                shareIntent.setType("text/plain");
            }
            // Opens the chooser as a separate document task in recents.
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            shareIntent.putExtra(Intent.EXTRA_TEXT, title);
            startActivity(Intent.createChooser(shareIntent, "Share with friends"));
        } catch (Exception e) {
        }
    }

    /**
     * Same download, write and delete steps as shareToOthers, but the result goes to
     * startShareToWhatsApp.
     */
    private void shareToWhatsApp(final String title, String packageName) {
        if (Utils.isValidContextForGlide(this)) {
            Glide.with(this)
                    .asBitmap()
                    .load(shareImageUrl)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            try {

                                File file = new File(getCacheDir(), "images");
                                file.mkdirs();

                                FileOutputStream fos = new FileOutputStream(file + "/image.jpg");


                                resource.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            startShareToWhatsApp(title);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            new File(new File(getCacheDir(), "images"), "image.jpg").delete();
                            startShareToWhatsApp(title);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        } else {
            startShareToWhatsApp(title);
        }
    }

    /**
     * Builds the same send intent as startShareToOthers and limits it to the WhatsApp package.
     * When the package is missing, the NameNotFoundException handler shows a toast and no chooser
     * opens. Other exceptions end the share with no message.
     */
    private void startShareToWhatsApp(String title) {
        PackageManager packageManager = getPackageManager();

        try {
            if (!TextUtils.isEmpty(shareText)) {
                title = shareText + " - " + title;
            }
            File imagePath = new File(getCacheDir(), "images");
            File imageLocation = new File(imagePath, "image.jpg");

            Uri uri = FileProvider.getUriForFile(this, getString(R.string.file_provider_authority), imageLocation);

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(uri, getContentResolver().getType(uri));
            shareIntent.putExtra(Intent.EXTRA_TEXT, title);
            if (imageLocation.exists()) {
                shareIntent.setType("image/jpeg");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            } else {
                shareIntent.setType("text/plain");
            }
            // Throws NameNotFoundException when WhatsApp is not installed
            if (packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA) != null) {
                shareIntent.setPackage("com.whatsapp");
            }
            // A chooser is still used even when the intent is limited to one package.
            startActivity(Intent.createChooser(shareIntent, "Share with"));
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "WhatsApp is not Installed. Click on More", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    // Scales and moves the title toward the toolbar title as the app bar collapses
    private void translationView(float percent) {
        // Linear interpolation of the text size. With an expanded size of 60px, a toolbar size of
        // 40px and percent 0.5, the result is 60 - 20*0.5 = 50px.
        float oldTextSize = mTitleTextSize;
        final float newTextSize = oldTextSize
                - (oldTextSize - toolbarTitleView.getTextSize()) * percent;

        // tmpTextWidth is measured at the interpolated size and textWidth at the expanded size.
        // They give the same centring correction as in resetPoints.
        Paint paint = new Paint(titleTextView.getPaint());
        paint.setTextSize(newTextSize);
        float tmpTextWidth = com.sylalix.mobile.community.collapsingbar.Utils.getTextWidth(paint, titleTextView
                .getText().toString());

        paint.setTextSize(mTitleTextSize);
        float textWidth = com.sylalix.mobile.community.collapsingbar.Utils.getTextWidth(paint, titleTextView
                .getText().toString());


        // Right-to-left applies if either the default locale or the container view is
        // right-to-left. Both anchor x values then move to the right edges of their views.
        boolean isRTL = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
                || mContainerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

        float mToolbarTextPointX = mToolbarTextPoint[0] + (isRTL ? toolbarTitleView.getWidth() : 0);
        float mTextViewPointX = mTitleTextViewPoint[0] + (isRTL ? titleTextView.getWidth() : 0);

        // Full horizontal distance to the toolbar title at full collapse, minus the centring
        // correction. It is then scaled by percent, so 0 gives no shift and 1 gives the full
        // shift.
        float x = (mToolbarTextPointX
                - mTextViewPointX
                - (toolbarTitleView.getWidth() > tmpTextWidth ? ((textWidth - tmpTextWidth) / 2f) : 0));


        float trans = x * percent;
        // Vertical distance between the two anchors, scaled the same way.
        float y = (mToolbarTextPoint[1] - mTitleTextViewPoint[1]) * percent;
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                newTextSize);
        titleTextView.setTranslationX(trans);
        titleTextView.setTranslationY(y);
    }

    /**
     * Applies the saved language as the default locale and as an override configuration before the
     * base context is attached. applyOverrideConfiguration throws if it is called after the
     * resources have been used.
     */
    @Override
    protected void attachBaseContext(Context base) {
        String localeStr = Util.getLocalizationString();// gets the language pref
        Locale locale = new Locale(localeStr);
        Locale.setDefault(locale);
        Configuration config = AppContext.getInstance().getResources().getConfiguration();
        config.setLocale(locale);
        applyOverrideConfiguration(config);
        super.attachBaseContext(base);
    }

    /**
     * When sourcePage equals "unknown", ignoring case, this first starts HomeActivity on a new,
     * cleared task with a tab selection and this page as origin_previous. The activity always
     * finishes. The custom transition is skipped on notch devices.
     */
    @OnClick(R.id.back_button_img_layout)
    public void backButtonClick() {
        if (!TextUtils.isEmpty(sourcePage) && sourcePage.equalsIgnoreCase("unknown")) {
            Intent launchIntent = new Intent(this, HomeActivity.class);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            launchIntent.putExtra("tab.selection", "vibe.tab");
            launchIntent.putExtra("origin_previous", getPageName());
            startActivity(launchIntent);
        }
        finish();
        if (!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }


    /**
     * Logs a custom-tab analytics event, then opens the help URL, built from helpUrl, the mobile
     * number and the type, in a Chrome Custom Tab with WebviewFallback passed as the fallback.
     */
    @OnClick(R.id.how_to_earn_layout)
    public void howToearnLayout() {
        Bundle params = new Bundle();
        params.putString("origin", PAGE_NAME);
        String eventName = AnalyticsUtil.getEventName("custom_tab_web_detail");
        AnalyticsHelper.getInstance().logEvent(eventName, params);
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        CustomTabActivityHelper.openCustomTab(this, customTabsIntent, Uri.parse(Utils.deriveWebviewUrl(helpUrl, mobileNumber, type)), new WebviewFallback());
    }

    /**
     * While the short link is still missing, this shows a toast and starts a new link request; the
     * user must tap again once it arrives. Both WhatsApp buttons use the same share path and
     * differ only in the event they log.
     */
    @OnClick({R.id.whatsapp_image_layout, R.id.more_share_image_layout, R.id.copy_to_link_image_layout, R.id.whatsapp_group_icon_layout})
    public void inviteClickView(View v) {
        Bundle params = new Bundle();
        params.putString("origin", PAGE_NAME);
        params.putString("action", "click");
        if (TextUtils.isEmpty(shortDeepLinkUrl)) {
            Toast.makeText(this, "Link is not ready yet, please try again", Toast.LENGTH_SHORT).show();
            generateDeepLink();
            return;
        }
        switch (v.getId()) {
            case R.id.copy_to_link_image_layout:
                AnalyticsHelper.getInstance().logEvent("trk_invite_copy_link", params);
                copyToLinkClipBoard(shortDeepLinkUrl, "link");
                break;
            case R.id.more_share_image_layout:
                AnalyticsHelper.getInstance().logEvent("trk_invite_more", params);
                shareToOthers(shortDeepLinkUrl, "other");
                break;
            case R.id.whatsapp_image_layout:
                AnalyticsHelper.getInstance().logEvent("trk_invite_whatsapp", params);
                shareToWhatsApp(shortDeepLinkUrl, "whatsapp");
                break;
            case R.id.whatsapp_group_icon_layout:
                AnalyticsHelper.getInstance().logEvent("trk_invite_group", params);
                shareToWhatsApp(shortDeepLinkUrl, "whatsapp");
                break;
            default:
                break;
        }
    }

    /**
     * The theme is chosen before super.onCreate and setContentView so the layout inflates with it.
     * Night mode 0 selects the day theme.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refere_and_earn);
        ButterKnife.bind(this);

        // The "key.title" extra fills both topicTitle, which is shown in the header, and mTitle,
        // which is used for analytics.
        if (getIntent() != null && getIntent().getExtras() != null) {
            sourcePage = getIntent().getStringExtra("source.page");
            topicTitle = getIntent().getStringExtra("key.title");
            backGroundImageUrl = getIntent().getStringExtra("background.image.url");
            Bundle extras = getIntent().getExtras();
            mTitle = extras.getString("key.title");
            url = extras.getString("link");
            mobileNumber = getIntent().getStringExtra("mobile.number");
            promoId = extras.getString("promo.id");
            isAppShare = extras.getBoolean("is.app.share");
            sourcePage= getIntent().getStringExtra("source.page");
            shareImageUrl = extras.getString("image.url");
            promoTitle = extras.getString("promo.title");
            shareText = extras.getString("share.text");
            helpUrl = getIntent().getStringExtra("help.url");
            type = getIntent().getStringExtra("type");
        }
        // setUpViews must come before setUpData because the posted resetPoints reads the listener.
        // The deep link is requested here so it is usually ready before the first tap.
        setUpViews();
        setUpData();
        pushReferrerData();
        generateDeepLink();
        // The promo title is shown only for app shares, with a default string when none was passed
        // in.
        if (isAppShare) {
            if (TextUtils.isEmpty(promoTitle)) {
                promoTitle = getString(R.string.share_with_friends);
            }
            promoTitleView.setText(promoTitle);
        }
    }

    /**
     * Logs a screen view on every resume. If Util.getLinkPart(url) returns "invite", the screen
     * name becomes "refer_and_earn_invite"; otherwise it is just PAGE_NAME.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String pageName = Util.getLinkPart(url);
        String screenName = PAGE_NAME;
        if (!TextUtils.isEmpty(pageName)) {
            screenName = PAGE_NAME + "_" + pageName;
        }
        Bundle bundle = new Bundle();
        bundle.putString("dim1", mTitle);
        bundle.putString("dim2", url);
        bundle.putString("origin", sourcePage);
        String eventName = Utils.getScreenName(screenName, null, null, null, null);
        AnalyticsHelper.getInstance().logScreenView(eventName, bundle);
    }

    /**
     * Records the anchor points again each time the window gains focus. Nothing moves until the
     * next offset change calls translationView.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus) {
            return;
        }
        resetPoints(false);
    }

    /**
     * Also sent as origin_previous when the back button opens HomeActivity.
     */
    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
