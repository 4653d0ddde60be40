/*
 * Shows a post's large images in a plain horizontal RecyclerView, without looping or scaling. bind
 * first passes the post to PostViewHolder.bind. It then turns each large image URL into a
 * PhotoPost, sets up a LinearLayoutManager, and attaches an InterleaveFeedRecyclerViewAdapter,
 * which it also stores in a field. onViewRecycled detaches that adapter and the scroll listeners
 * so the reused row starts clear.
 */
package com.sylalix.mobile.recoservice.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.home.views.interleave.adapters.InterleaveFeedRecyclerViewAdapter;
import com.sylalix.mobile.home.views.main.viewholders.other.PostViewHolder;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.photos.PhotoPost;
import com.sylalix.mobile.video.IFragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecoImageCarouselViewHolder extends PostViewHolder {
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerView;
    @BindView(R.id.section_layout)
    public RelativeLayout titleSectionLayout;
    private int position;
    private Activity activity;
    /**
     * This class keeps its own pageName, which the constructor sets and bind passes to the
     * adapter.
     */
    private String pageName;
    private final OnNewsItemClickListener newsItemClickListener;
    private String screenLocation;
    private IFragmentManager fragmentManager;
    private InterleaveFeedRecyclerViewAdapter adapter;

    public RecoImageCarouselViewHolder(View itemView, Activity activity, String pageName, String sourcePage, final OnNewsItemClickListener newsItemClickListener, String screenLocation, IFragmentManager fragmentManager) {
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
     * Builds one PhotoPost per URL in order, each linked to the source post, so two URLs give two
     * PhotoPosts. It returns null when there are none, and bind calls it only after checking that
     * the URL list is not empty.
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

    /**
     * This bind has its own signature and does not override the parent's bind. It still calls the
     * parent's four-argument bind first.
     */
    public void bind(final Activity activity, final CommunityPost post, final RecoImageCarouselViewHolder recoImageCarouselViewHolder,
                     final int position, final int viewType, Map<String, String> elementDataMap) {
        super.bind(activity, post, position, elementDataMap);
        recyclerView.removeAllViews();
        this.position = position;
        // INVISIBLE hides the title section while keeping its space in the layout.
        titleSectionLayout.setVisibility(View.INVISIBLE);
        if (!CollectionUtils.isEmpty(post.getImageUrlLarge())) {
            // Fixed size tells RecyclerView that adapter changes do not resize it, and a null item
            // animator turns off its change animations.
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setItemAnimator(null);
            recyclerView.setNestedScrollingEnabled(false);
            List<Object> itemLists = buildPhotoPostList(post);
            // Passes false where the full-screen holders pass true, and keeps the adapter in a
            // field so onViewRecycled can release it.
            adapter = new InterleaveFeedRecyclerViewAdapter(activity, itemLists, pageName, sourcePage, newsItemClickListener, position, screenLocation, 1, false, fragmentManager);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onViewRecycled() {
        // Clearing listeners and the adapter keeps the previous post's images and callbacks off
        // the next bind.
        if (recyclerView != null) {
            recyclerView.clearOnScrollListeners();
            recyclerView.setAdapter(null);
        }
        if (adapter != null) {
            adapter = null;
        }
    }
}
