/*
 * Shows a text box for writing an answer to one post, opened with the extras that IntentBuilder
 * collects. onCreate reads the post id, news type, parcelled post and resolve flag, shows the
 * resolve hint only for a resolution, and hides the attachment buttons. Tapping the author row
 * flips the anonymous flag and redraws the name and picture. Submit trims the text, checks the
 * network and posts a JSON payload to the answers endpoint behind a loader. On a "success" reply
 * it bumps the post's answer count, posts a PostInfoChangedEvent and finishes with RESULT_OK.
 */
package com.sylalix.mobile.community.answer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.spotdalog.LoaderDialog;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Writes an answer (comment) to a post, or the resolution of an issue ("resolve"), as the member
 * or anonymously, and sends it like CommentsDisplayActivity does (answers/upsertanswer).
 */
public class CommentPostActivity extends BaseAppCompatActivity {

    /**
     * Returned by getPageName and passed as the source page of the PostInfoChangedEvent sent after
     * a successful answer.
     */
    public static final String PAGE_NAME = "write_comment";

    /** Builds the intent that opens this screen. */
    public static class IntentBuilder {
        /**
         * Extra keys shared by the builder's setters and onCreate. A key has to match on both
         * sides for its value to be read back.
         */
        private static final String NEWS_TYPE_ID = "news.type.id";
        private static final String QUESTION_ID = "question.id";
        private static final String QUESTION_TITLE = "question.title";
        private static final String QUESTION_INFO = "question.info";
        private static final String REDIRECT_SCREEN = "redirect.screen";
        private static final String RESOLVE = "resolve";
        private static final String HIDE_IMAGE_OPTION = "hide.image.option";

        /**
         * Setter values collect here and reach the intent only in build, so the setters may be
         * called in any order.
         */
        private final Bundle extras = new Bundle();

        /**
         * Private, so instances come only from getBuilder.
         */
        private IntentBuilder() {
        }

        public static IntentBuilder getBuilder() {
            return new IntentBuilder();
        }

        public IntentBuilder setNewsTypeId(String newsTypeId) {
            extras.putString(NEWS_TYPE_ID, newsTypeId);
            return this;
        }

        public IntentBuilder setQuestionId(String questionId) {
            extras.putString(QUESTION_ID, questionId);
            return this;
        }

        public IntentBuilder setQuestionTitle(String questionTitle) {
            extras.putString(QUESTION_TITLE, questionTitle);
            return this;
        }

        public IntentBuilder setQuestionInfo(CommunityPost questionInfo) {
            extras.putParcelable(QUESTION_INFO, questionInfo);
            return this;
        }

        public IntentBuilder setRedirectScreen(String redirectScreen) {
            extras.putString(REDIRECT_SCREEN, redirectScreen);
            return this;
        }

        /**
         * When true, the answer goes out as a resolution and the resolve hint is shown. When never
         * set, onCreate reads false.
         */
        public IntentBuilder setResolve(boolean resolve) {
            extras.putBoolean(RESOLVE, resolve);
            return this;
        }

        public IntentBuilder hideImageOption(boolean hide) {
            extras.putBoolean(HIDE_IMAGE_OPTION, hide);
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, CommentPostActivity.class).putExtras(extras);
        }
    }

    @BindView(R.id.btnBackSearch)
    ImageButton btnBackSearch;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.post_text)
    EditText postEditText;
    @BindView(R.id.author_imageview)
    ImageView authorImageView;
    @BindView(R.id.anonymoustxt)
    TextView anonymousLabel;
    @BindView(R.id.start_discussion_audio)
    ImageButton attachAudioBtn;
    @BindView(R.id.start_polls)
    ImageButton attachPollsButton;
    @BindView(R.id.start_discussion_camera)
    ImageButton attachCameraButton;
    @BindView(R.id.relativeResolvedHint)
    RelativeLayout relative_Resolve_Hint;

    private String newsTypeId;
    private String questionId;
    /**
     * Null when the caller did not set it, and then no answer count update is posted after
     * success.
     */
    private CommunityPost questionInfo;
    private boolean isResolve;
    /**
     * Starts false, so the screen first shows the member. Tapping the author row toggles it.
     */
    private boolean anonymous;
    /**
     * Created on submit and dismissed in both the success and the error callback.
     */
    private LoaderDialog loaderDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_post);
        // Must run after setContentView so the @BindView fields find their views, because the
        // visibility calls below use them.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        newsTypeId = intent.getStringExtra(IntentBuilder.NEWS_TYPE_ID);
        questionId = intent.getStringExtra(IntentBuilder.QUESTION_ID);
        questionInfo = intent.getParcelableExtra(IntentBuilder.QUESTION_INFO);
        isResolve = intent.getBooleanExtra(IntentBuilder.RESOLVE, false);
        relative_Resolve_Hint.setVisibility(isResolve ? View.VISIBLE : View.GONE);
        // an answer is text only: no audio, poll or picture goes with it
        attachAudioBtn.setVisibility(View.GONE);
        attachPollsButton.setVisibility(View.GONE);
        attachCameraButton.setVisibility(View.GONE);
        showAuthor();
    }

    /**
     * Shows the anonymous label with the placeholder picture when the flag is on or no member
     * profile is stored. Otherwise it shows the member's name and loads the member's image with
     * Glide, but only while this activity is still a valid Glide context.
     */
    private void showAuthor() {
        Member member = UserSharedPref.getInstance().getMemberProfile();
        if (anonymous || member == null) {
            anonymousLabel.setText(R.string.anonymous);
            authorImageView.setImageResource(R.drawable.placeholder);
        } else {
            anonymousLabel.setText(member.getName());
            if (Utils.isValidContextForGlide(this)) {
                Glide.with(this).load(member.getImageUrl()).placeholder(R.drawable.placeholder).into(authorImageView);
            }
        }
    }

    @OnClick(R.id.user_layout)
    public void onUserSelectionClicked() {
        // The flag changes only what is displayed here and the anonymous value in the payload sent
        // on submit.
        anonymous = !anonymous;
        showAuthor();
    }

    @OnClick(R.id.btnBackSearch)
    public void onBackBtnClicked() {
        onBackPressed();
    }

    @OnClick(R.id.start_discussion_camera)
    public void postCameraQuestionBtnClicked() {
    }

    @OnClick(R.id.submit_btn)
    public void onSubmitBtnClicked() {
        // Trimmed, so input that is only whitespace counts as empty and nothing is sent. A missing
        // post id also stops the send without a message.
        String comment = postEditText.getText().toString().trim();
        if (TextUtils.isEmpty(comment) || TextUtils.isEmpty(questionId)) {
            return;
        }
        if (!Util.isConnectedToNetwork(this)) {
            Toast.makeText(this, getString(R.string.network_status), Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject payload = new JSONObject();
        try {
            payload.put("comment", comment);
            payload.put("postId", questionId);
            // The answer type follows the resolve extra: a resolution is sent as "98" and a plain
            // answer as "99".
            payload.put("answerTypeId", isResolve ? "98" : "99");
            payload.put("userId", AppContext.getCurrentUserId());
            payload.put("languageId", CountrySharedPreference.getInstance().getLanguageId());
            payload.put("anonymous", anonymous);
        } catch (JSONException e) {
            // If the payload cannot be built, nothing is sent and no loader is shown.
            e.printStackTrace();
            return;
        }
        loaderDialog = LoaderDialog.getInstance();
        loaderDialog.showLoader(this);
        // The news type id travels in the query string, while the answer itself goes in the POST
        // body.
        String url = Util.appendApiKey("https://api.service.example/pvrest-2/restapi/answers/upsertanswer?newstypeid=" + newsTypeId);
        new VolleyJsonObjectRequest(Request.Method.POST, url, payload, response -> {
            // The loader is dismissed before the null check, so it does not stay on screen when
            // the response is empty.
            loaderDialog.dismissLoader();
            if (response == null) {
                return;
            }
            String message = response.optString("message");
            // Only a message equal to "success" in any letter case counts as done. Any other
            // non-empty message is shown as a toast and the screen stays open.
            if ("success".equalsIgnoreCase(message)) {
                if (questionInfo != null) {
                    // The answer count is a string: an empty count becomes "1" and "4" becomes
                    // "5". The updated post is then posted on the bus with its list position as
                    // both position arguments.
                    int answers = TextUtils.isEmpty(questionInfo.getAnswers()) ? 1 : Integer.parseInt(questionInfo.getAnswers()) + 1;
                    questionInfo.setAnswers(String.valueOf(answers));
                    BusHandler.getInstance().getBus().post(new PostInfoChangedEvent(PAGE_NAME,
                            questionInfo.getPosition(), questionInfo.getPosition(), questionInfo));
                }
                Toast.makeText(this, getString(R.string.post_answer), Toast.LENGTH_SHORT).show();
                // Tells the activity that started this screen that the answer was stored.
                setResult(RESULT_OK);
                finish();
            } else if (!TextUtils.isEmpty(message)) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            // On a request error the loader is dismissed and a generic failure toast is shown. The
            // typed text stays in the box.
            loaderDialog.dismissLoader();
            Util.displayApiFailureToast(this);
        }).fireOneTime();
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
