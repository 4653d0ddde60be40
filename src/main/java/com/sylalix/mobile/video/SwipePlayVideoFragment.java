package com.sylalix.mobile.video;

import android.os.Bundle;

import com.sylalix.mobile.community.model.CommunityPost;

/**
 * The swipeable full-screen video list, opened on one video: that post comes first, followed by
 * the video feed of SwipeVideoTabFragment.
 */
public class SwipePlayVideoFragment extends SwipeVideoTabFragment {

    public static SwipePlayVideoFragment newInstance(CommunityPost post, String postId, String sourcePage) {
        Bundle args = new Bundle();
        args.putParcelable("post.object", post);
        args.putString("post.id", postId);
        args.putString("source.page", sourcePage);
        SwipePlayVideoFragment fragment = new SwipePlayVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object getQuestionPostHeader() {
        return getArguments() != null ? getArguments().getParcelable("post.object") : null;
    }
}
