/*
 * Shows a vertical list of post-creation choices and sends picked media on to the next screen.
 * onCreate sets the theme and layout, binds views, attaches a PostTypeAdapter to the shared
 * postTypes list, and only then calls prepareQuestionJobEventData to fill the list and notify the
 * adapter. Picker results come back through onActivityResult: request code 25 sends the first
 * picked Uri to VideoTrimmerActivity, and code 23 sends every picked Uri to PostComposingActivity.
 * Both outgoing intents carry PAGE_NAME under "origin_previous". The exit animation on back
 * depends on the "type" boolean extra read in onCreate.
 */
package com.sylalix.mobile.community.question;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.PostTypeAdapter;
import com.sylalix.mobile.community.model.PostType;
import com.sylalix.mobile.customviews.picker.MediaSelection;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.videotrimmer.VideoTrimmerActivity;
import com.sylalix.mobile.videotrimmer.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PostTypeSelectionActivity extends BaseAppCompatActivity {

    private static final String TAG = PostTypeSelectionActivity.class.getSimpleName();
    /**
     * Public, so code outside this class can start a picker with this code; a RESULT_OK result
     * with it is routed to the composing screen.
     */
    public static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * A RESULT_OK result with this code is routed to the trimming screen instead.
     */
    private static final int REQUEST_VIDEO_CHOOSE = 25;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Created empty and handed to PostTypeAdapter in onCreate; prepareQuestionJobEventData appends
     * the entries afterwards and calls notifyDataSetChanged.
     */
    private List<PostType> postTypes = new ArrayList<>();
    private PostTypeAdapter adapter;
    private UserSharedPref userSharedPref;

    /**
     * Used for the analytics screen view, as the adapter's page argument and as the
     * "origin_previous" extra on both outgoing intents.
     */
    public static final String PAGE_NAME = "post_compose_start";
    /**
     * Set from the "type" extra in onCreate; true selects the push-down exit animation, false the
     * scale/translate one.
     */
    private boolean animationForBackButton = false;

    /**
     * Appends seven entries, each an id string, title, subtitle and icon, in the order they should
     * be listed. The list is never cleared, so a second call would add the seven entries again. It
     * dereferences adapter, so it has to run after onCreate assigns it. The getMemberProfile
     * result is not used.
     */
    private void prepareQuestionJobEventData() {
        userSharedPref.getMemberProfile();

        PostType editType = new PostType( "CreateVideo",
                getString(R.string.create_or_edit_video), getString(R.string.create_or_edit_video_subtitle), R.drawable.ic_create_post_localstar);
        postTypes.add(editType);

        PostType newsType = new PostType("news",
                getString(R.string.post_type_news), getString(R.string.create_news_subtitle), R.drawable.ic_create_news);
        postTypes.add(newsType);

        PostType postType = new PostType("job",
                getString(R.string.post_type_job), getString(R.string.create_job_subtitle), R.drawable.ic_create_jobs);
        postTypes.add(postType);

        PostType eventType = new PostType("event",
                getString(R.string.post_type_event), getString(R.string.create_event_subtitle), R.drawable.ic_create_event);
        postTypes.add(eventType);

        PostType questionType = new PostType("question",
                getString(R.string.post_type_question), getString(R.string.create_question_subtitle), R.drawable.ic_create_question);
        postTypes.add(questionType);


        PostType issueType = new PostType("issue",
                getString(R.string.post_type_issue), getString(R.string.create_issue_subtitle), R.drawable.ic_create_issues);
        postTypes.add(issueType);

        PostType pollType = new PostType("poll",
                getString(R.string.post_type_poll), getString(R.string.poll_subtitle), R.drawable.ic_create_post_poll);
        postTypes.add(pollType);

        // The adapter was attached while the list was still empty, so this call is what makes the
        // added entries show up.
        adapter.notifyDataSetChanged();
    }

    /**
     * Delegates to onBackPressed, which finishes the activity and chooses a transition; the same
     * choice is then made again here. On devices that Util reports as notch devices with the flag
     * false, no override is set and the default animation plays.
     */
    @OnClick(R.id.close_button)
    public void backButton() {
        onBackPressed();
        if (animationForBackButton) {
            overridePendingTransition(R.anim.new_pushdown_in, R.anim.new_pushdown_out);
        } else if(!Util.isNotchDevice(this)){
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
    }

    /**
     * The cast succeeds only if the list is an ArrayList at runtime; any other List type throws
     * ClassCastException here.
     */
    private void startQuestionPostingActivity(List<Uri> uriList) {
        Intent composePost = new Intent(this, PostComposingActivity.class);
        composePost.putParcelableArrayListExtra("photo.post.object", (ArrayList<? extends Parcelable>) uriList);
        composePost.putExtra("origin_previous",getPageName());
        startActivity(composePost);
        if(!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        }
    }

    /**
     * FileUtils.getPath turns the picked Uri into the path sent as "video.file"; only the first
     * picked item ever reaches this method.
     */
    private void startTrimActivity(Uri path){
        Intent intent = new Intent(this, VideoTrimmerActivity.class);
        intent.putExtra("video.file", FileUtils.getPath(this,path));
        intent.putExtra("origin_previous",getPageName());
        startActivity(intent);
        if(!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        }
    }

    /**
     * Builds a locale from the language string in Util, makes it the JVM default and sets it on
     * the application's Configuration object. applyOverrideConfiguration has to run before
     * super.attachBaseContext so that this activity's resources resolve in that language.
     */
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

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data) {
        // Only RESULT_OK results with codes 25 or 23 are handled here; any other result is left to
        // the superclass alone.
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, null data and empty selections do nothing in both branches.
        if (requestCode == REQUEST_VIDEO_CHOOSE && resultCode == RESULT_OK){
            if(data!=null){
                List<Uri> uriList = MediaSelection.obtainResult(data);
                if(!CollectionUtils.isEmpty(uriList)){
                    // If several items were picked, only the first goes to the trimmer; with two
                    // videos, the second is dropped.
                    startTrimActivity(uriList.get(0));
                }
            }
        }
        else if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            if(data!=null){
                List<Uri> uriList = MediaSelection.obtainResult(data);
                if(!CollectionUtils.isEmpty(uriList)){
                    startQuestionPostingActivity(uriList);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // finish and the transition choice come before super.onBackPressed.
        finish();
        if (animationForBackButton) {
            overridePendingTransition(R.anim.new_pushdown_in, R.anim.new_pushdown_out);
        } else if(!Util.isNotchDevice(this)){
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set before setContentView so the inflated layout uses it; night mode
        // 0 gives the day theme, any other value the night theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0)
            setTheme(R.style.AppMainTheme);
        else
            setTheme(R.style.AppMainThemeNight);
        setContentView(R.layout.activity_post_type_selection);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            // Defaults to false when the extra is missing.
            animationForBackButton = getIntent().getBooleanExtra("type", false);
        }

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager( new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        userSharedPref = UserSharedPref.getInstance();

        adapter = new PostTypeAdapter(this, postTypes, PAGE_NAME);
        recyclerView.setAdapter(adapter);
        // Must come after the adapter assignment above.
        prepareQuestionJobEventData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen logs another view.
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
