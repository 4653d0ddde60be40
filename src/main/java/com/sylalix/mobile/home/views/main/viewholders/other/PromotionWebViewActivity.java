/*
 * Shows a promotion page in a WebView and, when the intent marks it as an app share, reveals a
 * footer that lets the user share a short deep link. onCreate copies the intent extras into
 * fields, pushes referrer data and starts an asynchronous POST whose response later fills
 * shortDeepLinkUrl. onStart then loads the page with the mobile number and promo id added as query
 * parameters. Each share button logs an analytics event, downloads shareImageUrl with Glide into
 * images/image.jpg under the cache directory, and sends an ACTION_SEND intent that attaches that
 * file through a FileProvider. Sharing reads shortDeepLinkUrl as it stands, so a tap before the
 * POST returns passes null.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sylalix.mobile.BaseActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Referrer;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PromotionWebViewActivity extends BaseActivity {

    @BindView(R.id.progressbar)
    ProgressBar progressBarView;
    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.share_footer_view)
    CardView footerView;
    @BindView(R.id.promo_title)
    TextView promoTitleView;


    private String url;
    private String mobileNumber;
    private String promoId;
    private boolean isAppShare;
    private String sourcePage;
    private String shareImageUrl;
    private String mTitle;
    /**
     * Campaign, medium and source tags sent inside the deep link; pushReferrerData reuses the
     * campaign and source but sends its own medium value.
     */
    private String utmCampaign = "referral";
    private String utmMedium = "share";
    private String utmSource = "inapp";
    private String promoTitle;
    /**
     * Set only from the "deeplink" field of the POST response in generateDeepLink; it stays null
     * until that response arrives, and also when the request fails.
     */
    private String shortDeepLinkUrl;
    private String shareText;
    private static final String SCREEN_NAME = PromotionWebViewActivity.class.getSimpleName();
    public static final String PAGE_NAME = "promotion_web_detail";

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the chosen language before the base context attaches, so this activity's
        // resources resolve in that locale; it sets the JVM default locale too, and the
        // application's configuration is passed to applyOverrideConfiguration.
        String localName = Util.getLocalizationString();
        Locale locale = new Locale(localName);
        Locale.setDefault(locale);
        Configuration config = AppContext.getInstance().getResources().getConfiguration();
        config.setLocale(locale);
        applyOverrideConfiguration(config);
        super.attachBaseContext(newBase);
    }

    @OnClick(R.id.back_btn)
    public void backButtonView() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Calls finish explicitly after the default back handling, then swaps the exit animation
        // except on devices that Util.isNotchDevice reports.
        super.onBackPressed();
        finish();
        if(!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated views pick it up; night mode
        // value 0 selects the day theme and any other value selects the night theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0)
            setTheme(R.style.AppMainTheme);
        else
            setTheme(R.style.AppMainThemeNight);
        setContentView(R.layout.activity_promotion_webview);
        // Must follow setContentView because the bound views are looked up in the inflated layout.
        ButterKnife.bind(this);
        // Without extras every field stays null and isAppShare stays false, so loadUrl loads
        // nothing and the footer never appears.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            mTitle = extras.getString("key.title");
            url = extras.getString("link");
            mobileNumber = getIntent().getStringExtra("mobile.number");
            promoId = extras.getString("promo.id");
            isAppShare = extras.getBoolean("is.app.share");
            sourcePage = getIntent().getStringExtra("source.page");
            shareImageUrl = extras.getString("image.url");
            promoTitle = extras.getString("promo.title");
            shareText = extras.getString("share.text");
        }
        pushReferrerData();
        // The request is asynchronous, so shortDeepLinkUrl is filled some time after onCreate
        // returns.
        generateDeepLink();
    }

    @OnClick({R.id.whatsapp_group_icon_layout, R.id.whatsapp_image_layout, R.id.copy_to_link_image_layout,
            R.id.more_share_image_layout})
    public void inviteClickView(View view) {
        // Both WhatsApp layouts take the same path and differ only in the event name logged; every
        // branch passes shortDeepLinkUrl in whatever state it is in.
        Bundle eventParams = new Bundle();
        eventParams.putString("origin", PAGE_NAME);
        eventParams.putString("action", "click");
        switch (view.getId()) {
            case R.id.whatsapp_group_icon_layout:
                AnalyticsHelper.getInstance().logEvent("trk_invite_group", eventParams);
                shareToWhatsApp(shortDeepLinkUrl,"whatsapp");
                break;
            case R.id.whatsapp_image_layout:
                AnalyticsHelper.getInstance().logEvent("trk_invite_whatsapp", eventParams);
                shareToWhatsApp(shortDeepLinkUrl,"whatsapp");
                break;
            case R.id.copy_to_link_image_layout:
                AnalyticsHelper.getInstance().logEvent("trk_invite_copy_link", eventParams);
                copyToLinkClipBoard(shortDeepLinkUrl, "link");
                break;
            case R.id.more_share_image_layout:
                AnalyticsHelper.getInstance().logEvent("trk_invite_more", eventParams);
                shareToOthers(shortDeepLinkUrl, "other");
                break;

        }
    }

    private void shareToOthers(String shortDeepLinkUrl, String other) {
        // Refreshes the cached share image before opening the chooser; a loaded image, a failed
        // load and a context that Glide cannot use all end in sendShareToOthers, so the share goes
        // out in each case.
        if (Utils.isValidContextForGlide(this)) {
            Glide.with(this).asBitmap().load(
                    shareImageUrl).into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }

                @Override
                public void onResourceReady(@NonNull  Bitmap resource,
                                            @Nullable Transition<? super Bitmap> transition) {
                    try {
                        // Writes the bitmap as a JPEG at quality 100 to images/image.jpg in the
                        // cache, the same path sendShareToOthers attaches; a write error is only
                        // printed and the share still proceeds.
                        File file = new File(
                                getCacheDir(), "images");
                        file.mkdirs();
                        FileOutputStream fOut = new FileOutputStream(file + "/image.jpg");
                        resource.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                        fOut.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    sendShareToOthers(shortDeepLinkUrl);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // The share still proceeds on a failed download and attaches the same cache
                    // path.
                    sendShareToOthers(shortDeepLinkUrl);
                }
            });
        } else {
            sendShareToOthers(shortDeepLinkUrl);
        }
    }

    private void sendShareToOthers(String shortDeepLinkUrl) {
        try {
            // With share text "Join now" and link L the message is "Join now - L"; with empty
            // share text it is the link alone.
            String shareMessage = shortDeepLinkUrl;
            if(!TextUtils.isEmpty(shareText)) {
                shareMessage = shareText + " - " + shortDeepLinkUrl;
            }
            File imagePath = new File(getCacheDir(), "images");
            File image = new File(imagePath, "image.jpg");
            android.net.Uri contentUri = null;
            // The URI is built from the FileProvider authority in resources; FileProvider throws
            // when the file lies outside that provider's configured paths, and the empty catch
            // below then ends the method without a share.
            contentUri = FileProvider.getUriForFile(this,
                    getString(R.string.file_provider_authority), image);
            Intent shareIntent = new Intent();
            shareIntent.setAction(android.content.Intent.ACTION_SEND);
            // Lets the receiving app read the content URI without having its own access to this
            // app's cache.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            // Intent.setType clears the data URI set just above and keeps only the JPEG type, so
            // the image reaches the receiver through EXTRA_STREAM.
            if(contentUri!=null) {
                shareIntent.setType("image/jpeg");
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            }
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(shareIntent, "Share with friends"));
        } catch (Exception e) {
        }
    }

    private void shareToWhatsApp(String shortDeepLinkUrl, String socialPlatform) {
        // Uses the same download-then-send flow as shareToOthers and ends in sendShareToWhatsApp
        // on success, on failure, or when Glide cannot use this context.
        if (Utils.isValidContextForGlide(this)) {
            Glide.with(this).asBitmap().load(shareImageUrl).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    try {
                        File file = new File(getCacheDir(), "images");
                        file.mkdirs();
                        FileOutputStream fOut = new FileOutputStream(file + "/image.jpg");
                        resource.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                        fOut.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    sendShareToWhatsApp(shortDeepLinkUrl);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    sendShareToWhatsApp(shortDeepLinkUrl);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        } else {
            sendShareToWhatsApp(shortDeepLinkUrl);
        }
    }

    private void sendShareToWhatsApp(String shortDeepLinkUrl) {
        PackageManager pm = this.getPackageManager();
        try {
            File imagePath = new File(getCacheDir(), "images");
            File image = new File(imagePath, "image.jpg");
            android.net.Uri contentUri = null;
            contentUri = FileProvider.getUriForFile(this,
                    getString(R.string.file_provider_authority), image);
            // Uses the same message rule as the generic share, for example "Join now - L", or only
            // L when the share text is empty.
            String shareMessage = !TextUtils.isEmpty(shareText) ? shareText + " - " + shortDeepLinkUrl : shortDeepLinkUrl;
            Intent shareIntent = new Intent();
            shareIntent.setAction(android.content.Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            if(contentUri!=null) {
                shareIntent.setType("image/jpeg");
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            }
            // getPackageInfo throws NameNotFoundException when com.whatsapp is not installed,
            // which leads to the toast below instead of a chooser; when it is found, setPackage
            // limits the chooser to that app.
            PackageInfo info = pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            if (info != null) {
                shareIntent.setPackage("com.whatsapp");
            }
            startActivity(Intent.createChooser(shareIntent, "Share with"));
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "WhatsApp is not Installed. Click on More", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    private void copyToLinkClipBoard(String shortDeepLinkUrl, String shareType) {
        // Copies the link as plain text and confirms with a toast, which is shown whether or not
        // the link has been created yet.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData;
        clipData = ClipData.newPlainText("Source Text", shortDeepLinkUrl);
        clipboard.setPrimaryClip(clipData);
        Toast.makeText(this, "Copied the link and ready to paste", Toast.LENGTH_SHORT).show();
    }

    private void generateDeepLink() {
        // Builds a long deep link that carries the device id, member id, promo id and utm tags,
        // cleans it, and POSTs it as a "url" field to the deeplink endpoint with the API key
        // appended. The short link comes back in the "deeplink" field. Without a stored member
        // profile, both ids fall back to the literal "2".
        try {
            Member memberInfo = UserSharedPref.getInstance().getMemberProfile();
            String deviceId = "2";
            String memberId = "2";
            if (memberInfo != null) {
                deviceId = memberInfo.getDeviceId();
                memberId = memberInfo.getId();
            }

            JSONObject param = new JSONObject();
            param.put("url", Utils.getCleanURL(Utils.getDeepLinkUrl(Util.getAppShareDeepLinkUrl(), deviceId, memberId, promoId, utmCampaign, utmMedium, utmSource)));
            String finalUrl = Util.appendApiKey(Util.buildUrl("https://api.sharehub.example/rest-2/restapi/utils/deeplink"));
            VolleyJsonObjectRequest shareAnalyticsRequest = new VolleyJsonObjectRequest(Request.Method.POST, finalUrl, param, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject result) {
                    if (result != null) {
                        try {
                            // getString throws when the key is missing; that JSONException is
                            // printed and shortDeepLinkUrl keeps its previous value.
                            shortDeepLinkUrl = result.getString("deeplink");
                            if (TextUtils.isEmpty(shortDeepLinkUrl)) {
                                Toast.makeText(PromotionWebViewActivity.this, "Copied Link!", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // shortDeepLinkUrl stays unchanged here, so shares made after an error send
                    // whatever it already held, null on a first attempt.
                    Toast.makeText(PromotionWebViewActivity.this, "Unable to create the share link", Toast.LENGTH_SHORT).show();
                }
            });
            shareAnalyticsRequest.fireOneTime();
        } catch (JSONException e) {
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Releases the WebView before the activity is torn down.
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Screen name is PAGE_NAME plus the path part from Util.getLinkPart; for example, a path
        // part "summer" gives promotion_web_detail_summer, and an empty part leaves plain
        // promotion_web_detail.
        String urlPath = Util.getLinkPart(url);
        String pageName = (!TextUtils.isEmpty(urlPath)) ? new StringBuilder(PAGE_NAME).append("_").append(urlPath).toString() : PAGE_NAME;
        Bundle bundle = new Bundle();
        bundle.putString("dim1", mTitle);
        bundle.putString("dim2", url);
        bundle.putString("origin", sourcePage);
        AnalyticsHelper.getInstance().logScreenView(Utils.getScreenName(pageName, null, null, null, null), bundle);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The page is loaded on every start because onStop blanks it; when offline, the progress
        // bar is hidden and a toast shown, and nothing is loaded.
        if(Util.isConnectedToNetwork(this)) {
            loadUrl();
        } else {
            if(progressBarView!=null) {
                progressBarView.setVisibility(View.GONE);
            }
            Toast.makeText(this, R.string.no_network, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Replaces the page while the activity is hidden so the promotion's scripts stop; onStart
        // loads it again.
        webView.loadUrl("about:blank");
    }

    private void loadUrl() {
        // Nothing happens for a null or empty url. Settings and the client are applied again on
        // each call, because onStart calls this every time.
        if (url != null && !url.isEmpty()) {
            progressBarView.setVisibility(View.VISIBLE);

            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setSupportZoom(true);
            // Uses a hardware layer on KitKat (API 19) and later, and a software layer below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } else {
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.setScrollbarFadingEnabled(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    if(progressBarView!=null) {
                        progressBarView.setVisibility(View.GONE);
                    }
                    if(isAppShare && footerView!=null) {
                        if(TextUtils.isEmpty(promoTitle)) {
                            promoTitle = getString(R.string.share_with_friends);
                        }
                        promoTitleView.setText(promoTitle);
                        footerView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // Hides the spinner on an error so it does not stay visible when
                    // onPageFinished gives no signal.
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    if(progressBarView!=null) {
                        progressBarView.setVisibility(View.GONE);
                    }
                }
            });
            // Each parameter is added only when non-empty; for example, with only promo id 42 the
            // list passed to Util.buildUrl holds just promoid=42.
            final List<NameValuePair> params = new ArrayList<>();
            if (!TextUtils.isEmpty(mobileNumber)) {
                params.add(Util.getNameValuePair("mobilenumber", mobileNumber));
            }
            if (!TextUtils.isEmpty(promoId)) {
                params.add(Util.getNameValuePair("promoid", promoId));
            }
            String fullUrl = Util.buildUrl(url, params);
            webView.loadUrl(fullUrl);
        }
    }

    private void pushReferrerData() {
        // Runs only for a member with a non-empty id. It records that member as the referrer for
        // this promo with medium app_install, and passes the member id and device id to
        // Utils.pushReferrerData.
        Member memberInfo = UserSharedPref.getInstance().getMemberProfile();
        if (memberInfo != null && !TextUtils.isEmpty(memberInfo.getId())) {
            Referrer referrer = new Referrer();
            referrer.setReferrerId(memberInfo.getId());
            referrer.setUtmCampaign(utmCampaign);
            referrer.setUtmMedium("app_install");
            referrer.setUtmSource(utmSource);
            referrer.setPromoId(promoId);
            Utils.pushReferrerData(referrer, memberInfo.getId(), memberInfo.getDeviceId());
        }
    }

}
