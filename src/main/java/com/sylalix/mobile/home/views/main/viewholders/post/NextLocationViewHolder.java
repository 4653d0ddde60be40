/*
 * Binds a card with a title, a description and two action buttons. The invite button asks, through
 * a local broadcast, for the invite-friends tab to be selected, and the post button opens
 * post-type selection for a result. The base PostViewHolder bind always runs first. The views and
 * listeners are set only when a post is given.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.EventParams;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.question.PostTypeSelectionActivity;
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment;
import com.sylalix.mobile.home.views.main.viewholders.other.PostViewHolder;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.Map;

public class NextLocationViewHolder extends PostViewHolder {
    private final TextView title;
    private final TextView subtitle;
    private final TextView inviteBtn;
    private final TextView postBtn;

    public NextLocationViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.no_more_title);
        subtitle = itemView.findViewById(R.id.no_more_sub_text);
        inviteBtn = itemView.findViewById(R.id.invite_btn);
        postBtn = itemView.findViewById(R.id.post_btn);
    }

    /**
     * state is not read. A null post returns before any view or listener is set, so a recycled
     * holder keeps its old text and button actions.
     */
    public void bind(Activity activity, CommunityPost post, int state, int position, Map<String, String> adsItemKeyMap) {
        super.bind(activity, post, position, adsItemKeyMap);
        if (post == null) {
            return;
        }
        // Empty text hides its view instead of leaving a blank line.
        if (!TextUtils.isEmpty(post.getTitle())) {
            title.setText(post.getTitle());
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(post.getDescription())) {
            subtitle.setText(post.getDescription());
            subtitle.setVisibility(View.VISIBLE);
        } else {
            subtitle.setVisibility(View.GONE);
        }

        String locale = Util.resolveLanguageId(String.valueOf(post.getLanguageId()), String.valueOf(post.getActualLanguageId()));
        TypefaceUtils.adjustFontViews(new TextView[]{title, subtitle}, locale);

        inviteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sent in-process through LocalBroadcastManager with the action "tab.selection"
                // and the invite-friends page name as tab.selection.pos; only receivers registered
                // with the same manager get it.
                Intent intent = new Intent("tab.selection");
                intent.putExtra("tab.selection.pos", EventParams.PAGE_NAME_INVITE_FRIENDS);
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
            }
        });

        postBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, PostTypeSelectionActivity.class);
                intent.putExtra("origin_previous", pageName);
                // Started for a result with DefaultRecyclerViewFragment.POST_QUESTION as the
                // request code, so the result returns to the activity's onActivityResult. pageName
                // is the PostViewHolder field.
                activity.startActivityForResult(intent, DefaultRecyclerViewFragment.POST_QUESTION);
                if (!Util.isNotchDevice(activity)) {
                    activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
            }
        });
    }
}
