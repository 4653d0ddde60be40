/*
 * Shows the report's title, description and first location over the camera screen, and hands the
 * actual capture to whichever app handles the system video-capture intent. When the captured video
 * resolves to a file path, createPost sends the post details to the upsert endpoint. A successful
 * reply is parsed into a CommunityPost, which is forwarded with the local video path to
 * QuestionPublishedActivity before this screen closes. A network failure or an empty reply leaves
 * the user here with a toast.
 */
package com.sylalix.mobile.community.question.video;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.question.QuestionPublishedActivity;
import com.sylalix.mobile.customviews.ScrollViewText;
import com.sylalix.mobile.customviews.cameraview.CameraView;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.videotrimmer.utils.FileUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Records a video report with the title and description from VideoPreRecordingActivity shown over
 * the camera; the recorded video's post is created (vposts/upsert) and QuestionPublishedActivity
 * uploads the video in the background.
 */
public class VideoRecordingActivity extends BaseAppCompatActivity {

    public static final String PAGE_NAME = "video_recording";
    private static final int REQUEST_VIDEO_CAPTURE = 301;

    @BindView(R.id.camera)
    CameraView camera;
    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.description)
    ScrollViewText descriptionView;
    @BindView(R.id.captureVideo)
    Button recordVideoButton;
    @BindView(R.id.toggleCamera)
    ImageView toggleCameraButton;
    @BindView(R.id.profile_image)
    ImageView profileImageView;
    @BindView(R.id.mic_icon)
    ImageView micIconView;
    @BindView(R.id.location_and_reporter_name)
    TextView locationAndReporterNameView;
    @BindView(R.id.time_duration)
    TextView countDownTextView;
    @BindView(R.id.watermark)
    ImageView logoImageView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private String title;
    private String description;
    private boolean anonymous;
    private ArrayList<CommunityLabelInfo> locations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_recording);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        description = intent.getStringExtra("description");
        anonymous = intent.getBooleanExtra("anonymous", false);
        // The locations extra may be absent, so locations can be null; every use below checks for
        // that.
        locations = intent.getParcelableArrayListExtra("locations");
        titleView.setText(title);
        descriptionView.setText(description);
        // Only the first location's name is shown, even when several were picked.
        if (locations != null && !locations.isEmpty()) {
            locationAndReporterNameView.setText(locations.get(0).getName());
        }
        progressBar.setVisibility(View.GONE);
        // Capture goes to an external app through ACTION_VIDEO_CAPTURE; if no app handles it, a
        // toast is shown instead.
        recordVideoButton.setOnClickListener(v -> {
            try {
                startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_VIDEO_CAPTURE);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Proceeds only for this request code, an OK result and a returned video Uri; anything
        // else is ignored silently.
        if (requestCode != REQUEST_VIDEO_CAPTURE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String videoPath = FileUtils.getPath(this, data.getData());
        // If no file path can be derived from the Uri, no post is created and no message is shown.
        if (!TextUtils.isEmpty(videoPath)) {
            createPost(videoPath);
        }
    }

    private void createPost(final String videoPath) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("title", title);
            // An empty description is left out of the payload instead of being sent as an empty
            // string.
            if (!TextUtils.isEmpty(description)) {
                payload.put("description", description);
            }
            payload.put("postType", "video");
            // userId and originalMemberId both get the current user's id.
            payload.put("userId", AppContext.getCurrentUserId());
            payload.put("originalMemberId", AppContext.getCurrentUserId());
            payload.put("anonymous", anonymous);
            // Locations are sent as an array of their ids, in pick order; the key is left out when
            // there are none.
            if (locations != null && !locations.isEmpty()) {
                JSONArray ids = new JSONArray();
                for (CommunityLabelInfo location : locations) {
                    ids.put(location.getId());
                }
                payload.put("locations", ids);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        String url = Util.appendApiKey("https://api.vocalpost.example/pvrest-2/restapi/vposts/upsert?" + Util.getDefaultParamsOld());
        new VolleyJsonObjectRequest(Request.Method.POST, url, payload, response -> {
            progressBar.setVisibility(View.GONE);
            // The reply is mapped onto CommunityPost with Gson; a null reply shows a toast and
            // stays on this screen.
            CommunityPost post = response == null ? null : new Gson().fromJson(response.toString(), CommunityPost.class);
            if (post == null) {
                Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                return;
            }
            // The created post, its id, its title and the local video path go to the published
            // screen, which uploads the video.
            Intent intent = new Intent(this, QuestionPublishedActivity.class);
            intent.putExtra("post.object", post);
            intent.putExtra("post.id", post.getPostId());
            intent.putExtra("title", post.getTitle());
            intent.putExtra("file.path", videoPath);
            intent.putExtra("origin_previous", PAGE_NAME);
            startActivity(intent);
            finish();
        }, error -> {
            // On a network error the progress bar is hidden so the user can try recording again.
            progressBar.setVisibility(View.GONE);
            Util.displayApiFailureToast(this);
        }).fireOneTime();
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
