/*
 * Shows a horizontal carousel of products with a title and an optional "see all" link. The public
 * bind first passes the data to the AlternateProductViewHolder base, then checks the list and
 * title. It then hands the list to a private overload. That overload shows the row, chooses a
 * layout manager, builds a new CarouselRecyclerViewAdapter and decides whether "see all" appears.
 * Values stored by the constructor (activity, page names, click listener, fragment type) are
 * forwarded to the adapter and to the list screen's intent.
 */
package com.sylalix.mobile.space.industry.viewholders;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.community.model.AlternateProduct;
import com.sylalix.mobile.home.navigation.community.FragmentType;
import com.sylalix.mobile.home.views.main.adapters.ViewHolderData;
import com.sylalix.mobile.home.views.main.viewholders.other.AlternateProductViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.CarouselRecyclerViewAdapter;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.space.industry.activities.ProductsListActivity;
import com.sylalix.mobile.space.model.ProductItem;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductCarouselViewHolder extends AlternateProductViewHolder {

    @BindView(R.id.main_layout)
    LinearLayout mainLayout;

    @BindView(R.id.tv_people)
    TextView titleView;

    @BindView(R.id.section_show_all_button)
    TextView seeAllTextView;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private final OnNewsItemClickListener newsItemClickListener;

    private ViewHolderData data;

    private FragmentType fragmentType;

    private String sourcePage;

    private Activity activity;

    private String pageName;

    /**
     * Set on each bind. The adapter and the "see all" handler read this field, so the handler uses
     * the value from the latest bind.
     */
    private int position;

    public ProductCarouselViewHolder(Activity activity, @NonNull View itemView, String pageName, OnNewsItemClickListener newsItemClickListener, ViewHolderData data, FragmentType fragmentType, String sourcePage) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
        this.newsItemClickListener = newsItemClickListener;
        this.data = data;
        this.fragmentType = fragmentType;
    }

    /**
     * The base bind receives the data before the null check, so it runs even when this row then
     * hides itself.
     */
    public void bind(AlternateProduct alternateTwoData, int position, int item_user_similar_to_you, Map<String, String> trackerDataMap) {
        super.bind(activity, alternateTwoData, position, trackerDataMap);
        this.position = position;

        // Null data or an empty list hides mainLayout and returns.
        if (alternateTwoData == null || CollectionUtils.isEmpty(alternateTwoData.getList())) {
            mainLayout.setVisibility(View.GONE);
            return;
        }

        // The title is only written when it is non-empty.
        if (!TextUtils.isEmpty(alternateTwoData.getTitle())) {
            titleView.setText(alternateTwoData.getTitle());
        }

        bind(alternateTwoData.getList());
    }

    /**
     * Empty lists hide the row here as well, so this overload is correct on its own.
     */
    private void bind(List<ProductItem> list) {
        if (CollectionUtils.isEmpty(list)) {
            mainLayout.setVisibility(View.GONE);
            return;
        }
        // A recycled row may have been hidden by an earlier empty bind, so it is made visible
        // again.
        if (mainLayout.getVisibility() == View.GONE) {
            mainLayout.setVisibility(View.VISIBLE);
        }

        // Existing child views are removed before the new adapter is attached.
        recyclerView.removeAllViews();

        if (!CollectionUtils.isEmpty(list)) {

            // The products are copied into a List<Object>, the type handed to the adapter.
            List<Object> productItems = new ArrayList<>();
            for (ProductItem folderItem : list) {
                productItems.add(folderItem);
            }

            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            // Uses a two-row horizontal grid only when the session flag isLoadSingleItem is set
            // and the fragment is the community one. Otherwise it uses a single-row horizontal
            // list.
            if(SessionCache.getInstance().isLoadSingleItem() && fragmentType == FragmentType.FRAGMENT_COMMUNITY) {
                GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, RecyclerView.HORIZONTAL, false);
                recyclerView.setLayoutManager(layoutManager);
            }else {
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(layoutManager);
            }
            // The view pool is cleared before the new adapter is set, so views created for an
            // earlier adapter are not reused.
            recyclerView.getRecycledViewPool().clear();
            CarouselRecyclerViewAdapter adapter = new CarouselRecyclerViewAdapter(activity, productItems, pageName, newsItemClickListener, position, sourcePage);
            recyclerView.setAdapter(adapter);


            // "See all" needs more than five items: 5 items hide it and 6 items show it.
            if (CollectionUtils.isEmpty(productItems) || productItems.size() <= 5) {
                seeAllTextView.setVisibility(View.GONE);
            } else {
                seeAllTextView.setVisibility(View.VISIBLE);
                seeAllTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (newsItemClickListener != null) {
                            newsItemClickListener.onItemClicked(position, null, pageName);
                        }
                        Intent intent = new Intent(activity, ProductsListActivity.class);
                        // The list screen gets the trending_leaders title, and its type comes from
                        // Util.getType(pageName).
                        intent.putExtra("key.title", activity.getString(R.string.trending_leaders));
                        intent.putExtra("type", Util.getType(pageName));
                        intent.putExtra("source.page", pageName);
                        intent.putExtra("origin_previous", pageName);
                        activity.startActivity(intent);

                        if (!Util.isNotchDevice(activity)) {
                            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                });
            }
        }
    }
}
