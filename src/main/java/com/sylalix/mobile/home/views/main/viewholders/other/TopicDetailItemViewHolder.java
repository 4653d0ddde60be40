/*
 * Shows a post row together with its topic. PostViewHolder's bind fills the post, and this class
 * adds the topic name, a follow toggle and a row click that opens the topic. The follow button's
 * activated flag holds the current follow state. It is set from LabelHelper when bound, read by
 * the click handler to choose follow or unfollow, and flipped locally right after each request
 * through updateFollowStatus.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.Topic;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.FollowEventChanged;
import com.sylalix.mobile.messaging.event.UnFollowEventChanged;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.MemberUtils;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.Map;

public class TopicDetailItemViewHolder extends PostViewHolder {

    private static final String TAG = "TopicDetailItemViewHolder";
    private Activity activity;

    @BindView(R.id.topic_image_view)
    NewCircularImageView topicImageView;

    @BindView(R.id.topic_hash_tag_image)
    ImageView topicHashTagView;

    @BindView(R.id.topic_name)
    TextView topicName;

    @BindView(R.id.topic_subtext)
    TextView topicSubText;

    @BindView(R.id.follow_btn)
    Button followButton;

    private final OnNewsItemClickListener newsItemClickListener;

    public TopicDetailItemViewHolder(View itemView, Activity activity, String pageName, OnNewsItemClickListener newsItemClickListener) {
        super(itemView);
        this.activity = activity;
        // pageName is not declared in this class, so it is a field inherited from PostViewHolder.
        // It is assigned before ButterKnife binds the views.
        this.pageName = pageName;
        this.newsItemClickListener = newsItemClickListener;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Calls the parent bind first, then sets the button from LabelHelper's follow state for the
     * topic's id and community type.
     */
    public void bind(final Activity activity,CommunityPost post, final Topic topic, final int position, final Map<String, String> posToIdsMap) {
        super.bind(activity, post, position, posToIdsMap);
        updateFollowStatus(LabelHelper.isFollowing(topic.getId(), LabelHelper.getCommunityTypeEnumForId(topic.getCommunityTypeId())));
        TypefaceUtils.setFontRegular(followButton, activity);

        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks the action from the button's current activated state and posts the
                // matching event on the shared bus. It then flips the button at once, without
                // waiting for any result from MemberUtils.
                if(!followButton.isActivated()){
                    MemberUtils.follow(topic.getId(), LabelHelper.getCommunityTypeEnumForId(topic.getCommunityTypeId()), topic.getName(), topic.getImageUrl(), "1", pageName);
                    BusHandler.getInstance().getBus().post(new FollowEventChanged(true));
                }
                else{
                    MemberUtils.unfollow(topic.getId(), LabelHelper.getCommunityTypeEnumForId(topic.getCommunityTypeId()), pageName);
                    BusHandler.getInstance().getBus().post(new UnFollowEventChanged(true));
                }
                updateFollowStatus(!followButton.isActivated());
            }
        });

        // The name is trimmed and capitalised with a "#" prefix. An empty name clears the text.
        if(!TextUtils.isEmpty(topic.getName())) {
            topicName.setText("#" + Util.initCap(topic.getName().trim()));
        } else {
            topicName.setText("");
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row click notifies the optional listener with a null second argument, then
                // navigates to the topic rather than the post.
                if (newsItemClickListener != null) {
                    newsItemClickListener.onItemClicked(position, null, pageName);
                }
                new Navigator(activity, topic, pageName, null, pageName).navigate();
            }
        });
    }

    /**
     * True shows the unfollow label in white; false shows the follow label in the default marker
     * colour. The activated flag set here is what the click handler reads next time.
     */
    public void updateFollowStatus(boolean isFollow) {
        if(isFollow){
            followButton.setActivated(true);
            followButton.setText(R.string.unfollow);
            followButton.setTextColor(activity.getResources().getColor(R.color.white));
        }
        else{
            followButton.setActivated(false);
            followButton.setText(R.string.channelfollow);
            followButton.setTextColor(activity.getResources().getColor(R.color.tbg_color_default_marker));
        }
    }
}
