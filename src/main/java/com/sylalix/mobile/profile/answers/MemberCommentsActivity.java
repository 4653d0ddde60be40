/*
 * Lists a member's comments through the SimpleRecyclerViewActivity base. BuildParcelData picks the
 * member, getMainFeedUrl builds each batch URL for that member, and responses are parsed as
 * CommentResponse. BuildParcelData has to run before getMainFeedUrl, since the URL embeds
 * memberId. Post changes arriving on the Otto bus go to updatePost, and each resume logs a screen
 * view under PAGE_NAME.
 */
package com.sylalix.mobile.profile.answers;

import android.content.Intent;
import android.text.TextUtils;

import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommentResponse;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.other.SimpleRecyclerViewActivity;
import com.sylalix.mobile.utils.Util;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * The member's comments, newest first, each with the post it answers (ProfileCommentViewHolder).
 */
public class MemberCommentsActivity extends SimpleRecyclerViewActivity {

    private static final String TAG = MemberCommentsActivity.class.getSimpleName();
    public static final String PAGE_NAME = "myComments";
    private String memberId;

    @Override
    public void BuildParcelData(Intent intent) {
        // Without a non-empty "member.id" extra, the signed-in user's own comments are shown.
        memberId = intent.getStringExtra("member.id");
        if (TextUtils.isEmpty(memberId)) {
            memberId = AppContext.getCurrentUserId();
        }
    }

    @Override
    public String getMainFeedUrl(String nextBatchId) {
        // The query list is replaced on every call, so parameters from an earlier batch do not
        // pile up; etag and pagename go with each request.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        // The member id sits in the path, then buildUrl adds the batch id and the query
        // parameters.
        mainFeedUrl = "https://api.service.example/pvrest-2/restapi/answers/latest/member/" + memberId + "/batch/";
        return Util.buildUrl(mainFeedUrl, nextBatchId, mainFeedQParams);
    }

    @Override
    public Class getResponseType() {
        return CommentResponse.class;
    }

    @Override
    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent postInfoChangedEvent) {
        updatePost(postInfoChangedEvent);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(getPageName(), null);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
