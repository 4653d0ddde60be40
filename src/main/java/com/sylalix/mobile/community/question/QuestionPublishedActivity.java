/*
 * Shows the outcome of a post that was sent in: the status icon and text, plus share buttons.
 * onCreate reads the post, media paths and share fields from intent extras. If local images, a
 * trim path or an audio path is present, it enqueues PendingPostProcessJobService with those
 * values and the post serialised by Gson. It then chooses the status display, giving the trim path
 * priority over post status 3. One ShareItemListner handles all share buttons and the completion
 * icon; the Facebook, Twitter and WhatsApp buttons refuse a post whose status is not approved.
 * Back navigation starts HomeActivity in a fresh task unless the post type is "locad", and
 * activity results are forwarded to the Facebook CallbackManager.
 */
package com.sylalix.mobile.community.question;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.CallbackManager;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.sylalix.mobile.BaseActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.detailed.NewsShare;
import com.sylalix.mobile.detailed.NewsShareOthers;
import com.sylalix.mobile.detailed.TwitterSharing;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.common.AndroidUtils;
import com.sylalix.mobile.videoupload.PendingPostProcessJobService;
import com.sylalix.mobile.videoupload.events.AlarmReceiver;

import java.util.ArrayList;
import java.util.Locale;

public class QuestionPublishedActivity extends BaseActivity {

    private static final String TAG = QuestionPublishedActivity.class.getSimpleName();

    /**
     * Filled from intent extras in onCreate and passed, in fixed positional order, to the share
     * tasks; any of them can be null when its extra is missing.
     */
    private String title, link, PVLink, imageUrl, postId, channelSource;
    /**
     * Passed as the type argument to every share task.
     */
    private String type = "community";

    @BindView(R.id.btnBackSearch)
    ImageButton backButton;

    @BindView(R.id.right_click)
    ImageView clickIcon;

    @BindView(R.id.imgFb)
    ImageView fb_img;

    @BindView(R.id.imgOthers)
    ImageView others_img;

    @BindView(R.id.imgTwitter)
    ImageView twitter_img;

    @BindView(R.id.imgWhatsapp)
    ImageView imgWhatsapp;

    @BindView(R.id.llcomplete)
    LinearLayout llcomplete;

    @BindView(R.id.info_text)
    TextView info_text;

    @BindView(R.id.share_text)
    TextView share_text;
    /**
     * Replaced in onCreate by getStringArrayListExtra, which can return null; onCreate checks it
     * with CollectionUtils.isEmpty before using it.
     */
    private ArrayList<String> localImages = new ArrayList<>();
    private String trimFilePath;
    /**
     * Read only when trimFilePath is non-empty; otherwise both stay 0. Both are forwarded
     * unchanged to the job service.
     */
    private int trimStartPosition;
    private int trimEndPosition;
    private String compressedVideoPath;
    private String audioFilePath;
    private String videoFilePath;
    /**
     * Decides back navigation: any value other than "locad", including null, restarts
     * HomeActivity.
     */
    private String postType;
    /**
     * Same string as PostTypeSelectionActivity.PAGE_NAME, so screen views from both screens are
     * logged under one name.
     */
    public static final String PAGE_NAME = "post_compose_start";
    /**
     * Created in onCreate; onActivityResult forwards to it, and getFbCallbackManager returns null
     * before it exists.
     */
    private CallbackManager callbackManager;
    private CommunityPost post;

    @Override
    protected void attachBaseContext(Context newBase) {
        String language = Util.getLocalizationString();
        Locale myLocale = new Locale(language);
        Locale.setDefault(myLocale);
        Configuration config = AppContext.getInstance().getResources().getConfiguration();
        config.setLocale(myLocale);
        applyOverrideConfiguration(config);
        super.attachBaseContext(newBase);
    }

    public CallbackManager getFbCallbackManager() {
        return callbackManager;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its request code, so Facebook flows started from this
        // activity receive their results.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(!"locad".equals(postType)){
            Intent intent = new Intent(this, HomeActivity.class);
            // NEW_TASK with CLEAR_TASK starts HomeActivity as the root of a new task and removes
            // the existing back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("origin_previous",getPageName());
            startActivity(intent);
        }
        if(!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
        // finish runs after the new activity is started, so this screen closes whichever branch
        // was taken.
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (CountrySharedPreference.getInstance().getNightMode() == 0)
            setTheme(R.style.AppMainTheme);
        else
            setTheme(R.style.AppMainThemeNight);
        setContentView(R.layout.activity_question_published);
        ButterKnife.bind(this);

        // Every extra is optional; a missing string extra leaves its field null.
        if(getIntent() != null){
            title = getIntent().getStringExtra("title");
            link = getIntent().getStringExtra("link");
            PVLink = getIntent().getStringExtra("share.pvlink");
            channelSource = getIntent().getStringExtra("channel");
            postId = getIntent().getStringExtra("post.id");
            imageUrl = getIntent().getStringExtra("image.url");
            localImages =  getIntent().getStringArrayListExtra("local.images");
            trimFilePath = getIntent().getStringExtra("file.path");
            audioFilePath = getIntent().getStringExtra("google.audio.file.path");
            postType = getIntent().getStringExtra("post.type");
            // Start and end positions only matter for a trimmed video, so they are read only when
            // a path came in.
            if(!TextUtils.isEmpty(trimFilePath)){
                trimStartPosition = getIntent().getIntExtra("start.position", 0);
                trimEndPosition = getIntent().getIntExtra("end.position",0);
            }
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // May be null, in which case status below stays -1 and the share code treats the
                // post as absent.
                post = extras.getParcelable("post.object");
            }
        }

        ShareItemListner itemListner = new ShareItemListner();
        fb_img.setOnClickListener(itemListner);
        others_img.setOnClickListener(itemListner);
        twitter_img.setOnClickListener(itemListner);
        imgWhatsapp.setOnClickListener(itemListner);
        llcomplete.setOnClickListener(itemListner);
        clickIcon.setOnClickListener(itemListner);
        callbackManager = CallbackManager.Factory.create();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // -1 means there is no post object; only 3 chooses the failure display below.
        int status = -1;
        if(post!=null){
            status = post.getStatus();
        }

        // Background processing starts as soon as any media extra is present; a text-only post
        // enqueues nothing.
        if(!CollectionUtils.isEmpty(localImages) || !TextUtils.isEmpty(trimFilePath) || !TextUtils.isEmpty(audioFilePath)) {
            uploadPostInBackground(false);
        }

        // The trim path is checked first: a trimmed video whose post status is 3 still shows the
        // uploading display. Both non-default branches hide llcomplete.
        if (!TextUtils.isEmpty(trimFilePath)) {
            clickIcon.setImageResource(R.drawable.ic_file_uploading);
            info_text.setText(getString(R.string.your_post_uploaded));
            share_text.setText(getString(R.string.notify_once_uploaded));
            llcomplete.setVisibility( View.GONE );
        }else if( status == 3){
            clickIcon.setImageResource(R.drawable.ic_file_uploading_failed);
            info_text.setText(getString(R.string.sorry_your_post_not_accepted));
            share_text.setText(getString(R.string.please_try_again_guidelines));
            llcomplete.setVisibility( View.GONE );
        }else{
            // Default branch: llcomplete and the layout's own icon stay as inflated, so sharing
            // remains available.
            info_text.setText(getString(R.string.your_post_published_under_review));
            share_text.setText(getString(R.string.notify_once_published_but_you_can_share));
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
    }

    /**
     * Gson turns a null post into the JSON text "null". The extra keys match the ones onCreate
     * reads, so the service receives the same trim, audio and image values.
     */
    public void uploadPostInBackground(boolean isApproved){
        String postJson = new Gson().toJson(post);
        Intent intent = new Intent(this, PendingPostProcessJobService.class);
        intent.putExtra("post.object", postJson);
        intent.putExtra("file.path", trimFilePath);
        intent.putExtra("start.position", this.trimStartPosition);
        intent.putExtra("end.position", this.trimEndPosition);
        intent.putExtra("google.audio.file.path", audioFilePath);
        intent.putStringArrayListExtra("local.images",localImages);
        PendingPostProcessJobService.enqueueWork(this,intent);
    }

    /**
     * Broadcast to AlarmReceiver with request code 0 and FLAG_UPDATE_CURRENT: a matching existing
     * PendingIntent keeps its identity but gets these extras. AndroidUtils adds the mutability
     * flag, with false passed as its second argument.
     */
    private PendingIntent getPendingIntent() {
        Intent intent = new Intent(this, AlarmReceiver.class);
        intent.putExtra("post.object", new Gson().toJson(post));
        intent.putExtra("file.path", trimFilePath);
        intent.putExtra("start.position", this.trimStartPosition);
        intent.putExtra("end.position", this.trimEndPosition);

        return PendingIntent.getBroadcast(this, 0,   intent,
                AndroidUtils.addMutablePropertyToPendingIntent(PendingIntent.FLAG_UPDATE_CURRENT,
                        false) );
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    /**
     * One instance is shared by all six clickable views and dispatches on the view id.
     */
    private class ShareItemListner implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            switch (v.getId()) {
                case R.id.imgFb:
                    try {
                        // The approval gate applies only when a post exists; with a null post the
                        // share goes ahead using the intent's title, link and image fields.
                        if (post != null && !Utils.isPostApproved((post.getStatus()))) {
                            Toast.makeText(QuestionPublishedActivity.this, getString(R.string.cant_share_post), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        NewsShare newsShare = new NewsShare(QuestionPublishedActivity.this, type, "facebook");
                        // Argument order matters to the share task: title, link, image URL, post
                        // id, channel, PV link.
                        newsShare.execute( title, link, imageUrl, postId, channelSource, PVLink);

                        // The share event is sent only after the task starts without throwing; any
                        // exception is logged and the user sees nothing.
                        Util.sendShareEvent(post, PAGE_NAME, getPageName());

                    } catch (Exception e) {
                        Log.e(TAG, "Exception posting to facebook " + e);
                    }
                    break;
                case R.id.imgOthers:
                    try {
                        // This branch has no approval check. Direct-link posts go through Utils;
                        // otherwise the status is passed as a string, "-1" when there is no post.
                        if (post!=null && post.isDirectLink()) {
                            Utils.shareIsDirectPostLink(QuestionPublishedActivity.this, post);
                        }
                        else {
                            NewsShareOthers newsShareOthers = new NewsShareOthers(QuestionPublishedActivity.this, type);
                            // Here the PV link comes before the status string and the channel is
                            // not passed, unlike the other share tasks.
                            newsShareOthers.execute( title, link, imageUrl, postId, PVLink, String.valueOf(post != null ? post.getStatus() : -1));
                        }
                        Util.sendShareEvent(post, PAGE_NAME, getPageName());

                    } catch (Exception e) {
                        Log.e(TAG, "Exception posting to others " + e);
                    }
                    break;

                case R.id.imgTwitter:
                    try {

                        if (post != null && !Utils.isPostApproved(post.getStatus())) {
                            Toast.makeText(QuestionPublishedActivity.this, getString(R.string.cant_share_post), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        TwitterSharing twitterSharing = new TwitterSharing(QuestionPublishedActivity.this, type);
                        twitterSharing.execute( title, link, imageUrl, postId, channelSource, PVLink);

                        Util.sendShareEvent(post, PAGE_NAME, getPageName());

                    } catch (Exception e) {
                        Log.e(TAG, "Exception posting to twitter " + e);
                    }

                    break;
                case R.id.imgWhatsapp:
                    try {
                        if (post != null && !Utils.isPostApproved(post.getStatus())) {
                            Toast.makeText(QuestionPublishedActivity.this, getString(R.string.cant_share_post), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        NewsShare newsShare = new NewsShare(QuestionPublishedActivity.this, type, "whatsapp");
                        newsShare.execute( title, link, imageUrl, postId, channelSource, PVLink);

                        Util.sendShareEvent(post, PAGE_NAME, getPageName());

                    } catch (Exception e) {
                        Log.e(TAG, "Exception posting to whatsapp " + e);
                    }

                    break;
                case R.id.right_click:
                    // The completion icon acts exactly like the back button.
                    onBackPressed();
                    break;
            }



        }
    }

    /**
     * Logs the 'trk_share_community_question' event with the share bundle.
     */
    private void sendEvent2FA(String shareType, String eventType, int targetScreen) {
        // AnalyticsUtil builds the bundle from all three arguments.
        Bundle mixpanelBundle = AnalyticsUtil.getShareBundle(shareType, eventType, targetScreen);
        if (eventType.equalsIgnoreCase(eventType)) {
            AnalyticsHelper.getInstance().logEvent("trk_share_community_question", mixpanelBundle);
        }
    }
}
