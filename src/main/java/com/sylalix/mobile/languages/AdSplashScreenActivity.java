/*
 * Shows a full-screen splash ad delivered as a PVAd in the launching Intent, then always ends on
 * HomeActivity. onCreate reads the ad and, when it has at least one large image URL, displayAd
 * shows it and starts a countdown; otherwise it goes home at once. The countdown's onFinish, back
 * presses, image taps and redirect-button taps all pass through navigateToHome. Taps also run a
 * Navigator towards the ad's target. maxDurationTime, timerRunning and countDownTimer are the
 * countdown state shared by these paths.
 */
package com.sylalix.mobile.languages;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.ads.legacy.PVAd;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.customviews.BlurImageView;
import com.sylalix.mobile.detailed.TopAlignedImageView;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.DisplayUtils;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.Locale;

public class AdSplashScreenActivity extends BaseAppCompatActivity {

    /**
     * Used for the analytics screen view in onResume and as the origin_previous extra sent to
     * home.
     */
    public static final String PAGE_NAME = "splash_ad_launch";

    /**
     * The screen name reported is the simple name of InitialsScreensActivity.
     */
    private static final String TAG = InitialsScreensActivity.class.getSimpleName();

    @BindView(R.id.image_view)
    TopAlignedImageView imageView;

    @BindView(R.id.blur_background_view)
    BlurImageView bullerImageView;

    @BindView(R.id.back_btn)
    ImageView backButtonView;

    @BindView(R.id.timer_count)
    TextView timerCountTextView;

    @BindView(R.id.redirect_button_view)
    Button redirectionButtonView;

    DisplayUtils displayUtils;

    private PVAd ad;

    // remaining countdown in milliseconds
    private long maxDurationTime;

    /**
     * True from startTimer until stopTimer or onFinish.
     */
    private boolean timerRunning;

    private CountDownTimer countDownTimer;

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
    /**
     * super.onBackPressed finishes this activity, and stopTimer then cancels the countdown and
     * still opens home.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        stopTimer();
    }

    @OnClick(R.id.back_btn)
    public void backButtonClicked() {
        onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window feature and the full-screen flags must be set before any content view is
        // attached.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // The theme is chosen after super.onCreate but before setContentView, so the layout
        // inflates with it. A night mode of 0 picks the day theme and any other value the night
        // theme.
        if(CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_ad_splash_screen);
        ButterKnife.bind(this);
        TypefaceUtils.setFontRegular(redirectionButtonView, this);

        displayUtils = DisplayUtils.getInstance();
        Intent intent = getIntent();
        if (intent != null) {
            try {
                // A failed read is only printed and leaves ad null, which sends the user straight
                // home below.
                ad = intent.getParcelableExtra("ad");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // displayAd needs at least one large image URL, because it reads element 0.
        if (ad != null && !CollectionUtils.isEmpty(ad.getImageUrlLargeList())) {
            displayAd(ad);
        } else {
            navigateToHome();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale from Util becomes the JVM default and is applied as an override
        // configuration. This has to happen before super.attachBaseContext and before any resource
        // is read.
        String locale = Util.getLocalizationString();
        Locale appLocale = new Locale(locale);
        Locale.setDefault(appLocale);
        Configuration config = AppContext.getInstance().getResources().getConfiguration();
        config.setLocale(appLocale);
        applyOverrideConfiguration(config);
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, not just on first display.
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onFinish from navigating home after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void displayAd(final PVAd ad) {
        // Only the first large image is shown.
        String imageUrl = ad.getImageUrlLargeList().get(0);
        String buttonUrl = ad.getLink();
        /*
         * check button available to display
         */
        if (TextUtils.isEmpty(ad.getActivity()) && TextUtils.isEmpty(ad.getLink()) && TextUtils.isEmpty(ad.getVideoUrl())) {
            // The button is hidden only when activity, link and video URL are all empty. Otherwise
            // it is shown with the ad's button name, or with the layout's text when that name is
            // empty.
            redirectionButtonView.setVisibility(View.GONE);
        } else {
            redirectionButtonView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(ad.getButtonName())) {
                redirectionButtonView.setText(ad.getButtonName());
            }
            redirectionButtonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The timer is stopped and home opened before navigating, so onFinish cannot
                    // fire while the target opens and home stays under the target.
                    stopTimer();
                    new Navigator(AdSplashScreenActivity.this, ad.getActivity(), ad.getActivityParams(),
                            ad.getActivityAPIUrl(), ad.getActivityAPIParams(),
                            ad.getLink(),
                            null,
                            ad.getRedirectionType(), ad.getMobileNumber(),
                            "unknown",
                            null, pageName
                    ).navigate();
                    finish();
                }
            });
        }
        // The countdown length in milliseconds is parsed from Util's string setting.
        maxDurationTime = Long.parseLong(Util.getAdSplashScreenTimeDuration());

        // The height is fixed before loading so the image lays out at its final size.
        imageView.getLayoutParams().height = (int) getImageHeight(imageUrl);
        // Without a valid context for Glide nothing loads, but the tap handler and timer are still
        // set up.
        if (Utils.isValidContextForGlide(AdSplashScreenActivity.this)) {
            Glide.with(AdSplashScreenActivity.this)
                    .setDefaultRequestOptions(Utils.getDisplayListPlaceHolder())
                    .load(imageUrl)
                    .error(R.drawable.placeholder_community_cards)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide show the error drawable.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            // The loaded drawable is reused as the blurred backdrop with blur
                            // value 7.
                            if (resource != null) {
                                bullerImageView.setImageDrawable(resource);
                                bullerImageView.setBlur(7);
                            }
                            // Returning false lets Glide still put the image into imageView.
                            return false;
                        }
                    })
                    .into(imageView);
        }
        // Tapping the image navigates even when the redirect button is hidden.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopTimer();
                new Navigator(AdSplashScreenActivity.this, ad.getActivity(), ad.getActivityParams(),
                        ad.getActivityAPIUrl(), ad.getActivityAPIParams(),
                        ad.getLink(),
                        null, ad.getRedirectionType(), ad.getMobileNumber(),
                        "unknown",
                        null, pageName).navigate();
                finish();
            }
        });
        // timerRunning is false on the first call, so the countdown starts here.
        if (timerRunning) {
            stopTimer();
        } else {
            startTimer();
        }
    }
    /**
     * Derives a pixel height from a "_<w>x<h>.<ext>" url suffix. For example, "_600x400.jpg" on a
     * 1080 px wide screen gives 400 / 600 ≈ 0.667, then 1080 × 0.667 = 720, capped at the screen
     * height.
     */
    private float getImageHeight(String url) {
        float imageScale = 0;
        float screenHeight = (displayUtils.getScreenHeightInDp() * displayUtils.getScaleDensity());
        float actualImageHeight = screenHeight;

        int index = url.lastIndexOf("_");
        // With no underscore, or one only at index 0, the full screen height is returned.
        if (index <= 0)
            return actualImageHeight;

        // image size is encoded in the url suffix as <width>x<height>.<ext>
        String lastStr = url.substring(index + 1);
        // The suffix must be two to four digits, x, two to four digits, then three to six
        // characters. "600x400.jpg" matches; "600x400" does not and keeps the screen height.
        if (lastStr.matches("[\\d]{2,4}x[\\d]{2,4}(.){3,6}")) {
            String[] imageSizes = lastStr.split("x");
            if (imageSizes != null && imageSizes.length == 2) {
                try {
                    float imageWidth = Float.parseFloat(imageSizes[0]);
                    // Strips the extension. The unescaped dot matches any character before it;
                    // another extension leaves the scale at zero.
                    float imageHeight = Float.parseFloat(imageSizes[1].replaceAll(".(jpg|png|jpeg)", ""));
                    imageScale = imageHeight / imageWidth;
                    imageScale = getRequiredHeight(imageScale);
                } catch (NumberFormatException e) {
                    imageScale = 0;
                }
            }
        }

        // Zero means the suffix did not match, a number failed to parse, or getRequiredHeight
        // found no screen height. In each case the full screen height is used.
        if (imageScale == 0) {
            imageScale = screenHeight;
        }

        return imageScale;
    }

    private float getRequiredHeight(float imageAspectRatio) {
        // One reload from shared preferences is tried before giving up. A result of 0 tells
        // getImageHeight to fall back.
        if (displayUtils.getHeightPx() == 0) {
            displayUtils.RefillFromSharedPreferences();
        }

        if (displayUtils.getHeightPx() == 0) {
            return 0;
        }

        float resultDisplayHeight = displayUtils.getWidthPx() * imageAspectRatio;
        // The cap is truncated to a whole pixel before the comparison.
        float maxHeight = (int) (displayUtils.getScreenHeightInDp() * displayUtils.getScaleDensity());
        if (resultDisplayHeight > maxHeight) {
            resultDisplayHeight = maxHeight;
        }

        return resultDisplayHeight;
    }

    private void navigateToHome() {
        Intent intent = new Intent(AdSplashScreenActivity.this, HomeActivity.class);
        // The ad is passed on unchanged and may be null when onCreate found none.
        intent.putExtra("ad", ad);
        // The open count picks the home tab in a cycle of three. For example, 7 % 3 = 1 gives the
        // news tab. A remainder of 2 gives trends only when the multi-app language id is "2";
        // otherwise no tab extra is added.
        int resumeCount = AppMetrics.getInstance().getAppOpenCount() % 3;
        String multiAppLanguageId = CountrySharedPreference.getInstance().getMultiAppLanguageId();
        if (resumeCount == 0) {
            intent.putExtra("tab.selection", "vibe.tab");
        } else if (resumeCount == 1) {
            intent.putExtra("tab.selection", "news.tab");
        } else if (resumeCount == 2 && "2".equals(multiAppLanguageId)) {
            intent.putExtra("tab.selection", "trends.tab");
        }
        intent.putExtra("origin_previous", getPageName());
        startActivity(intent);
        // The push-up transition applies to the startActivity call just made.
        overridePendingTransition(R.anim.new_pushup_in, R.anim.new_pushup_out);
        finish();
    }

    private void startTimer() {
        // Ticks every 1000 ms. onTick stores the time left in maxDurationTime, so the label shows
        // the remaining seconds.
        countDownTimer = new CountDownTimer(maxDurationTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                maxDurationTime = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the flag is cleared and home opens.
                timerRunning = false;
                navigateToHome();
            }
        }.start();
        timerRunning = true;
    }

    /**
     * Every call ends in navigateToHome, so back, image taps and button taps all open home.
     */
    private void stopTimer() {
        countDownTimer.cancel();
        timerRunning = false;
        navigateToHome();
    }

    private void updateCountDownText() {
        // The value is whole seconds wrapped at one minute: 4999 ms gives 4 and 75000 ms gives 15.
        // The %2d format pads a single digit with a space, as in " 4".
        int seconds = (int) (maxDurationTime / 1000) % 60;
        // Locale.US keeps ASCII digits whatever default locale attachBaseContext set.
        String timeLeft = String.format(Locale.US, "%2d", seconds);
        if (!TextUtils.isEmpty(timeLeft)) {
            timerCountTextView.setVisibility(View.VISIBLE);
            timerCountTextView.setText(timeLeft);
        } else {
            timerCountTextView.setVisibility(View.GONE);
        }
    }

}
