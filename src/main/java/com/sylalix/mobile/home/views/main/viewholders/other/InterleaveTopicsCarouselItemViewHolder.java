/*
 * Shows one topic as a chip in a carousel and lets the user follow, unfollow or open it. bind
 * first styles the chip from the follow state that LabelHelper reports, through
 * updateFollowStatus. It then records that state in selectedTopicsList and sets two listeners.
 * Tapping the follow icon toggles the follow through MemberUtils and restyles the chip in place,
 * while tapping the chip body reports the click and navigates to the topic. Between taps, the map
 * is the only thing the icon listener checks, so bind has to run before the icon can be tapped.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.Topic;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.MemberUtils;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class InterleaveTopicsCarouselItemViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = InterleaveTopicsCarouselItemViewHolder.class.getSimpleName();

    @BindView(R.id.topic_name)
    TextView topicName;
    @BindView(R.id.topic_follow_icon)
    ImageView topicFollowIcon;

    @BindView(R.id.chip_layout)
    RelativeLayout chipViewLayout;
    /**
     * Activity used by updateFollowStatus; the listeners built in bind use the activity passed to
     * bind instead.
     */
    private Activity activity;
    private final String pageName;
    /**
     * Position from construction; the chip listener gives it to the navigator, while the click
     * report uses the position passed to bind.
     */
    private int masterListPos;
    private final OnNewsItemClickListener newsItemClickListener;
    /**
     * Followed topics seen by this holder, keyed by id and community type id joined with a comma;
     * for example, id "42" with type "3" gives "42,3". The icon listener tests this key to choose
     * between follow and unfollow. The map belongs to the holder, so it keeps entries across binds
     * of recycled items.
     */
    private Map<String, Topic> selectedTopicsList = new LinkedHashMap<>();

    public InterleaveTopicsCarouselItemViewHolder(View view, Activity activity, String pageName, OnNewsItemClickListener newsItemClickListener, int masterListPos) {
        super(view);
        this.activity = activity;
        this.pageName = pageName;
        this.masterListPos = masterListPos;
        this.newsItemClickListener = newsItemClickListener;
        ButterKnife.bind(this, view);
    }

    /**
     * A followed topic gets the tick icon, the selected background and white text whatever the
     * theme. Otherwise a night mode value of 0 picks the day icon, day background and dark text,
     * and any other value picks the night set with white text.
     */
    private void updateFollowStatus(boolean following) {
        if (following) {
            topicFollowIcon.setImageResource(R.drawable.ic_topic_add_tick_icon);
            chipViewLayout.setBackground(activity.getResources().getDrawable(R.drawable.shape_chip_seleted_drawable));
            topicName.setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                topicName.setTextColor(activity.getResources().getColor(R.color.text_dark));
                topicFollowIcon.setImageResource(R.drawable.ic_topic_add_day_icon);
                chipViewLayout.setBackground(activity.getResources().getDrawable(R.drawable.shape_chip_drawable_day));
            } else {
                chipViewLayout.setBackground(activity.getResources().getDrawable(R.drawable.shape_chip_drawable_night));
                topicName.setTextColor(activity.getResources().getColor(R.color.white));
                topicFollowIcon.setImageResource(R.drawable.ic_topic_add_night_icon);
            }
        }
    }

    /**
     * Refreshes the chip for a possibly recycled item, styling it before anything else. A null or
     * empty name leaves the text from the previous bind on screen. childListPos and childItemsSize
     * play no part in the result.
     */
    public void bind(Activity activity,Topic topic, int masterListPos, int childListPos, int childItemsSize) {
        updateFollowStatus(LabelHelper.isFollowing(topic.getId(), LabelHelper.getCommunityTypeEnumForId(topic.getCommunityTypeId())));
        TypefaceUtils.setFontRegular(topicName, activity);
        // The name is trimmed and passed through Util.initCap before it is shown.
        if (!TextUtils.isEmpty(topic.getName()))
            topicName.setText(Util.initCap(topic.getName().trim()));

        // Click listeners are set only when the topic has both an id and a community type id;
        // otherwise this bind clears any set by an earlier bind.
        if (selectedTopicsList != null && topic != null && !TextUtils.isEmpty(topic.getId()) && !TextUtils.isEmpty(topic.getCommunityTypeId())) {
            // The map is brought in line with LabelHelper on every bind, so that a tap toggles the
            // right way even when the holder last showed another topic or the state changed
            // elsewhere.
            String key = topic.getId() + "," + topic.getCommunityTypeId();
            if (LabelHelper.isFollowing(topic.getId(), LabelHelper.getCommunityTypeEnumForId(topic.getCommunityTypeId()))) {
                selectedTopicsList.put(key, topic);
            } else {
                selectedTopicsList.remove(key);
            }
            topicFollowIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The key already present means the topic is followed, so unfollow it
                    // and restore the unselected styling used by updateFollowStatus(false).
                    if (selectedTopicsList.containsKey(topic.getId() + "," + topic.getCommunityTypeId())) {
                        selectedTopicsList.remove(topic.getId() + "," + topic.getCommunityTypeId());
                        MemberUtils.unfollow(topic.getId(), LabelHelper.getCommunityTypeEnumForId(topic.getCommunityTypeId()), pageName);
                        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                            topicName.setTextColor(activity.getResources().getColor(R.color.text_dark));
                            topicFollowIcon.setImageResource(R.drawable.ic_topic_add_day_icon);
                            chipViewLayout.setBackground(activity.getResources().getDrawable(R.drawable.shape_chip_drawable_day));
                        } else {
                            topicName.setTextColor(activity.getResources().getColor(R.color.white));
                            topicFollowIcon.setImageResource(R.drawable.ic_topic_add_night_icon);
                            chipViewLayout.setBackground(activity.getResources().getDrawable(R.drawable.shape_chip_drawable_night));
                        }
                    } else {
                        // Not in the map: the key is added first so that a second tap takes the
                        // unfollow branch. The topic is then followed with its name and image URL,
                        // and the chip switches to the selected styling.
                        selectedTopicsList.put(topic.getId() + "," + topic.getCommunityTypeId(), topic);
                        MemberUtils.follow(topic.getId(), LabelHelper.getCommunityTypeEnumForId(topic.getCommunityTypeId()), topic.getName(), topic.getImageUrl(), "1", pageName);
                        topicFollowIcon.setImageResource(R.drawable.ic_topic_add_tick_icon);
                        chipViewLayout.setBackground(activity.getResources().getDrawable(R.drawable.shape_chip_seleted_drawable));
                        topicName.setTextColor(activity.getResources().getColor(R.color.white));
                    }
                }
            });
            chipViewLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click is reported with the position passed to bind, and only when a
                    // listener was given.
                    if (newsItemClickListener != null) {
                        newsItemClickListener.onItemClicked(masterListPos, null, pageName);
                    }

                    // The navigator gets the topic and page name, then the constructor's position
                    // and the topic's community type id, both set before navigate() is called.
                    Navigator navigator = new Navigator(activity, topic, pageName, null, pageName);
                    navigator.setPosition(InterleaveTopicsCarouselItemViewHolder.this.masterListPos);
                    navigator.setCommunityTypeId(topic.getCommunityTypeId());
                    navigator.navigate();
                }
            });
        } else {
            topicFollowIcon.setOnClickListener(null);
            chipViewLayout.setOnClickListener(null);
        }
    }
}
