/*
 * Supplies ViewPager pages, inflating one promotion card per Community. Each card shows the
 * community's background image, and a tap logs an analytics event and navigates to that community.
 * The list can be swapped with setList. Because getItemPosition returns POSITION_NONE, a following
 * notifyDataSetChanged makes the pager destroy and rebuild every page, and destroyItem removes
 * each old card and releases its drawables.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.community.model.Community;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.utils.Utils;

import java.util.List;

/**
 * Adapter class for the view pager.
 */
public class TopicsPagerAdapter extends PagerAdapter {

    private List<Community> list;
    private Activity activity;
    private int mResources;
    private String pageName;

// init function for Glide to load image

    private void init(View v,Community community) {
        ImageView imageView = v.findViewById(R.id.image_view);
        // Loading is skipped when Utils.isValidContextForGlide rejects the activity. The default
        // options supply the placeholder, and placeholder_community_cards is shown on failure.
        if (Utils.isValidContextForGlide(activity)) {
            Glide.with(activity).setDefaultRequestOptions(Utils.getDisplayListPlaceHolder()).load(community.getBackgroundImageUrl()).error(R.drawable.placeholder_community_cards).into(imageView);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The object is the card returned by instantiateItem; the cast requires the promotion_card
        // root to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
        Utils.unbindDrawables((View) object);
    }


    public TopicsPagerAdapter(Activity activity, int mResources, String pageName, List<Community> communityList){
        this.pageName = pageName;
        this.activity = activity;
        this.mResources = mResources;
        this.list = communityList;
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero pages, so an adapter built before data arrives shows
        // nothing.
        if(CollectionUtils.isEmpty(list)){
            return 0;
        }
        else {
            return list.size();
        }
    }

    public List<Community> getList(){
        return list;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as changed, so notifyDataSetChanged recreates all pages instead
        // of keeping cards from the old list.
        return PagerAdapter.POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The card is inflated unattached and then added at index 0 by hand. The same view is
        // returned as the page key that isViewFromObject compares against.
        View layout = inflater.inflate(R.layout.promotion_card, container, false);

        final Community community = list.get(position);

        init(layout,community);

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("origin", pageName);
                bundle.putString("action", "click");
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("news_pay_u"), bundle);
                Navigator navigator  = new Navigator(activity, community, pageName, null, pageName);
                navigator.navigate();
            }
        });
        container.addView(layout, 0);
        return layout;
    }


    /**
     * This only replaces the reference; callers must call notifyDataSetChanged afterwards, as
     * TopicsRecyclerViewHolder does.
     */
    public void setList(List<Community> list) {
        this.list = list;
    }
    }
