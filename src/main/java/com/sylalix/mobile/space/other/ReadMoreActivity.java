/*
 * Shows a read-more screen for an item: the name in the toolbar, an image loaded with Glide and an
 * HTML-formatted description, all taken from the launching intent. It also logs a page event with
 * the source page. The app's chosen language is applied before the context is attached, and the
 * saved night-mode theme before the layout is inflated.
 */
package com.sylalix.mobile.space.other;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sylalix.mobile.BaseActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.customviews.CustomCircularImageView;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.Locale;

public class ReadMoreActivity extends BaseActivity {

    public static final String PAGE_NAME= "read_more";
    private static final String SCREEN_NAME = ReadMoreActivity.class.getSimpleName();

    @BindView(R.id.abt_back)
    ImageButton backButtonView;

    @BindView(R.id.title)
    TextView toolbarTitleView;

    @BindView(R.id.imageView)
    CustomCircularImageView productImageView;

    @BindView(R.id.about_tv)
    TextView aboutProductText;

    private String imageUrl;
    private String name;
    private String desc;
    private String sourcePage;

    /**
     * Sets the default locale and an override configuration from the localization string.
     * applyOverrideConfiguration is called before super.attachBaseContext so the override is in
     * place before resources are first created.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String lang = Util.getLocalizationString();
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);

        Configuration config = AppContext.getInstance().getResources().getConfiguration();
        config.setLocale(locale);

        applyOverrideConfiguration(config);
        super.attachBaseContext(newBase);
    }

    @OnClick(R.id.abt_back)
    public void backButtonClick() {
        onBackPressed();
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    /**
     * Finishes first, then plays the custom exit animation only on devices without a notch, and
     * only then defers to the base handling.
     */
    @Override
    public void onBackPressed() {
        finish();
        if (!Util.isNotchDevice(this))
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A mode of 0 picks the day theme and any other value the night theme. setTheme must come
        // before setContentView so the inflated views use that theme's attributes.
        int mode = CountrySharedPreference.getInstance().getNightMode();
        if (mode == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }

        setContentView(R.layout.activity_read_more);
        ButterKnife.bind(this);

        // Extras are read by these exact keys, and a missing extra leaves its field null. A null
        // or empty name hides the toolbar title.
        if(getIntent()!= null) {
            name = getIntent().getStringExtra("name");
            imageUrl = getIntent().getStringExtra("image.url");
            desc = getIntent().getStringExtra("description");
            sourcePage = getIntent().getStringExtra("source.page");
        }

        if(!TextUtils.isEmpty(name)) {
            toolbarTitleView.setText(name);
        } else {
            toolbarTitleView.setVisibility(View.GONE);
        }

        // Glide is started only while this activity is a valid context for it. The default profile
        // image is shown while loading and when loading fails.
        if(Utils.isValidContextForGlide(this)) {
            Glide.with(this)
                    .load(imageUrl)
                    .placeholder(R.drawable.default_profile_image)
                    .error(R.drawable.default_profile_image)
                    .into(productImageView);
        }

        // With no description, the text view keeps whatever its layout sets.
        if(!TextUtils.isEmpty(desc)) {
            aboutProductText.setText(Utils.setHtmlText(desc));
        }

        // origin is logged even when no source page was passed, in which case it is null.
        Bundle params = new Bundle();
        params.putString("origin", sourcePage);
        AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(PAGE_NAME), params);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
