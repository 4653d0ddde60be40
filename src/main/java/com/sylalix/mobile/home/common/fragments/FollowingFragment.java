/*
 * Shows a vertical list of followed topics, read from LabelsDatabase while the view is created, or
 * a "no topics" message when that list is empty. The views are bound by ButterKnife and every
 * binding is optional, so a missing id leaves its field null. PAGE_NAME serves as the analytics
 * page name and is also handed to the list adapter.
 */
package com.sylalix.mobile.home.common.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.FollowResponse;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.home.adapters.FollowingTopicsAdapter;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.List;

public class FollowingFragment extends MainFragment  {

    private static final String TAG = FollowingFragment.class.getSimpleName();
    /**
     * Returned by getPageName and passed to FollowingTopicsAdapter.
     */
    public static final String PAGE_NAME = "following";
    /**
     * Argument key under which newInstance(String) stores the language id.
     */
    public static final String EXTRA_LANG_ID ="extra.lang.id";
    @BindView(R.id.recyclerView)
    @Nullable
    public RecyclerView mRecyclerView;

    @BindView(R.id.scrolltotop)
    @Nullable
    public Button scrolltotop;

    @BindView(R.id.progressBarBottom)
    @Nullable
    public View bottomProgressBar;

    @BindView(R.id.child_progressbar)
    @Nullable
    ProgressBar progressBarView;

    @BindView(R.id.tv_no_postData)
    @Nullable
    public TextView noPostsData;


    public static FollowingFragment newInstance() {

        return new FollowingFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must be inflated and bound before any of the bound fields are used below.
        View view = inflater.inflate(R.layout.follwoing_fragment, container, false);
        ButterKnife.bind(this, view);
        // Hidden by default and made visible only in the empty-list branch.
        noPostsData.setVisibility(View.GONE);
        // The filter string is passed to the database query as-is, and the query runs on the
        // calling thread during onCreateView.
        List<FollowResponse> followingList = LabelsDatabase.getInstance().getFollowingList("4,9,14,16,17,18");
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
        // Vertical and not reversed, so the first followed topic is shown at the top.
        LinearLayoutManager llManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        if (mRecyclerView != null) {
            mRecyclerView.setLayoutManager(llManager);
            mRecyclerView.setHasFixedSize(false);
        }
        // CollectionUtils.isEmpty treats a null list as empty, so a null result also shows the
        // message.
        if (!CollectionUtils.isEmpty(followingList)) {
            FollowingTopicsAdapter followingTopicsAdapter = new FollowingTopicsAdapter(getActivity(), followingList, PAGE_NAME);
            mRecyclerView.setAdapter(followingTopicsAdapter);
        } else {
            noPostsData.setVisibility(View.VISIBLE);
            noPostsData.setText(R.string.no_topics_found);
        }
        return view;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public String getScreenName() {
        // The screen name is the class's simple name, while the page name is "following".
        return TAG;
    }

    /**
     * Same fragment as newInstance(), with the language id added to its arguments under
     * EXTRA_LANG_ID.
     */
    public static Fragment newInstance(String languageId) {
        Bundle args = new Bundle();
        args.putString(EXTRA_LANG_ID, languageId);
        Fragment fragment = new FollowingFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
