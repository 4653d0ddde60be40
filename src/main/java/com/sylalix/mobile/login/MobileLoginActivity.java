/*
 * Logs a user in by phone number and one-time code, then sends them on according to the
 * "mobile.login.type" extra. Tapping send_otp checks the number and posts it, with the device id,
 * to the requestotp endpoint. The reply's token is kept in the token field and the code entry
 * views are revealed. Entering six characters in the pin view calls verifyOtp, which posts the
 * token, the pin and the phoneNumber saved by requestOTP to the validate endpoint, so it relies on
 * an earlier OTP request for both values. A parsed Member is stored in UserSharedPref, and
 * navigateToNextActivity then opens the invite page, NearbyOOHActivity or NewsPayUActivity, or
 * returns RESULT_OK to the caller.
 */
package com.sylalix.mobile.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.customviews.chromecustomtabs.CustomTabActivityHelper;
import com.sylalix.mobile.customviews.chromecustomtabs.WebviewFallback;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.views.main.viewholders.other.PromotionWebViewActivity;
import com.sylalix.mobile.login.model.MobileLogin;
import com.sylalix.mobile.login.view.PinEntryEditTextView;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.newspayu.NewsPayUActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.spotdalog.LoaderDialog;
import com.sylalix.mobile.timeline.NearbyOOHActivity;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class MobileLoginActivity extends BaseAppCompatActivity {
    private Context mContext;
    private static final String SCREEN_NAME = MobileLoginActivity.class.getSimpleName();
    public static final String PAGE_NAME = "mobile_login";

    @BindView(R.id.back_btn)
    public ImageView backButton;
    @BindView(R.id.editMobileNumber)
    public EditText editMobileNumber;
    @BindView(R.id.send_otp)
    public TextView sendOTP;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.enter_otp_layout)
    public LinearLayout enterOTPLayout;
    @BindView(R.id.pinEntryEditText)
    public PinEntryEditTextView txtPinEntry;
    @BindView(R.id.otp_text_hint)
    public TextView OTPHintText;
    @BindView(R.id.sub_title)
    public TextView subTitleTextView;

    /**
     * Read from the "mobile.login.type" extra. It picks the title, the subtitle and the screen
     * opened after login; a null or unknown value ends in callIntent.
     */
    private String mobileLoginType;

    private LoaderDialog loaderDialog;

    /**
     * Set by requestOTP and sent again by verifyOtp, so edits to the field after the code is
     * requested are not sent with the pin.
     */
    private String phoneNumber = "";
    private String enteredOtp = "";
    private String otp = "";
    /**
     * Filled from the requestotp reply and sent back in the validate body; stays empty if that
     * reply carries no token.
     */
    private String token = "";
    /**
     * Invite link from the "link" extra, used by navigateToInviteWebView to choose between the
     * in-app page and a custom tab.
     */
    private String url;
    private String promoId;
    private String promoTitle;
    private String shareText;
    private String shareImageUrl;
    private boolean isAppShare;

    @Override
    protected void attachBaseContext(Context base) {
        String locale = Util.getLocalizationString();
        Locale newLocale = new Locale(locale);
        Locale.setDefault(newLocale);
        AppContext applicationContext = AppContext.getInstance();
        Configuration config = applicationContext.getResources().getConfiguration();
        config.setLocale(newLocale);
        applyOverrideConfiguration(config);
        super.attachBaseContext(base);
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        finish();
        // The exit animation is skipped on notch devices.
        if(!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
        super.onBackPressed();
    }

    @OnClick({R.id.send_otp, R.id.back_btn})
    public void onButtonClicked(View view){
        switch (view.getId()){
            case R.id.send_otp:
                // Only non-empty text that fails isValidMobile is stopped here; empty text goes on
                // to requestOTP's own checks.
                if(!TextUtils.isEmpty(editMobileNumber.getText().toString())&&!isValidMobile(editMobileNumber.getText().toString())){
                    return;
                }
                requestOTP();
                break;

            case R.id.back_btn:
                onBackPressed();
                break;
        }
    }

    private void navigateToNextActivity() {
        // "newspayu" is matched ignoring case here, but onCreate's title and subtitle checks are
        // case-sensitive. A value such as "NEWSPAYU" therefore routes to NewsPayUActivity without
        // getting that title.
        if("invite".equals(mobileLoginType)){
            navigateToInviteWebView();
        }else if("locad".equals(mobileLoginType)){
            navigateToNearbyOOHActivity();
        } else if ("newspayu".equalsIgnoreCase(mobileLoginType)) {
            navigateToNewsPayUActivity();
        }else{
            callIntent();
        }
    }

    private void callIntent() {
        // Returns the caller's own intent with RESULT_OK. Unlike onBackPressed, the animation here
        // is applied on notch devices too.
        setResult(Activity.RESULT_OK, this.getIntent());
        finish();
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is chosen before setContentView so the inflated layout uses it.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        mContext = MobileLoginActivity.this;
        // Bind your views
        setContentView(R.layout.activity_mobile_login);
        // Must follow setContentView so the bound views exist; editMobileNumber is used on the
        // next line.
        ButterKnife.bind(this);
        editMobileNumber.requestFocus();
        if (getIntent() != null) {
            mobileLoginType = getIntent().getStringExtra("mobile.login.type");
            url = getIntent().getStringExtra("link");
            promoId = getIntent().getStringExtra("promo.id");
            // Defaults to true when the caller does not pass it.
            isAppShare = getIntent().getBooleanExtra("is.app.share", true);
            shareImageUrl = getIntent().getStringExtra("image.url");
            promoTitle = getIntent().getStringExtra("promo.title");
            shareText = getIntent().getStringExtra("share.text");
        }
        // "signup" and "newspayu" share a title. Any other type keeps the title set in the layout.
        if("signup".equals(mobileLoginType)){
            title.setText(getResources().getString(R.string.please_enter_mobile_number));
        }else if("invite".equals(mobileLoginType)){
            title.setText(getResources().getString(R.string.please_login_for_invite));
        }else if ("locad".equals(mobileLoginType)) {
            title.setText(getResources().getString(R.string.please_login_for_locad));
        } else if ("newspayu".equals(mobileLoginType)) {
            title.setText(getResources().getString(R.string.please_enter_mobile_number));
        }
        // The subtitle shows only when the note flag is on and the type is "locad" or "newspayu";
        // every other case hides it.
        if(Util.isMobileLoginNoteTextEnabled()){
            subTitleTextView.setVisibility(View.VISIBLE);
            if ("locad".equals(mobileLoginType)) {
                // Html.fromHtml renders markup inside the string resource.
                subTitleTextView.setText(Html.fromHtml(getString(R.string.takephoto_and_earn_money_subtitle)));
            } else if ("newspayu".equals(mobileLoginType)) {
                subTitleTextView.setText(Html.fromHtml(getString(R.string.mobile_login_newspayu_subtitle)));
            } else {
                subTitleTextView.setVisibility(View.GONE);
            }
        }else{
            subTitleTextView.setVisibility(View.GONE);
        }
        TypefaceUtils.setFontRegular(sendOTP, this);
        // Clearing the transformation method shows the label exactly as written, not altered by a
        // style such as all-caps.
        sendOTP.setTransformationMethod(null);
        loaderDialog = LoaderDialog.getInstance();

        txtPinEntry.setOnPinEnteredListener(new PinEntryEditTextView.OnPinEnteredListener() {
            @Override
            public void onPinEntered(CharSequence str) {
                enteredOtp = str.toString();
                // verifyOtp is called only once six characters have been entered.
                if(!TextUtils.isEmpty(enteredOtp)&&enteredOtp.length()==6) {
                    verifyOtp();
                }
            }
        });
    }

    private void verifyOtp() {
        // An empty code clears the pin view and stops before any request.
        if(TextUtils.isEmpty(enteredOtp)) {
            txtPinEntry.setText(null);
            Toast.makeText(mContext, "Invalid OTP. Please try again", Toast.LENGTH_SHORT).show();
            return ;
        }
        if(!Util.isConnectedToNetwork(mContext)) {
            Toast.makeText(mContext, "Please check your internet connection", Toast.LENGTH_SHORT).show();
            return ;
        }
        // The loader is shown only if it is not already up, for example from the OTP request.
        if(!loaderDialog.isShowing()) {
            loaderDialog.showLoading(mContext);
        }
        Member member = UserSharedPref.getInstance().getMemberProfile();
        // "2" is sent only when no member profile is stored. The OTP request takes its device id
        // from AppContext.getCurrentDeviceId() instead.
        String deviceId = "2";
        if (member != null) {
            deviceId = member.getDeviceId();
        }

        // token and phoneNumber come from the earlier requestOTP call; without it both are still
        // empty strings.
        JSONObject mobileReqObj = new JSONObject();
        try {
            mobileReqObj.put("token", token);
            mobileReqObj.put("pin", enteredOtp);
            mobileReqObj.put("mobileNumber", phoneNumber);
            mobileReqObj.put("deviceId", deviceId);
            // With Android's org.json, putting null removes the key, so location, longitude and
            // latitude end up absent from the body.
            mobileReqObj.put("location", null);
            mobileReqObj.put("longitude", null);
            mobileReqObj.put("latitude", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        networkRequestForVerifyOtp(mobileReqObj);
    }

    private void networkRequestForVerifyOtp(JSONObject mobileReqObj) {
        String requestUrl = "https://api.localnews.example/pvrest-2/restapi/member/phoneauth/validate?" + Util.getDefaultParamsOld();
        // The API key is appended after the default query parameters.
        requestUrl = Util.appendApiKey(requestUrl);
        VolleyJsonObjectRequest requestObject = new VolleyJsonObjectRequest(
                Request.Method.POST, requestUrl, mobileReqObj,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (loaderDialog != null) {
                                loaderDialog.dismissLoader();
                            }
                            // The loader is already dismissed, so a null body only adds the
                            // failure toast.
                            if (response == null) {
                                Toast.makeText(mContext, "Failed to login", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Any exception from parsing or storing is caught below and only
                            // logged, so the user sees no toast in that case.
                            Member member = new com.google.gson.Gson().fromJson(response.toString(), Member.class);
                            if (member != null) {
                                UserSharedPref.getInstance().putMemberProfile(member);
                                // Records login type 4 next to the stored profile.
                                UserSharedPref.getInstance().putUserLogInType(4);
                                Toast.makeText(mContext, "Logged in successfully", Toast.LENGTH_SHORT).show();
                                navigateToNextActivity();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (loaderDialog != null) {
                            loaderDialog.dismissLoader();
                        }
                        // A connection toast appears when there is no HTTP response and the device
                        // is offline. Any other error shows a login failure toast.
                        if(error.networkResponse == null && !Util.isConnectedToNetwork(mContext)) {
                            Toast.makeText(mContext, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "Failed to login", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        requestObject.fire();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
    }

    private void requestOTP() {
        String mNumber = editMobileNumber.getText().toString();
        // An invalid number gets the "correct mobile number" toast and no request.
        if(Utils.isValidMobileNumber(mNumber)) {
            String deviceId = AppContext.getCurrentDeviceId();
            // The number is kept for verifyOtp before the device id is checked.
            if(!TextUtils.isEmpty(mNumber)) {
                phoneNumber = mNumber;
            }
            // An empty device id returns silently, with no toast and no loader.
            if(TextUtils.isEmpty(mNumber)||TextUtils.isEmpty(deviceId)) {
                return ;
            }
            if(Util.isConnectedToNetwork(mContext)) {
                if(!loaderDialog.isShowing()) {
                    loaderDialog.showLoading(mContext);
                }
                try {
                    // JSONObject.put declares JSONException, so building the body can throw; that
                    // case shows the request failure toast.
                    requestOTP(mNumber, deviceId);
                } catch (Exception e) {
                    Toast.makeText(mContext, "Failed to request OTP", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mContext, "Please check your internet connection", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext, "Please enter a correct mobile number", Toast.LENGTH_SHORT).show();
        }
    }

    private void requestOTP(String mNumber, String deviceId) throws Exception {
        JSONObject mobileReqObj = new JSONObject();
        mobileReqObj.put("mobileNumber", mNumber);
        mobileReqObj.put("deviceId", deviceId);
        String requestUrl = "https://api.localnews.example/pvrest-2/restapi/member/requestotp?" + Util.getDefaultParamsOld();
        requestUrl = Util.appendApiKey(requestUrl);
        VolleyJsonObjectRequest requestObject = new VolleyJsonObjectRequest(
                Request.Method.POST, requestUrl, mobileReqObj,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        if(loaderDialog!=null) {
                            loaderDialog.dismissLoader();
                        }
                        // A null body dismisses the loader but leaves the code entry views hidden.
                        if(response == null) {
                            return;
                        }
                        try {
                            MobileLogin mobileLogin = new com.google.gson.Gson().fromJson(response.toString(), MobileLogin.class);
                            if(mobileLogin != null) {
                                // The token is replaced only when the reply has a non-empty one;
                                // it is kept both in this field and in CountrySharedPreference.
                                if(!TextUtils.isEmpty(mobileLogin.getToken())) {
                                    token = mobileLogin.getToken();
                                    CountrySharedPreference.getInstance().saveToken(mobileLogin.getToken());
                                }
                                // The code entry views appear whenever the reply parses, even if
                                // it carried no token.
                                OTPHintText.setVisibility(View.VISIBLE);
                                enterOTPLayout.setVisibility(View.VISIBLE);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if(loaderDialog != null) {
                            loaderDialog.dismissLoader();
                        }
                        // Only the offline case is reported; any other error just dismisses the
                        // loader.
                        if(error.networkResponse == null && !Util.isConnectedToNetwork(mContext)) {
                            Toast.makeText(mContext, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        requestObject.fire();
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
    }

    private boolean isValidMobile(String phone) {
        // Examples: "abc" returns false with no error shown; "12345" shows "Not Valid Number";
        // "9876543210" has ten characters and passes.
        boolean check=false;
        String s=editMobileNumber.getText().toString();
        // Pattern.matches tests the whole string, so only text made entirely of letters is caught.
        // A mix such as "98abc76543" goes on to the length check.
        if(Pattern.matches("[a-zA-Z]+", s)) {
            return check;
        }
        // Allowed lengths are 10 to 13 characters inclusive.
        if(!(phone.length() >= 10 && phone.length() <= 13))
        {
            editMobileNumber.setError("Not Valid Number");
        }
        else
        {
            check = true;
        }
        return check;
    }

    private void navigateToNearbyOOHActivity() {
        Intent nearbyOohIntent = new Intent(this, NearbyOOHActivity.class);
        nearbyOohIntent.putExtra("origin_previous", getPageName());
        startActivity(nearbyOohIntent);
        finish();
        if(!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        }
    }

    private void navigateToInviteWebView() {
        // The in-app page is used only for a non-null link containing "localnews.example/" on a
        // device with a WebView installed.
        if(url!=null && url.contains("localnews.example/") && Util.isWebViewInstalled(this)) {
            Intent promoIntent = new Intent(MobileLoginActivity.this, PromotionWebViewActivity.class);
            promoIntent.putExtra("promo.id", promoId);
            promoIntent.putExtra("link", url);
            promoIntent.putExtra("is.app.share", isAppShare);
            promoIntent.putExtra("source.page", getPageName());
            promoIntent.putExtra("image.url", shareImageUrl);
            promoIntent.putExtra("promo.title", promoTitle);
            promoIntent.putExtra("share.text", shareText);
            Member member = UserSharedPref.getInstance().getMemberProfile();
            // The stored mobile number is forwarded only when the saved profile has one.
            if (member != null && !TextUtils.isEmpty(member.getMobileNumber())) {
                promoIntent.putExtra("mobile.number", member.getMobileNumber());
            }
            // CLEAR_TOP makes an existing PromotionWebViewActivity further down the back stack
            // come to the top instead of a duplicate being stacked.
            promoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            promoIntent.putExtra("origin_previous", getPageName());
            finish();
            startActivity(promoIntent);
            if(!Util.isNotchDevice(this)) {
                overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
            }
        } else {
            // The local url shadows the field; this.url is the "link" extra.
            String url = Utils.deriveWebviewUrl(this.url, null);
            CustomTabsIntent.Builder customTabs = new CustomTabsIntent.Builder();
            CustomTabsIntent customTabsIntent = customTabs.build();
            finish();
            CustomTabActivityHelper.openCustomTab(this, customTabsIntent, Uri.parse(url), new WebviewFallback());
        }
    }

    private void navigateToNewsPayUActivity() {
        Intent newsPayUIntent = new Intent(this, NewsPayUActivity.class);
        // Passes this page's name as the origin; this screen is then finished, so Back from
        // NewsPayUActivity does not return here.
        newsPayUIntent.putExtra("origin_previous", getPageName());
        startActivity(newsPayUIntent);
        finish();
        if(!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        }
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

}
