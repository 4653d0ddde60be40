/*
 * Shows the comments under one community post in the list inherited from
 * DefaultRecyclerViewActivity, and lets the user post a new comment or edit one of the shown ones.
 * IntentBuilder packs the post, its id, title, list position and flags into extras, which onCreate
 * reads into fields before it builds the list and loads the first feed page. Sending a new comment
 * first inserts a local Comment at index 0 of masterList, then POSTs JSON to the upsert endpoint.
 * On success the server's copy replaces row 0 and a PostInfoChangedEvent carries the new answer
 * count; on error row 0 is removed. Tapping a row loads it into the text box and sets isEditPost,
 * so the next send changes that row in place and POSTs the edit; hasChanges and adapterPosition go
 * back to the caller when the screen closes.
 */
package com.sylalix.mobile.community.answer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.Comment;
import com.sylalix.mobile.community.model.CommentResponse;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.Who;
import com.sylalix.mobile.community.model.You;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.common.activities.DefaultRecyclerViewActivity;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.spotdalog.LoaderDialog;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class CommentsDisplayActivity extends DefaultRecyclerViewActivity {
    private static final String SCREEN_NAME = CommentsDisplayActivity.class.getSimpleName();
    public static final String PAGE_NAME = "write_comment";
    private EditText commentEditText;
    private ImageView authorImageView;
    private CountrySharedPreference countrySharedPreference;
    private UserSharedPref userSharedPref;
    private CommunityPost postObj;
    /**
     * name and profileId hold the author label chosen by updateUserLabel and are copied into each
     * new Comment's Who; adapterPosition is the caller's list position, kept as text whichever way
     * it arrived.
     */
    private String postTitle, postid, name, profileId, newsTypeId, adapterPosition, sourcePage;
    private boolean isResolve;
    /**
     * isEditPost switches the send button between adding a comment and saving an edit; hasChanges
     * becomes true once a post or edit request gets any non-null response.
     */
    private boolean anonymous = false, isEditPost = false, hasChanges;
    /**
     * The row picked by onItemClicked and its index in masterList, used when the edit is saved and
     * when the server's reply replaces that row.
     */
    private Comment editReqCommentResp;
    private int editReqObjectPos;
    /**
     * Starts as the answer passed in the intent, which prefills the text box; after a successful
     * post it is replaced by the server's copy of the new comment.
     */
    private Comment editAnswerData;
    private LoaderDialog loaderdialog;

    /**
     * Fluent builder for the launch intent: every setter writes one or two keys into a shared
     * Bundle and returns this, and build copies the Bundle into an explicit intent for this
     * activity.
     */
    public static class IntentBuilder {
        private Bundle mExtras = new Bundle();

        private IntentBuilder() {

        }

        public static CommentsDisplayActivity.IntentBuilder getBuilder() {
            return new CommentsDisplayActivity.IntentBuilder();
        }

        public Intent build(Context context) {
            Intent intent = new Intent(context, CommentsDisplayActivity.class);
            intent.putExtras(mExtras);
            return intent;
        }

        public CommentsDisplayActivity.IntentBuilder setQuestionInfo(CommunityPost questionInfo) {
            mExtras.putParcelable("post.question.info", questionInfo);
            return this;
        }

        public CommentsDisplayActivity.IntentBuilder setQuestionId(String questionId) {
            mExtras.putString("post.question.id", questionId);
            return this;
        }

        public CommentsDisplayActivity.IntentBuilder setQuestionTitle(String title) {
            mExtras.putString("post.question.title", title);
            return this;
        }

        /**
         * Also writes the question id, so calling it after setQuestionId with a different id
         * overwrites the earlier value.
         */
        public CommentsDisplayActivity.IntentBuilder setGalleryImageData(String image, String questionId) {
            mExtras.putString("post.answer.gallery.data", image);
            mExtras.putString("post.question.id", questionId);
            return this;
        }

        public CommentsDisplayActivity.IntentBuilder setCameraImageData(String image, String questionId) {
            mExtras.putString("post.answer.camera.data", image);
            mExtras.putString("post.question.id", questionId);
            return this;
        }

        /**
         * Shares the "answer.adapter.position" key with setAdapterPos but stores an int. onCreate
         * reads that key as a String and falls back to the int value, so either setter reaches
         * adapterPosition.
         */
        public CommentsDisplayActivity.IntentBuilder setAnswerInfo(Comment answerInfo, int adapterPos) {
            mExtras.putParcelable("post.answer.info", answerInfo);
            mExtras.putInt("answer.adapter.position", adapterPos);
            return this;
        }

        public CommentsDisplayActivity.IntentBuilder setResolve(boolean isResolve) {
            mExtras.putBoolean("post.answer.resolve", isResolve);
            return this;
        }

        public CommentsDisplayActivity.IntentBuilder setAdapterPos(String adapterPosition) {
            mExtras.putString("answer.adapter.position", adapterPosition);
            return this;
        }

        public CommentsDisplayActivity.IntentBuilder setRedirectScreen(String screenName) {
            mExtras.putString("redirect.to.screen", screenName);
            return this;
        }

        public CommentsDisplayActivity.IntentBuilder setNewsTypeId(String newsTypeId) {
            mExtras.putString("news.type.id", newsTypeId);
            return this;
        }

        public CommentsDisplayActivity.IntentBuilder hideImageOption(boolean hidePostImage) {
            mExtras.putBoolean("post.question.hide.image", hidePostImage);
            return this;
        }
    }


    /**
     * Returns null until getMainFeedUrl has stored mainFeedUrl, so pull-to-refresh only works
     * after the first load. The query list is rebuilt with the current member id each time, and
     * the path uses the postid field rather than the postId argument.
     */
    @Override
    public String getPullToRequestUrl(String postId, String recentPostedTimestamp) {
        String url = null;
        if(!TextUtils.isEmpty(mainFeedUrl)) {
            mainFeedQParams = new ArrayList<>();
            mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
            mainFeedUrl = "https://api.service.example/pvrest-2/restapi/answers/latest/post/" + postid + "/batch/";
            url = Util.buildUrl(mainFeedUrl, recentPostedTimestamp, mainFeedQParams);
        }
        return url;
    }

    @Override
    public String getMainFeedUrl(String postId) {
        // Assigns mainFeedUrl as a side effect, which is what enables getPullToRequestUrl. The
        // path is built from the postid field read in onCreate (for postid 42 it ends in
        // /post/42/batch/), while the postId argument is passed to Util.buildUrl.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        return Util.buildUrl((mainFeedUrl
                        = "https://api.service.example/pvrest-2/restapi/answers/latest/post/" + postid
                        + "/batch/"),
                postId,
                mainFeedQParams);
    }

    @Override
    public Class getResponseType() {
        return CommentResponse.class;
    }

    @Override
    public boolean isAdsEnabledOnPage() {
        return false;
    }

    @Override
    public int getNoPostText() {
        return R.string.no_comments_found;
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public String getCardType() {
        return "comment";
    }

    /**
     * Puts the position text and hasChanges into the launching intent, so the caller can find both
     * in the returned result.
     */
    @Override
    public void onBackPressed() {
        getIntent().putExtra("post.position.in.list", adapterPosition);
        getIntent().putExtra("has.comments.change", hasChanges);
        setResult(RESULT_OK, getIntent());
        finish();
        overridePendingTransition(R.anim.new_pushdown_in, R.anim.new_pushdown_out);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int theme = CountrySharedPreference.getInstance().getNightMode();
        if (theme == 0) {
            setTheme(R.style.AppMainTheme);
        } else
            setTheme(R.style.AppMainThemeNight);
        setContentView(R.layout.activity_comments_disply);
        ButterKnife.bind(this);
        commentEditText = (EditText) findViewById(R.id.commentEditText);
        authorImageView = (ImageView) findViewById(R.id.authorImageView);
        ImageButton closebutton = (ImageButton) findViewById(R.id.closeButton);
        ImageView postComment = (ImageView) findViewById(R.id.postComment);
        LinearLayout authorslayout = (LinearLayout) findViewById(R.id.authorLayout);
        // Unlike the back key, the close button adds no position extra to the returned intent,
        // only hasChanges.
        closebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK, getIntent());
                getIntent().putExtra("has.comments.change", hasChanges);
                CommentsDisplayActivity.this.finish();
                overridePendingTransition(R.anim.new_pushdown_in, R.anim.new_pushdown_out);
            }
        });

        postComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // New comment: showComments reads the text box to build both the local row and the
                // request, so the box is cleared only after it returns. Blank text does nothing.
                if (!isEditPost) {
                    if (!TextUtils.isEmpty(commentEditText.getText().toString())) {
                        showComments();
                        commentEditText.setText("");
                    }
                } else {
                    // Edit: the chosen Comment is changed in place and its row redrawn before the
                    // request, so the list shows the new text at once. isEditPost is reset even
                    // when the text is blank, so a blank send leaves edit mode without changing
                    // anything.
                    String editedComment = commentEditText.getText().toString();
                    if (!TextUtils.isEmpty(editedComment) && editReqCommentResp != null) {
                        editReqCommentResp.setComment(editedComment);
                        commentEditText.setText("");
                        mAdapter.notifyItemRangeChanged(editReqObjectPos, 1);
                        reflectEditInServer(editReqCommentResp);
                    }
                    isEditPost = false;
                }
            }
        });
        authorslayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAuthorSelectionDialog();
            }
        });

        // finish() does not return from onCreate, so the setup below still runs for a blocked
        // user.
        if (Util.checkBlockedStatus(this)) {
            finish();
        }

        TypefaceUtils.setFontRegular(commentEditText, this);

        postid = getIntent().getStringExtra("post.question.id");
        postTitle = getIntent().getStringExtra("post.question.title");
        editAnswerData = getIntent().getParcelableExtra("post.answer.info");
        postObj = getIntent().getParcelableExtra("post.question.info");
        // The position may have been stored as a String (setAdapterPos) or as an int
        // (setAnswerInfo); the int is read only when the key exists but holds no String.
        adapterPosition = getIntent().getStringExtra("answer.adapter.position");
        if (adapterPosition == null && getIntent().hasExtra("answer.adapter.position"))
            adapterPosition = String.valueOf(getIntent().getIntExtra("answer.adapter.position", 0));
        isResolve = getIntent().getBooleanExtra("post.answer.resolve", false);
        newsTypeId = getIntent().getStringExtra("news.type.id");
        sourcePage = getIntent().getStringExtra("source.page");
        // Default news type id used in the upsert URL and in each local Comment when the caller
        // gives none.
        if (TextUtils.isEmpty(newsTypeId))
            newsTypeId = "95";

        countrySharedPreference = CountrySharedPreference.getInstance();
        userSharedPref = UserSharedPref.getInstance();
        // Prefill and the anonymous flag must be set before updateUserLabel, which reads anonymous
        // to pick the label and avatar.
        if (editAnswerData != null) {
            if (!TextUtils.isEmpty(editAnswerData.getComment()))
                editComment(editAnswerData.getComment());
            if (editAnswerData.getWho() != null)
                anonymous = editAnswerData.getWho().isAnonymous();
        }
        updateUserLabel();
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
        // When the list is still empty at this point, the empty text is set here as well as in
        // noPostsAvailable.
        if (CollectionUtils.isEmpty(masterList))
            if (noPostsData != null)
                noPostsData.setText(getString(R.string.no_comments_found));
        final Bundle analyticsEventPostProp = new Bundle();
        analyticsEventPostProp.putString("post_id", postid);
        analyticsEventPostProp.putString("origin", sourcePage);
        AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(getPageName()), analyticsEventPostProp);


    }


    /**
     * Offers two authors: index 0 is anonymous with the bundled placeholder image, index 1 is the
     * stored profile's name and image. A pick sets anonymous to which == 0 and updateUserLabel
     * recomputes name and avatar. With no stored profile no dialog is shown.
     */
    void showAuthorSelectionDialog() {
        final Member userProfile = userSharedPref.getMemberProfile();
        if (userProfile == null) {
            return;
        }
        List<Member> memberList = new ArrayList<>();
        memberList.add(new Member(getString(R.string.anonymous), null));
        memberList.add(new Member(!TextUtils.isEmpty(userProfile.getName()) ? userProfile.getName() : "", userProfile.getImageUrl()));

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(R.string.post_as);
        builder.setAdapter(new ArrayAdapter<Member>(this, R.layout.row_setting_spinner, R.id.row_common_spinner_tv_name, memberList) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                // Each row is inflated fresh, ignoring convertView; the row's image depends only
                // on the position, not on the Member at it.
                View row = LayoutInflater.from(CommentsDisplayActivity.this).inflate(R.layout.user_selection_item, parent, false);
                Member item = getItem(position);
                ImageView image = row.findViewById(R.id.image);
                if (position == 0) {
                    image.setImageResource(R.drawable.img_anonymous_profile_small);
                } else {
                    ImageLoader.getInstance().displayImage(item.getImageUrl(), image, Utils.getDisplayImageOptionsCommunityProfile());
                }
                TextView title = row.findViewById(R.id.title);
                title.setText(item.getName());
                return row;
            }
        }, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                anonymous = which == 0;
                dialog.dismiss();
                updateUserLabel();
            }
        });
        final AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                // The title view is looked up once the dialog is showing and null-checked, since
                // the dialog style may provide no view under that id.
                TextView title = (TextView) alertDialog.findViewById(android.R.id.title);
                if (title != null) {
                    title.setTextSize(14f);
                    TypefaceUtils.setFontRegular(title, CommentsDisplayActivity.this);
                }
            }
        });
        // Showing a dialog from an activity that is closing can fail, so it is skipped then.
        if (!isFinishing())
            alertDialog.show();

    }

    private void editComment(String editcomment) {
        if (!TextUtils.isEmpty(editcomment))
            commentEditText.setText(editcomment);

    }

    /**
     * The request describes the edited Comment itself: its post id, answer id, author id and
     * anonymous flag come from that Comment and its Who, not from the current label. Offline, it
     * shows a toast and sends nothing, while the row keeps the new text locally.
     */
    private void reflectEditInServer(Comment editCommentObject) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("comment", editCommentObject.getComment());
            if (editCommentObject != null) {
                jsonObject.put("postId", editCommentObject.getPostId());
                jsonObject.put("answerId", editCommentObject.getAnswerId());
            }
            jsonObject.put("postId", editCommentObject.getPostId());
            jsonObject.put("answerTypeId", isResolve ? "98" : "99");
            jsonObject.put("userId", editCommentObject.getWho().getId());
            jsonObject.put("languageId", editCommentObject.getLanguageId());
            jsonObject.put("anonymous", editCommentObject.getWho().isAnonymous());
            if (!Util.isConnectedToNetwork(getApplicationContext())) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_status), Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                if (loaderdialog == null) {
                    loaderdialog = LoaderDialog.getInstance();
                }
                loaderdialog.isShowing();
                updateEditInList(jsonObject);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (JSONException e) {
            Timber.e(e, "jsonobject");
        }
    }


    /**
     * After the removal, the whole list is redrawn as well.
     */
    @Override
    public void hidePost(int position) {
        removeDataFromAdapter(position);
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    /**
     * Out-of-range positions are ignored, for example position 3 in a list of 3. The empty-list
     * text is set whenever the list ends up empty, whether or not anything was removed.
     */
    public void removeDataFromAdapter(int postition) {
        if (!CollectionUtils.isEmpty(masterList) && masterList.size() > postition) {
            masterList.remove(postition);
            mAdapter.notifyItemRemoved(postition);
        }
        if (CollectionUtils.isEmpty(masterList)) {
            if (noPostsData != null)
                noPostsData.setText(getString(R.string.no_comments_found));
        }


    }


    @Override
    public void noPostsAvailable() {
        if (noPostsData != null)
            noPostsData.setText(getString(R.string.no_comments_found));
    }


    /**
     * Empty string when the label is anonymous or the stored profile has no image; otherwise the
     * profile's image URL.
     */
    String getProfileImage() {
        if (!anonymous) {
            Member userProfile = userSharedPref.getMemberProfile();
            if (userProfile == null || TextUtils.isEmpty(userProfile.getImageUrl())) {
                return "";
            }
            return userProfile.getImageUrl();
        }
        return "";
    }

    /**
     * The local row is inserted first, so the comment appears before any network work. The
     * anonymous flag follows the name label: true when name is empty or equals the anonymous
     * string, false for any other name. The answer type is chosen by isResolve.
     */
    private void showComments() {
        JSONObject jsonObject = new JSONObject();
        try {
            updateRecyclerViewData();
            jsonObject.put("comment", commentEditText.getText().toString());
            jsonObject.put("postId", postid);
            jsonObject.put("answerTypeId", isResolve ? "98" : "99");
            jsonObject.put("userId", AppContext.getCurrentUserId());
            jsonObject.put("languageId", countrySharedPreference.getLanguageId());
            jsonObject.put("anonymous", !TextUtils.isEmpty(name) ? name.equals(getString(R.string.anonymous)) : true);
            if (!Util.isConnectedToNetwork(getApplicationContext())) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_status), Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                if (loaderdialog == null) {
                    loaderdialog = LoaderDialog.getInstance();
                }
                loaderdialog.isShowing();
                requsetToNetWork(jsonObject);
            } catch (Exception ex) {
            }
        } catch (JSONException e) {
            Timber.e(e, "jsonobject");
        }
    }


    /**
     * POSTs the new comment. On success the server's answer replaces the local row at index 0 and
     * the post's answer count goes up by one; any other message is shown as a toast and the local
     * row stays.
     */
    private void requsetToNetWork(JSONObject jsonObject) {
        String url = "https://api.service.example/pvrest-2/restapi/answers/upsertanswer?newstypeid=" + newsTypeId;
        url = Util.appendApiKey(url);
        VolleyJsonObjectRequest volleyService = new VolleyJsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject result) {
                try {
                    if (loaderdialog != null)
                        loaderdialog.dismissLoader();
                    if (result == null) {
                        return;
                    }
                    // Set for any non-null reply, even one whose message is not success. A reply
                    // without a message field throws in getString and is caught below.
                    hasChanges = true;
                    String message = result.getString("message");
                    if (!TextUtils.isEmpty(message)) {
                        if (message.equalsIgnoreCase("success")) {
                            JSONObject jsonObject = result.getJSONObject("answer");
                            Gson gson = new Gson();
                            editAnswerData = gson.fromJson(jsonObject.toString(), Comment.class);
                            if (editAnswerData == null) {
                                return;
                            }
                            // The server copy gets a Who built from the current label, so the row
                            // keeps the name and image shown while posting.
                            Who who = new Who();
                            who.setName(name);
                            who.setId(profileId);
                            // Without a stored profile the label shows anonymous, so the author
                            // is marked anonymous too.
                            if (!anonymous && userSharedPref.getMemberProfile() != null) {
                                // Reads the image from the stored profile again.
                                who.setImageUrl(userSharedPref.getMemberProfile().getImageUrl());
                            } else {
                                who.setAnonymous(true);
                            }
                            editAnswerData.setWho(who);
                            updateItemRV(editAnswerData);
                            if (postObj != null) {
                                // Count example: getAnswers() "4" becomes 5; an empty count
                                // becomes 1, as if this comment were the first.
                                int answerCount = 1;
                                String ansCount = postObj.getAnswers();
                                if (!TextUtils.isEmpty(ansCount)) {
                                    answerCount = Integer.parseInt(ansCount);
                                    answerCount = answerCount + 1;
                                }
                                // Without a position only the count is updated. A non-numeric
                                // adapterPosition makes parseInt throw, and the outer catch skips
                                // the count update, the bus event and the toast.
                                if (!TextUtils.isEmpty(adapterPosition))
                                    postObj.setPosition(Integer.parseInt(adapterPosition));
                                postObj.setAnswers(String.valueOf(answerCount));
                            }
                            if (!TextUtils.isEmpty(adapterPosition))
                                BusHandler.getInstance().getBus().post(new PostInfoChangedEvent(adapterPosition,
                                        Integer.parseInt(adapterPosition), Integer.parseInt(adapterPosition), postObj));
                            Toast.makeText(CommentsDisplayActivity.this, getString(R.string.post_answer), Toast.LENGTH_SHORT).show();
                            // These defaults are filled in after updateItemRV, on the same object
                            // that now sits at index 0, so the row shows them the next time it is
                            // bound.
                            if (editAnswerData.getReactions() == null) {
                                editAnswerData.setReactions(Util.setArticleReactions());
                            }
                            if (editAnswerData.getYou() == null) {
                                editAnswerData.setYou(new You());
                            }
                            if (TextUtils.isEmpty(editAnswerData.getQuestion())) {
                                editAnswerData.setQuestion(postTitle);
                            }
                            if (editAnswerData.getWho() != null && editAnswerData.getWho().isAnonymous()) {
                                editAnswerData.getWho().setName(getResources().getString(R.string.anonymous));
                            }
                        } else {
                            Toast.makeText(CommentsDisplayActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The loader is dismissed on both outcomes. With a response body the body is only
                // logged and the message stays "Unknown error".
                if (loaderdialog != null)
                    loaderdialog.dismissLoader();
                String errorMessage = "Unknown error";
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse == null) {
                    // Exact class comparison: subclasses of these errors fall through to "Unknown
                    // error". The optimistic item is removed from the list on any error.
                    if (error.getClass().equals(TimeoutError.class)) {
                        errorMessage = "Request timeout";
                    } else if (error.getClass().equals(NoConnectionError.class)) {
                        errorMessage = "Failed to connect server";
                    }
                } else {
                    String result = new String(networkResponse.data); // this is the response body
                    Timber.d("result %s", result);
                }
                Timber.d("errormessage %s", errorMessage);
                removeDataFromAdapter(0);
                Toast.makeText(CommentsDisplayActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                error.printStackTrace();
            }
        });

        volleyService.fireOneTime();
    }

    /**
     * Sends the edit to the same upsert endpoint. On success the server copy replaces the row at
     * editReqObjectPos. Errors are only logged: no loader is dismissed, no toast is shown, and the
     * locally edited row stays as it is.
     */
    private void updateEditInList(JSONObject jsonObject) {
        String url = "https://api.service.example/pvrest-2/restapi/answers/upsertanswer?newstypeid=" + newsTypeId;
        // logged before the api key is appended
        Log.e("URl upsert ", url);
        url = Util.appendApiKey(url);
        VolleyJsonObjectRequest volleyReq = new VolleyJsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject result) {
                try {
                    if (result == null) {
                        return;
                    }
                    hasChanges = true;
                    String message = result.getString("message");
                    if (!TextUtils.isEmpty(message)) {
                        if (message.equalsIgnoreCase("success")) {
                            JSONObject jsonObject = result.getJSONObject("answer");
                            Gson gson = new Gson();
                            Comment comment = gson.fromJson(jsonObject.toString(), Comment.class);
                            if (comment == null) {
                                return;
                            }
                            // The author shown before the edit is carried over, so editing never
                            // changes the displayed name or image. With no selected row, the
                            // server copy is used without these defaults.
                            if (editReqCommentResp != null) {
                                Who who = editReqCommentResp.getWho();
                                who.setName(who.getName());
                                if (!who.isAnonymous()) {
                                    who.setImageUrl(who.getImageUrl());
                                } else {
                                    who.setAnonymous(true);
                                }
                                comment.setWho(who);
                                if (comment.getReactions() == null) {
                                    comment.setReactions(Util.setArticleReactions());
                                }
                                if (comment.getYou() == null) {
                                    comment.setYou(new You());
                                }
                                if (TextUtils.isEmpty(comment.getQuestion())) {
                                    comment.setQuestion(postTitle);
                                }
                                if (comment.getWho() != null && comment.getWho().isAnonymous()) {
                                    comment.getWho().setName(getResources().getString(R.string.anonymous));
                                }
                            }
                            updateEditIteminRV(comment);

                        }
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMessage = "Unknown error";
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse == null) {
                    if (error.getClass().equals(TimeoutError.class)) {
                        errorMessage = "Request timeout";
                    } else if (error.getClass().equals(NoConnectionError.class)) {
                        errorMessage = "Failed to connect server";
                    }
                } else {
                    String result = new String(networkResponse.data); // this is the response body
                    Timber.d("result %s", result);
                }
                Timber.d("errormessage %s", errorMessage);
                error.printStackTrace();
            }
        });

        volleyReq.fireOneTime();
    }


    /**
     * Builds the comment shown locally before the server answers, from the current label state.
     * When the screen was opened with an existing answer, that answer's post and answer ids are
     * copied; otherwise the post id from the intent is used. If name is empty, the image and
     * anonymous flag stay unset.
     */
    private void updateRecyclerViewData() {
        Comment comment = new Comment();
        Who who = new Who();
        who.setName(name);
        who.setId(profileId);
        comment.setYou(new You());
        if (editAnswerData != null) {
            comment.setPostId(editAnswerData.getPostId());
            comment.setAnswerId(editAnswerData.getAnswerId());
        } else {
            comment.setPostId(postid);
        }

        if (!TextUtils.isEmpty(name)) {
            // The image is blank for the anonymous label, so no profile picture leaks onto an
            // anonymous row.
            who.setImageUrl(name.equals(getResources().getString(R.string.anonymous)) ? "" : getProfileImage());
            who.setAnonymous(name.equals(getString(R.string.anonymous)));
        }
        comment.setWho(who);
        comment.setComment(commentEditText.getText().toString());
        comment.setPublishedDate(Utils.getCurrentTime());
        comment.setQuestion(postTitle);
        comment.setNewsTypeId(newsTypeId);
        // isResolve chooses the same two type codes sent in the request, stored here as an int.
        comment.setAnswerTypeId(Integer.parseInt(isResolve ? "98" : "99"));
        updateRecyclerView(comment);
    }


    /**
     * Puts the comment first in masterList, hides the empty-list text, scrolls to the top and
     * hides the scroll-to-top button, since the view is now at the top. The adapter is created
     * here if the base class has not made it yet.
     */
    private void updateRecyclerView(Comment comment) {
        if (comment == null) {
            return;
        }
        if (mAdapter == null) {
            mAdapter = getAdapter();
        }
        if (noPostsData != null) {
            noPostsData.setVisibility(View.GONE);
        }
        masterList.add(0, comment);
        mAdapter.notifyItemRangeInserted(0, 1);
        mRecyclerView.scrollToPosition(0);
        if (scrolltotop.getVisibility() == View.VISIBLE) {
            scrolltotop.setVisibility(View.GONE);
            scrolltotop.setText(getText(R.string.move_to_top));
        }

    }


    /**
     * Sets the name, profileId and avatar used for new comments. With no stored profile the label
     * is anonymous and profileId keeps its earlier value. A stored name gets a capital first
     * letter, for example "sam" becomes "Sam".
     */
    private void updateUserLabel() {
        if (!anonymous) {
            Member userProfile = userSharedPref.getMemberProfile();
            if (userProfile == null) {
                name = getString(R.string.anonymous);
                authorImageView.setImageResource(R.drawable.default_profile_image);
            } else {
                name = userProfile.getName();
                profileId = userProfile.getId();
                if (!TextUtils.isEmpty(name)) {
                    name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
                }
                ImageLoader.getInstance().displayImage(userProfile.getImageUrl(), authorImageView, Utils.getDisplayImageOptionsCommunityProfile());
            }


        } else {
            name = getString(R.string.anonymous);
            authorImageView.setImageResource(R.drawable.img_anonymous_profile_small);
        }
    }

    /**
     * Replaces the row at the index saved by onItemClicked, passing the new comment as the change
     * payload.
     */
    private void updateEditIteminRV(Comment editcomment) {
        if (editcomment == null) {
            return;
        }
        if (mAdapter == null) {

            mAdapter = getAdapter();
        }
        masterList.set(editReqObjectPos, editcomment);
        mAdapter.notifyItemChanged(editReqObjectPos, editcomment);

    }


    /**
     * Row 0 is where updateRecyclerView put the local copy, so the server's version replaces it
     * there; an empty list is left unchanged.
     */
    private void updateItemRV(Comment comment) {
        if (comment == null) {
            return;
        }
        if (mAdapter == null) {
            mAdapter = getAdapter();
        }
        if (masterList != null && !CollectionUtils.isEmpty(masterList)) {
            masterList.set(0, comment);
            mAdapter.notifyItemChanged(0, comment);
        }
    }


    /**
     * Any tap on a row enters edit mode for it, whatever type and link say. The cast expects every
     * masterList item to be a Comment.
     */
    @Override
    public void onItemClicked(int position, String type, String link) {
        if (!CollectionUtils.isEmpty(masterList)) {
            editReqCommentResp = (Comment) masterList.get(position);
            editReqObjectPos = position;
            String message = editReqCommentResp.getComment();
            commentEditText.setText(message);
            isEditPost = true;
        }
    }

    /**
     * Logs a screen view on every resume, not only on first display.
     */
    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
    }
}
