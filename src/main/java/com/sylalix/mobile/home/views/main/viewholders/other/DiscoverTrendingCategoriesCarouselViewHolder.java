/*
 * Shows a horizontal two-row grid of genre tiles. `bind` first reads genres from `LabelsDatabase`.
 * If that list is empty, it fetches genres on a background thread through `PreferenceHanlder`,
 * whose callbacks land in `onResponse` or `onErrorResponse`. Both paths end in `setAdapter`, which
 * keeps only the ids listed by `Util.getHyperlocalCommunityGenres` when that list is non-empty,
 * then installs a `CarouselRecyclerViewAdapter`. An empty or failed response hides the main
 * layout.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.GenreListResponse;
import com.sylalix.mobile.community.model.GenreObject;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.myfeeds.PreferenceHanlder;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class DiscoverTrendingCategoriesCarouselViewHolder extends RecyclerView.ViewHolder implements PreferenceHanlder.PreferenceListner {
    @BindView(R.id.tv_topic)
    TextView topicTitleView;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.section_show_all_button)
    TextView seeAllTextView;
    private String nextBatchId = "0";
    private String eTag = "0";
    private Activity activity;
    private final OnNewsItemClickListener newsItemClickListener;
    private String pageName;
    private int position;
    private String sourcePage;

    /**
     * Binds views first, then stores the activity, listener and page names. `position` is set
     * later by `bind`.
     */
    public DiscoverTrendingCategoriesCarouselViewHolder(Activity activity, View itemView, String pageName,
                                                           final OnNewsItemClickListener newsItemClickListener , String sourcePage) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.newsItemClickListener = newsItemClickListener;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
    }


    private void fetchAllGenres() {
        try {
            // `Util.getDefaultParamsOld` is appended as the query string. `onResponse` casts the
            // result to `GenreListResponse`, the class type given to the presenter.
            final String urlString = "https://api.newsfeed.example/pvrest-2/restapi/dimlabels/genres?" + Util.getDefaultParamsOld();
            PreferenceHanlder mPresenter = new PreferenceHanlder();
            mPresenter.setPreferenceListner(this);
            mPresenter.setClassType(GenreListResponse.class);
            mPresenter.makePreferenceRequest(urlString);
        } catch (final Exception e) {
            Timber.e(e, "Exception fetching filtered labels");
        }
    }

    private void setAdapter(List<GenreObject> genericItemList) {
        // Restores a layout that an earlier failure hid on this recycled holder.
        if (mainLayout.getVisibility() == View.GONE)
            mainLayout.setVisibility(View.VISIBLE);
        recyclerView.removeAllViews();
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Span count 2 with horizontal orientation gives two rows. Items fill each column top to
        // bottom, then move to the next column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);

        List<String> hyperLocalGenreIdsList = null;
        List<Object> genericItemList1 = new ArrayList<>();

        // The comma-separated id list has all whitespace removed before splitting. For example, `"
        // 12, 40 ,7"` becomes `["12","40","7"]`.
        String list = Util.getHyperlocalCommunityGenres();
        if (!TextUtils.isEmpty(list)) {
            list = list.replaceAll("\\s+", ""); //strip spaces
            hyperLocalGenreIdsList = Arrays.asList(list.split(","));
        }

        // With a non-empty filter, only genres whose id appears in it are kept, in the order of
        // `genericItemList`. Filter ids with no matching genre are ignored. If nothing matches,
        // the adapter gets an empty list while the layout stays visible.
        if (!CollectionUtils.isEmpty(hyperLocalGenreIdsList)) {
            for (GenreObject obj : genericItemList) {
                if (hyperLocalGenreIdsList.contains(obj.getId()))
                    genericItemList1.add(obj);
            }
        } else {
            genericItemList1.addAll(genericItemList);
        }

        recyclerView.getRecycledViewPool().clear();
        // `newsItemClickListener`, `position` and `sourcePage` are passed through to the adapter.
        recyclerView.setAdapter(new CarouselRecyclerViewAdapter(activity, genericItemList1, pageName, newsItemClickListener, position , sourcePage));
    }

    private void startWorkOnNewThread() {
        Thread videoThread = new Thread(new Runnable() {
            @Override
            public void run() {
                fetchAllGenres();
            }
        });
        videoThread.start();
    }

    /**
     * Uses cached genres when the database has any and goes to the network only when it returns
     * none. Cached genres are copied into a new list before `setAdapter`.
     */
    public void bind(final int position, int viewType) {
        this.position = position;
        List<GenreObject> genresList = new LabelsDatabase().getAllGenres();
        if (CollectionUtils.isEmpty(genresList))
            startWorkOnNewThread();
        else {
            List<GenreObject> genresList1 = new ArrayList<>();
            genresList1.addAll(genresList);
            setAdapter(genresList1);
        }
    }

    /**
     * Hides the layout. The adapter from any earlier bind is left in place.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (mainLayout != null)
            mainLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int apiType) {
        // Cast without a type check. A null response passes the cast and is handled on the next
        // line.
        GenreListResponse genresList = (GenreListResponse) response;
        if (genresList == null || CollectionUtils.isEmpty(genresList.getItems())) {
            if (mainLayout != null)
                mainLayout.setVisibility(View.GONE);
            return;
        } else {
            List<GenreObject> genericItemList = new ArrayList<>();
            for (GenreObject item : genresList.getItems()) {
                genericItemList.add(item);
            }
            if (genericItemList.size() > 0) {
                setAdapter(genericItemList);
            }
        }
    }
}
