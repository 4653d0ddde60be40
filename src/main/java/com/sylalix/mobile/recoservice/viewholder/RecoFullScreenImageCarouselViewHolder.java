/*
 * Shows a post's large images as a horizontal, snapping carousel inside one feed row. bind first
 * passes the post to PostViewHolder.bind. It then turns each large image URL into a PhotoPost that
 * points back at the post. Those PhotoPosts feed an InterleaveFeedRecyclerViewAdapter, which
 * InfiniteScrollAdapter wraps before it is set on the DiscreteScrollView. onViewRecycled detaches
 * the adapter and scroll listeners so the reused row starts clear. The title section is hidden on
 * every bind.
 */
package com.sylalix.mobile.recoservice.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.home.views.interleave.adapters.InterleaveFeedRecyclerViewAdapter;
import com.sylalix.mobile.home.views.main.viewholders.other.PostViewHolder;
import com.sylalix.mobile.home.views.scrollview.adapters.InfiniteScrollAdapter;
import com.sylalix.mobile.home.views.scrollview.transform.ScaleTransformer;
import com.sylalix.mobile.home.views.scrollview.viewholders.DSVOrientation;
import com.sylalix.mobile.home.views.scrollview.viewholders.DiscreteScrollView;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.photos.PhotoPost;
import com.sylalix.mobile.video.IFragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecoFullScreenImageCarouselViewHolder extends PostViewHolder {
    @BindView(R.id.recyclerview)
    public DiscreteScrollView recyclerView;
    @BindView(R.id.section_layout)
    public RelativeLayout titleSectionLayout;
    /**
     * Holds -1 until bind stores the row's position in the feed.
     */
    private int position = -1;
    private Activity activity;
    private final OnNewsItemClickListener newsItemClickListener;
    private String screenLocation;
    private IFragmentManager fragmentManager;
    private InterleaveFeedRecyclerViewAdapter adapter;

    public RecoFullScreenImageCarouselViewHolder(View itemView, Activity activity, String pageName, String sourcePage, final OnNewsItemClickListener newsItemClickListener, String screenLocation, IFragmentManager fragmentManager) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
        this.newsItemClickListener = newsItemClickListener;
        this.screenLocation = screenLocation;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Builds one PhotoPost per URL in the same order, each linked to the source post, so three
     * URLs give three PhotoPosts. It returns a copy of that list, or null when the post has no
     * large images, so callers must check for emptiness first.
     */
    private List<Object> buildPhotoPostList(CommunityPost post) {
        List<Object> photoPostList = new ArrayList<>();

        for (String imageUrl : post.getImageUrlLarge()) {
            PhotoPost photoPost = new PhotoPost();
            photoPost.setImageUrl(imageUrl);
            photoPost.setPost(post);
            photoPostList.add(photoPost);
        }

        if (!CollectionUtils.isEmpty(photoPostList)) {
            return new ArrayList<>(photoPostList);
        }

        return null;
    }

    @Override
    public void onViewRecycled() {
        // Dropping listeners and the adapter here stops items and scroll callbacks from the
        // previous post from reaching the next post bound to this holder.
        if (recyclerView != null) {
            recyclerView.clearOnScrollListeners();
            recyclerView.setAdapter(null);
        }
        if (adapter != null) {
            adapter = null;
        }
    }

    @Override
    public void bind(final Activity activity, final CommunityPost post, final int position,
                     Map<String, String> elementDataMap) {
        super.bind(activity, post, position, elementDataMap);
        this.position = position;
        // Clears child views left from an earlier bind before any new adapter is attached.
        recyclerView.removeAllViews();
        // INVISIBLE hides the title section but keeps the space it takes in the layout.
        titleSectionLayout.setVisibility(View.INVISIBLE);
        // The carousel is configured only when at least one large image exists, which also
        // guarantees that buildPhotoPostList returns a non-null list.
        if (!CollectionUtils.isEmpty(post.getImageUrlLarge())) {
            recyclerView.setOrientation(DSVOrientation.HORIZONTAL);
            List<Object> itemLists = buildPhotoPostList(post);
            InterleaveFeedRecyclerViewAdapter feedRecyclerViewAdapter = new InterleaveFeedRecyclerViewAdapter(activity, itemLists, pageName, sourcePage, newsItemClickListener, position, screenLocation, 1, true, fragmentManager);
            // The view receives the InfiniteScrollAdapter wrapper, not the feed adapter itself.
            InfiniteScrollAdapter infiniteAdapter = InfiniteScrollAdapter.wrap(feedRecyclerViewAdapter);
            recyclerView.setAdapter(infiniteAdapter);
            recyclerView.setOverScrollEnabled(true);
            recyclerView.setNestedScrollingEnabled(false);
            // Items change over 100 ms, and the transformer uses a minimum scale of 0.9f.
            recyclerView.setItemTransitionTimeMillis(100);
            recyclerView.setItemTransformer(new ScaleTransformer.Builder()
                    .setMinScale(0.9f).build());
        }
    }
}
