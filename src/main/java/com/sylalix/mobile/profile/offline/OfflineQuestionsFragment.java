/*
 * Deprecated fragment form of the drafts list: it reads the device's stored community posts from
 * NavDBProvider on each onResume, shows them through OfflineQuestionsRecyclerViewAdapter, and
 * deletes a post from storage and from the list when hidePost is called. Views are inflated and
 * bound in onCreateView, so setAdapter in onResume finds them ready. The same upward-scroll
 * counter as the drafts activity decides when the scroll-to-top button appears. Its empty-state
 * layout is pinned to the top with padding, where the activity centres it.
 */
package com.sylalix.mobile.profile.offline;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.NavDBProvider;
import com.sylalix.mobile.community.model.OfflinePost;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class OfflineQuestionsFragment extends Fragment implements OnNewsItemClickListener {
    private static final String TAG = OfflineQuestionsFragment.class.getSimpleName();
    public boolean show;

    @BindView(R.id.tv_no_postData)
    TextView noPostsData;

    @BindView(R.id.child_progressbar)
    ProgressBar customprogress;

    @BindView(R.id.scrolltotop)
    Button scrolltotop;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerview;
    @BindView(R.id.news_not_found)
    LinearLayout newsNotFoundLayout;

    /**
     * Last recorded first-visible position; the two fields are always set together to the same
     * value.
     */
    private int mFirstVisibleItem, mCurrentVisibleItem;
    /**
     * Upward moves minus downward moves, floored at zero.
     */
    private int scrollingUpCount;
    private List<OfflinePost> latestItems;
    /**
     * Root of the inflated layout, kept so onDestroyView can release its drawables.
     */
    private View view;
    private LinearLayoutManager layoutManager;
    private NavDBProvider navDBProvider;

    private OfflineQuestionsRecyclerViewAdapter mAdapter;
    private OnNewsItemClickListener newsItemClickListener;

    /**
     * Takes no arguments; the list contents come entirely from the database at resume time.
     */
    public static OfflineQuestionsFragment newInstance() {
        return new OfflineQuestionsFragment();
    }


    /**
     * A null or empty result becomes an empty list, so the adapter always receives a list; the
     * empty text is hidden and then shown again by setUi only if the adapter reports zero rows.
     */
    private void setAdapter() {
        latestItems = navDBProvider.getCommunityPostList();
        if (latestItems == null || latestItems.size() == 0) {
            noPostsData.setVisibility(View.VISIBLE);
            noPostsData.setText(R.string.no_offline_posts_found);
            latestItems = new ArrayList<>();
        }

        noPostsData.setVisibility(View.GONE);
        // The third argument is a fixed label that differs from the one the drafts activity
        // passes.
        mAdapter = new OfflineQuestionsRecyclerViewAdapter(getActivity(), latestItems, "offline-sync-tab");
        mAdapter.setNewsItemClickListener(this);
        mRecyclerview.setAdapter(mAdapter);
        setUi();
    }

    public void setNewsItemClickListener(OnNewsItemClickListener newsItemClickListener) {
        this.newsItemClickListener = newsItemClickListener;
    }

    private void setUi() {
        if (mAdapter.getItemCount() == 0) {
            noPostsData.setVisibility(View.VISIBLE);
            noPostsData.setText(R.string.no_offline_posts_found);
        }
    }

    /**
     * Removes the post at the given position from the database first, then from the list, then
     * rebinds every row; with one post left, position 0 empties the list and setUi shows the
     * no-posts message.
     */
    @Override
    public void hidePost(int position) {
        navDBProvider.removeCommunityPost(latestItems.get(position));
        if (latestItems != null)
            latestItems.remove(position);
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        setUi();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_offline_questions, container, false);
        // Fills the @BindView fields through OfflineQuestionsFragment_ViewBinding; they stay null
        // until this call.
        ButterKnife.bind(this, view);
        navDBProvider = new NavDBProvider();
        layoutManager = new LinearLayoutManager(getActivity());
        newsNotFoundLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // setPadding takes pixels, so the 250 top offset looks smaller on denser screens.
        newsNotFoundLayout.setPadding(0,250,0,0);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setHasFixedSize(true);

        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());

        // Reacts to scroll-state changes only, and skips the update when no rows are laid out.
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView == null || recyclerView.getChildCount() <= 0)
                    return;

                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                showStartButton(firstVisibleItemPosition);
            }
        });

        scrolltotop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecyclerview.getLayoutManager().scrollToPosition(0);
                v.setVisibility(View.GONE);
            }
        });
        noPostsData.setVisibility(View.GONE);
        return view;
    }

    /**
     * Example: recorded 30, new 10: moving up, the count becomes 1 and 10 > 8, so the button
     * shows. New 6: still moving up, but 6 is not above 8, so the button keeps its current state.
     * New 4: hidden by the final check.
     */
    private void showStartButton(int currentVisiblePosition) {
        if (mFirstVisibleItem != currentVisiblePosition) {
            if (currentVisiblePosition < mCurrentVisibleItem) {
                scrollingUpCount++;
                if (currentVisiblePosition > 8 && scrollingUpCount > 0) {
                    scrolltotop.setVisibility(View.VISIBLE);
                }
            } else {
                scrollingUpCount--;
                if (scrollingUpCount <= 0) {
                    scrollingUpCount = 0;
                }
                scrolltotop.setVisibility(View.GONE);
            }

            mFirstVisibleItem = currentVisiblePosition;
            mCurrentVisibleItem = currentVisiblePosition;
        }
        if (currentVisiblePosition <= 4) {
            scrolltotop.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroyView() {
        try {
            if (mRecyclerview != null) {
                mRecyclerview.clearOnScrollListeners();
            }
            Utils.unbindDrawables(view);
        } catch (Exception e) {
            Log.e(TAG, "Exception destroying the adapter " + e);
        }
        super.onDestroyView();
    }

    @Override
    public void onItemClicked(int position, String link, String status) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on each resume so that returning to the tab reflects drafts changed elsewhere.
        setAdapter();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("abcd", "abcd");
        super.onSaveInstanceState(outState);
    }
}
