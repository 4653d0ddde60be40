/*
 * Shows an update prompt built from an UpdateModel passed in the launching intent under "update",
 * then sends the user to the store or on into the app. onCreate reads the model's update type to
 * decide which buttons show, or to skip the prompt entirely. Tapping continue stores a count and a
 * timestamp in CountrySharedPreference, which onCreate checks on later launches to hide an
 * optional prompt. Leaving the screen goes to HomeActivity or to language selection, depending on
 * the stored language id.
 */
package com.sylalix.mobile.languages;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylalix.mobile.BaseActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.home.initial.InitialLanguageSelectionActivity;
import com.sylalix.mobile.model.UpdateModel;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.Locale;

/**
 * This Activity is to display the new app update availability and option to continue old app version or update new app
 */

public class AppUpdate extends BaseActivity {

    private TextView updateTextView, updateTextViewText, continueTextView, updateDescription;
    private String updateText, updateType;
    private static final String SCREEN_NAME = AppUpdate.class.getSimpleName();
    /**
     * Null until onCreate reads the intent extra; goToPlaystore dereferences it, but it is reached
     * only through a listener attached after the null check.
     */
    private UpdateModel updateModel;
    private ImageView updateImg;

    /**
     * A positive language id goes straight home; zero or negative falls to moveToLanguageActivity,
     * which separates those two cases.
     */
    private void goToNextScreen() {
        //move to main activity based on language id
        if(CountrySharedPreference.getInstance().getLanguageId() > 0) {
            Intent intent = new Intent(AppUpdate.this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("origin_previous", getPageName());
            startActivity(intent);
            finish();
        } else{
            moveToLanguageActivity();
        }
    }

    private void goToPlaystore() {
        String packagename = getPackageName();
        try {
            if (!TextUtils.isEmpty(updateModel.getAppUrl())) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateModel.getAppUrl())));
            }
            else{
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            }

        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packagename)));

        }
    }

    /**
     * Zero means no language has been chosen yet, so initial language selection opens. For
     * example, an id of -1 arrives here from goToNextScreen and lands in the else branch, which
     * opens HomeActivity with the stored country name as "isdefault".
     */
    private void moveToLanguageActivity() {
        //move to language selection based on language id
        if (CountrySharedPreference.getInstance().getLanguageId() == 0) {
            Intent intent = new Intent(AppUpdate.this, InitialLanguageSelectionActivity.class);
            intent.putExtra("origin_previous", getPageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(AppUpdate.this, HomeActivity.class);
            intent.putExtra("isdefault", CountrySharedPreference.getInstance().getCountryName());
            intent.putExtra("origin_previous", getPageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {


        // The override is applied before super.attachBaseContext so the activity's resources are
        // created with this locale. Note that the configuration object fetched from AppContext is
        // changed in place.
        String languageToLoad = Util.getLocalizationString();
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Configuration config = AppContext.getInstance().getResources().getConfiguration();
        config.setLocale(locale);
        applyOverrideConfiguration(config);

        super.attachBaseContext(newBase);


    }

    @Override
    public String getPageName() {
        return SCREEN_NAME;
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.updateapp);

        //views defined
        updateTextView = (TextView) findViewById(R.id.updatetext);
        continueTextView = (TextView) findViewById(R.id.continuetext);
        updateTextViewText = (TextView)findViewById(R.id.updateText1);
        updateDescription=(TextView)findViewById(R.id.updateText2);
        updateImg = (ImageView)findViewById(R.id.updateIcon);

        // On an early return, neither click listener is attached and the views keep their layout
        // defaults.
        if(getIntent()==null)return;
        updateModel = (UpdateModel) getIntent().getSerializableExtra("update");
        if(updateModel==null)return;

        updateType = updateModel.getUpdateType();

        updateText = updateModel.getTitle();

        // An empty type or "no" skips the prompt. A non-empty type other than "must" or "optional"
        // leaves the screen shown with the layout's default visibility.
        if (!TextUtils.isEmpty(updateType) && !updateType.equalsIgnoreCase("no")) {
            if (updateType.equalsIgnoreCase("must")) {
                continueTextView.setVisibility(View.GONE);
                updateTextView.setVisibility(View.VISIBLE);
            } else if (updateType.equalsIgnoreCase("optional")) {

                // An optional update is shown if the user has never pressed continue, or pressed
                // it once with a saved time earlier than Utils.getPastFivedaysTime(). For example,
                // count 1 with a continue time older than that mark shows the prompt again; a
                // newer time skips it.
                if (CountrySharedPreference.getInstance().getAppUpdateCount()==0|| (CountrySharedPreference.getInstance().getAppUpdateCount()==1 && CountrySharedPreference.getInstance().getAppContinueTime()<Utils.getPastFivedaysTime())) {
                    continueTextView.setVisibility(View.VISIBLE);
                    updateTextView.setVisibility(View.VISIBLE);
                }
                else{
                    // finish() does not stop onCreate, so the text, image and listeners below are
                    // still set on the finishing activity.
                    goToNextScreen();
                }
            }
        }
        else{
            goToNextScreen();
        }

        if (!TextUtils.isEmpty(updateText)) {
            updateTextViewText.setText(updateText);
        } else {
            updateTextViewText.setText(R.string.need_upgrade);
        }

        if(!TextUtils.isEmpty(updateModel.getDescription())){
            updateDescription.setText(updateModel.getDescription());
        }

        // The logo drawable is used both when no image URL is given and when loading fails.
        if(!TextUtils.isEmpty(updateModel.getImageUrl())) {
            ImageLoader.getInstance().displayImage(updateModel.getImageUrl(), updateImg, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    updateImg.setImageResource(R.drawable.logo_header);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    updateImg.setImageBitmap(loadedImage);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
        }
        else{
            updateImg.setImageResource(R.drawable.logo_header);
        }


            updateTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToPlaystore();
                }
            });


        continueTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The count is always written as 1, never incremented. Together with the saved
                // time, this makes an optional prompt reappear only once the continue time falls
                // before the threshold checked in onCreate.
                CountrySharedPreference.getInstance().putAppUpdateCount(1);
                CountrySharedPreference.getInstance().putAppContinueTime(Util.getCurrentTimeInMillis());
                goToNextScreen();

            }
        });


    }

}
