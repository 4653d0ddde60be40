/*
 * Fills a community-list row with a topic's image, name and a subtitle made of type, post count
 * and view count, and makes the whole row open that topic. The constructor binds the layout views
 * onto the annotated fields and stores the activity, the optional click listener and the page
 * name. bind first hands the post to PostViewHolder.bind and then fills the topic views. It has to
 * run on every rebind, because it replaces the row's click listener and resets each text view.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.Topic;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.Map;

public class CommunitiesListItemViewHolder extends PostViewHolder {

    @BindView(R.id.communities_imageView)
    NewCircularImageView tagsImageView;

    @BindView(R.id.communities_name)
    TextView tagNameTextView;

    @BindView(R.id.communities_location)
    TextView tagPostCountsTextView;

    @BindView(R.id.right_arrow)
    ImageView followButtonView;

    private Activity activity;
    private final OnNewsItemClickListener newsItemClickListener;
    private static final String TAG = CommunitiesListItemViewHolder.class.getSimpleName();

    /**
     * pageName is assigned here but not declared here, so it is the field inherited from
     * PostViewHolder. The listener may be null, and the click handler checks for that.
     */
    public CommunitiesListItemViewHolder(final Activity activity, View itemView,
                                         final OnNewsItemClickListener newsItemClickListener, String pageName) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.newsItemClickListener = newsItemClickListener;
        this.pageName = pageName;
    }

    public void bind(final Activity activity, final CommunityPost post, final Topic topic, final int position, Map<String,String> nativeAdSubCounts) {
        super.bind(activity, post, position, nativeAdSubCounts);

        // The image load is skipped when Utils.isValidContextForGlide rejects the activity, so a
        // recycled view keeps whatever image it last showed.
        if(Utils.isValidContextForGlide(activity)) {
            Glide.with(activity).load(topic.getImageUrl())
                    .placeholder(R.drawable.ic_newsmap_fancy)
                    .error(R.drawable.ic_newsmap_fancy).into(tagsImageView);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(newsItemClickListener != null) {
                    // The listener is told first, with a null item and the position captured at
                    // bind time. Navigation runs whether or not a listener exists.
                    newsItemClickListener.onItemClicked(position, null, pageName);
                }
                new Navigator(activity, topic, pageName, null, pageName).navigate();
            }
        });

        // An empty or null name clears the text, so a recycled row does not keep the previous
        // topic's name.
        if(!TextUtils.isEmpty(topic.getName())) {
            tagNameTextView.setText(Util.initCap(topic.getName().trim()));
        } else {
            tagNameTextView.setText("");
        }

        // type2 is preferred, and type1 is used only when type2 is empty. The post and view counts
        // are turned into strings before formatting, and the three parts are joined with a comma
        // and a space. An empty result hides the subtitle with GONE, so it takes no space.
        String tagTypeStr = topic.getType2();
        if(TextUtils.isEmpty(tagTypeStr)){
            tagTypeStr = topic.getType1();
        }
        String postsCountsStr = Util.getDelimitedString(
                new String[]{tagTypeStr,
                        Util.getTotalPostsCount(Integer.toString(topic.getPosts()), activity),
                        Util.getTotalViewsCount(Integer.toString(topic.getViews()), activity)
                }, ","+" ");
        if(!TextUtils.isEmpty(postsCountsStr)) {
            tagPostCountsTextView.setVisibility(View.VISIBLE);
            tagPostCountsTextView.setText(postsCountsStr);
        } else{
            tagPostCountsTextView.setVisibility(View.GONE);
        }
    }
}
