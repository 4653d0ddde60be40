/*
 * Shows a detail screen for a notification, reading its content from the launching intent. When a
 * notification id is present, it cancels the system notification, marks it seen and logs click
 * analytics. It then either shows the title and text extras directly or fetches a community post
 * by question id and shows it as a tappable card. If there is no network, it shows a toast and
 * finishes at once. The loader opened before the fetch is dismissed in both response callbacks.
 * Back navigation sends notification launches to the home screen's vibe tab and simply finishes
 * otherwise.
 */
package com.sylalix.mobile.pushnotifications;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.moengage.pushbase.MoEPushHelper;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.util.CardBottomSheetDialogue;
import com.sylalix.mobile.feedback.ContactUsActivity;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.other.NewsDetailActivity;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.pushnotifications.moengage.MoEngageAdapter;
import com.sylalix.mobile.spotdalog.LoaderDialog;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.Locale;

public class VibeInfoActivity extends BaseAppCompatActivity implements ResponseHandler.ResponseHandlerListener {

    /**
     * Passed as the origin extra to every activity this screen opens and used to build the
     * analytics screen name, so changing it changes both.
     */
    public static final String PAGE_NAME = "notification_detail_info";
    private static final String TAG = VibeInfoActivity.class.getSimpleName();
    /**
     * Stays 0 unless the intent carries a non-zero id; a non-zero value triggers the notification
     * handling in onCreate and the home redirect in onBackPressed.
     */
    private long notificationId;
    private String notificationFrom;
    private String sourcePage;
    private String questionId;
    private PreferencesDB preferencesDB;
    private PushNotification pushNotification;
    private String content_Title;
    private String content_Text;

    @BindView(R.id.content_title)
    TextView contentTitle;

    @BindView(R.id.content_sub_title)
    TextView contentTSubTitle;

    @BindView(R.id.news_txt)
    TextView newsTitleTextView;

    @BindView(R.id.question_image)
    ImageView newsImageView;

    @BindView(R.id.news_share_cardview)
    CardView cardView;

    @BindView(R.id.playButton)
    ImageView play_image;

    @BindView(R.id.submit_btn)
    TextView button;

    @BindView(R.id.questionview)
    FrameLayout frameLayout;

    @BindView(R.id.more_options)
    ImageButton moreOptions;

    /**
     * Obtained lazily from LoaderDialog.getInstance() the first time the loader is shown;
     * dismissing it tolerates null.
     */
    LoaderDialog progressDialogMain;
    @Override
    protected void attachBaseContext(Context base) {
        // Sets the default locale and applies a configuration override before any resources are
        // requested, so later inflated text uses the app's localization string rather than the
        // device locale.
        String myLocaleStr = Util.getLocalizationString();
        Locale myLocale = new Locale(myLocaleStr);
        Locale.setDefault(myLocale);
        Resources res = AppContext.getInstance().getResources();
        Configuration configuration = res.getConfiguration();
        configuration.setLocale(myLocale);
        applyOverrideConfiguration(configuration);
        super.attachBaseContext(base);
    }

    @OnClick(R.id.back_btn)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.submit_btn)
    public void clickButton() {

        // Opens the contact screen, passing this page name as the origin.
        Intent intent = new Intent(VibeInfoActivity.this, ContactUsActivity.class);
        intent.putExtra("origin_previous", getPageName());
        startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme must be set before setContentView so the layout inflates with it; a night-mode
        // value of 0 selects the day theme and any other value the night theme.
        if(CountrySharedPreference.getInstance().getNightMode()==0){
            setTheme(R.style.AppMainTheme);
        }
        else
        {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_vibe_info);
        // Binding must follow setContentView because views are looked up in the window's decor
        // view.
        ButterKnife.bind(this);
        TypefaceUtils.setFontRegular(button, this);

        preferencesDB = PreferencesDB.getInstance();
        if (getIntent() != null) {
            // A missing extra defaults to 0, which skips all notification handling below.
            notificationId = getIntent().getLongExtra("notification.id", 0);
            pushNotification = (PushNotification) getIntent().getSerializableExtra("notification.obj");
            notificationFrom = getIntent().getStringExtra("notification_from");
            if (notificationId != 0) {
                cancelNotification(notificationId);
                if (pushNotification != null) {
                    // Click analytics run only when the serialized notification object is present,
                    // and the source tag is added only when non-empty.
                    Bundle moeBundle = AnalyticsUtil.getNotificationBundle(pushNotification, VibeInfoActivity.this);
                    if (!TextUtils.isEmpty(notificationFrom)) {
                        moeBundle.putString("notification_source", notificationFrom);
                    }
                    AnalyticsHelper.getInstance().logEvent("trk_notification_click", moeBundle);
                    // Failures from the push SDK are caught so the screen still opens.
                    try {
                        MoEPushHelper.getInstance().logNotificationClick(this, getIntent());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Marking the notification seen and the tracking calls below run for any non-zero
                // id, even without a notification object.
                preferencesDB.updateNotifIsseen(notificationId);
                try {
                    MoEngageAdapter.getInstance().trackMoEEvent(notificationId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Utils.trackNotificationAppLaunch(notificationId);
            }
            sourcePage = getIntent().getStringExtra("source.page");
        }
        questionId = getIntent().getStringExtra("question.info.id");
        content_Title = getIntent().getStringExtra("content.title");
        content_Text = getIntent().getStringExtra("content.text");
        // Offline, nothing is shown and no fetch is attempted; the activity closes right after the
        // toast.
        if (!Util.isConnectedToNetwork(this)) {
            Toast.makeText(this, R.string.no_network, Toast.LENGTH_SHORT).show();
            finish();
        }

        else {
            // Without a question id, only the title and text extras are shown, with the card
            // hidden and the contact button visible; otherwise the post is fetched and shown in
            // updateInfo.
            if (TextUtils.isEmpty(questionId)) {

                contentTitle.setText(content_Title);
                contentTSubTitle.setText(Utils.setHtmlText(content_Text));
                cardView.setVisibility(View.GONE);
                button.setVisibility(View.VISIBLE);
            } else
                fetchQuestionData(questionId);
        }
    }

    private void cancelNotification(long notificationIdTOCancel) {
        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager notificationManager = (NotificationManager) getSystemService(ns);
        // The cast keeps only the low 32 bits; for example, 4294967297L becomes 1, so ids must fit
        // in an int to cancel the right notification.
        int notificationid = (int) notificationIdTOCancel;
        try {
            notificationManager.cancel(notificationid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Opened from a notification: go back to the home screen's vibe tab
        if (notificationId != 0) {
            Intent mainActivity = new Intent(this, HomeActivity.class);
            // CLEAR_TOP closes any activities above an existing HomeActivity in the task, so it
            // comes to the front with the vibe tab selected.
            mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mainActivity.putExtra("tab.selection", "vibe.tab");
            mainActivity.putExtra("origin_previous", getPageName());
            setResult(RESULT_OK, mainActivity);
            startActivity(mainActivity);
            super.onBackPressed();
        }

        else {
            finish();
            // The open-scale/close-translate transition is skipped on notch devices.
            if(!Util.isNotchDevice(VibeInfoActivity.this)){
                overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
            }
            super.onBackPressed();
        }
    }

    private void fetchQuestionData(String questionId) {
        showLoaderChannelFavorite();
        if (Util.isConnectedToNetwork(this)) {
            // The request combines the question id, the current user id and the default query
            // parameters.
            String url = "https://api.community-feed.example/pvrest-2/restapi/v3/vposts/"
                    + questionId + "?" + "userid=" + AppContext.getCurrentUserId() + "&" + Util.getDefaultParamsOld();
            ResponseHandler responseHandler = new ResponseHandler(this);
            responseHandler.setClazz(CommunityPost.class);
            responseHandler.setListener(this);
            // Tag 15 is how onResponse recognises this request's result.
            responseHandler.setType(15);
            responseHandler.setFindStats(true);
            responseHandler.makeRequest(url);
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError, int tag) {
        // Only the loader is dismissed; no error message is shown and the content views are not
        // filled.
        dismissLoaderChannelFavorite();
    }

    @Override
    public void onResponse(Object object, int tag) {
        dismissLoaderChannelFavorite();
        // Responses with other tags are ignored; a null post shows a toast and closes the screen.
        if (tag == 15) {
            CommunityPost postObj = (CommunityPost) object;
            if (postObj != null)
                updateInfo(postObj);
            else {
                Toast.makeText(this, R.string.no_question_found, Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        // Logged on every resume, including returns from opened screens; the origin and question
        // id may be null.
        bundle.putString("origin", sourcePage);
        bundle.putString("dim1", questionId);
        AnalyticsHelper.getInstance().logScreenView(Utils.getScreenName(PAGE_NAME, null, null, null, null), bundle);
    }

    public void updateInfo(final CommunityPost postObj) {
        // The title and text still come from the intent extras; only the headline, image and play
        // icon come from the fetched post.
        frameLayout.setVisibility(View.VISIBLE);
        button.setVisibility(View.VISIBLE);

        contentTitle.setText(content_Title);
        contentTSubTitle.setText(Utils.setHtmlText(content_Text));
        newsTitleTextView.setText(postObj.getTitle());
        // With no image URL the image view is hidden; with one, Glide loads it only when
        // Utils.isValidContextForGlide allows, using the placeholder on load or error.
        if (!TextUtils.isEmpty(postObj.getImageUrl())) {
            newsImageView.setVisibility(View.VISIBLE);
            if (Utils.isValidContextForGlide(this)) {
                Glide.with(this).load(postObj.getImageUrl())
                        .placeholder(R.drawable.placeholder_community_cards).error(R.drawable.placeholder_community_cards).into(newsImageView);
            }
        } else {
            newsImageView.setVisibility(View.GONE);
        }
        cardView.setVisibility(View.VISIBLE);
        // Any non-empty video type other than "0" shows the play icon; an empty type leaves the
        // icon's visibility as the layout sets it.
        if (postObj != null && !TextUtils.isEmpty(postObj.getVideoTypeId())) {
            if (postObj.getVideoTypeId().equals("0")) {
                play_image.setVisibility(View.GONE);
            } else {
                play_image.setVisibility(View.VISIBLE);
            }
        }

        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the card opens the post detail as an INFO card, carrying the post object
                // and this page as the source.
                Intent intent = new Intent(VibeInfoActivity.this, NewsDetailActivity.class);
                intent.putExtra("source.page", PAGE_NAME);
                intent.putExtra("card.type", CardType.INFO);
                intent.putExtra("post.object", postObj);
                intent.putExtra("origin_previous", getPageName());
                VibeInfoActivity.this.startActivity(intent);
                VibeInfoActivity.this.overridePendingTransition(R.anim.activity_open_translate,
                        R.anim.activity_close_scale);
            }
        });

        moreOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the options bottom sheet for the same post, tagged with this page name.
                new CardBottomSheetDialogue(VibeInfoActivity.this, postObj, PAGE_NAME, true).show(VibeInfoActivity.this.getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
            }
        });
    }



    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public String getScreenName() {
        // The screen name is the class's simple name, distinct from PAGE_NAME.
        return TAG;
    }

    public void dismissLoaderChannelFavorite() {
        // Any exception while dismissing is swallowed, so it is safe to call from the response
        // callbacks at any point.
        try {
            if (progressDialogMain != null) {
                progressDialogMain.dismissLoader();
            }
        } catch (Exception E) {

        }
    }

    private void showLoaderChannelFavorite() {
        if (progressDialogMain == null)
            progressDialogMain = LoaderDialog.getInstance();
        // Skips showing when the loader is already visible or there is no network, so repeated
        // calls do not stack loaders.
        if (!progressDialogMain.isShowing() && Util.isConnectedToNetwork(this)) {
            progressDialogMain.showLoading(this);
        }
    }
}
