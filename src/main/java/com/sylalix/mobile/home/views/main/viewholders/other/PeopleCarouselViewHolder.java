/*
 * Shows a titled section of people as a horizontal carousel inside a feed row. The public bind
 * passes the AlternatePeople list to the private bind. The private bind shows or hides the
 * section, picks a layout manager, installs a new CarouselRecyclerViewAdapter and decides whether
 * the see-all link appears. The see-all click reports to the OnNewsItemClickListener and then
 * opens PeopleDetailPageActivity, using the page name and the row position saved by the last bind.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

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
import com.sylalix.mobile.community.PeopleDetailPageActivity;
import com.sylalix.mobile.community.model.AlternatePeople;
import com.sylalix.mobile.community.model.PeopleModel;
import com.sylalix.mobile.home.navigation.community.FragmentType;
import com.sylalix.mobile.home.views.main.adapters.ViewHolderData;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PeopleCarouselViewHolder extends AlternatePeopleViewHolder {

    @BindView(R.id.section_show_all_button)
    TextView seeAllTextView;

    @BindView(R.id.tv_people)
    TextView titleView;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.main_layout)
    LinearLayout mainLayout;

    private Activity activity;

    private FragmentType fragmentType;

    private final OnNewsItemClickListener newsItemClickListener;

    private String pageName;
    private String sourcePage;
    private ViewHolderData data;
    /**
     * Row position from the latest bind. The see-all click reads this field when it is tapped, not
     * when the listener was set, so it always reflects the current row.
     */
    private int position;

    public PeopleCarouselViewHolder(Activity activity, @NonNull View itemView, String pageName,
                                  OnNewsItemClickListener newsItemClickListener, ViewHolderData data, FragmentType fragmentType) {
        super(itemView);
        // The @BindView fields stay null until this call, so it must run before any bind.
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
        this.newsItemClickListener = newsItemClickListener;
        this.data = data;
        this.fragmentType = fragmentType;
    }

    /**
     * Hides the layout and returns when the model is null or has no people. A non-empty list
     * with an empty title keeps the old title.
     */
    public void bind(Activity activity, AlternatePeople model, int position, int numberOfItems, Map<String, String> abData) {
        super.bind(activity, model, position, abData);
        this.position = position;

        if (model == null || CollectionUtils.isEmpty(model.getList())) {
            mainLayout.setVisibility(View.GONE);
            return;
        } else {
            if(!TextUtils.isEmpty(model.getTitle())) {
                this.titleView.setText(model.getTitle());
            }

            // Goes to the private overload, which checks the list for emptiness again before
            // building the carousel.
            bind(model.getList());
        }
    }

    private void bind(List<PeopleModel> collectionItems) {
        if (CollectionUtils.isEmpty(collectionItems)) {
            mainLayout.setVisibility(View.GONE);
            return;
        } else {
            // A holder is reused across rows, so a section hidden by an earlier bind with an empty
            // list must be shown again here.
            if (mainLayout.getVisibility() == View.GONE) {
                mainLayout.setVisibility(View.VISIBLE);
            }
        }
        // Drops child views left over from the previous binding before the new adapter is set.
        recyclerView.removeAllViews();

        if (CollectionUtils.isEmpty(collectionItems))
            return;

        // Copies the people into the untyped list that the adapter takes.
        List items = new ArrayList();
        for (PeopleModel collectionInfo : collectionItems) {
            items.add(collectionInfo);
        }
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // When the session's single-item flag is set and the host is the community fragment,
        // people are laid out as a two-row horizontal grid, so six people fill three columns of
        // two. Otherwise they sit in one scrolling row.
        if (SessionCache.getInstance().isLoadSingleItem() && (fragmentType == FragmentType.FRAGMENT_COMMUNITY)) {

            GridLayoutManager gridLayoutManager = new GridLayoutManager (activity, 2,  LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(gridLayoutManager);

        }else {
             LinearLayoutManager layoutManager = new LinearLayoutManager(activity,  LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
        }

        // Discards view holders pooled by the previous adapter so the new adapter does not reuse
        // any of them.
        recyclerView.getRecycledViewPool().clear();
        CarouselRecyclerViewAdapter adapter = new CarouselRecyclerViewAdapter(activity, items,
                pageName, newsItemClickListener, position, sourcePage);
        recyclerView.setAdapter(adapter);

        // The link appears only for more than five people: five hides it and six shows it.
        if(CollectionUtils.isEmpty(items) || items.size() <= 5) {
            seeAllTextView.setVisibility(View.GONE);
        } else {
            seeAllTextView.setVisibility(View.VISIBLE);
            seeAllTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(newsItemClickListener != null) {
                        // Reports the tap with a null item before the detail screen opens.
                        newsItemClickListener.onItemClicked(position, null, pageName);
                    }

                    Intent intent = new Intent(activity, PeopleDetailPageActivity.class);
                    intent.putExtra("origin_previous", pageName);
                    activity.startActivity(intent);
                    // The custom open and close animation is skipped on notch devices.
                    if (!Util.isNotchDevice(activity))
                        activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
            });
        }
    }
}
