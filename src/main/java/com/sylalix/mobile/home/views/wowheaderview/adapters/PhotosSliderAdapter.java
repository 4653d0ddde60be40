/*
 * Supplies the pages of a ViewPager photo slider, one page for each image URL in the list given at
 * construction. Each page is inflated from the slider item layout, and its image is loaded with
 * Glide, which shows the same placeholder while loading and on error. A tap on any page image is
 * passed to the listener set through setViewPagerClick.
 */
package com.sylalix.mobile.home.views.wowheaderview.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.Utils;

import java.util.List;

public class PhotosSliderAdapter extends PagerAdapter {

    private Activity activity;
    private List<String> images;
    private LayoutInflater inflater;
    private ViewPagerClick viewPagerClick;

    public PhotosSliderAdapter(Activity activity, List<String> images) {
        this.activity = activity;
        this.images = images;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.photo_slider_item, view, false);
        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
        // Glide is started only when the utility accepts the activity as a usable context.
        // Otherwise the ImageView keeps what the layout gives it.
        if(Utils.isValidContextForGlide(activity)){
            Glide.with(activity).load(images.get(position)).
                    placeholder(R.drawable.placeholder_community_cards).
                    error(R.drawable.placeholder_community_cards).into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPagerClick.viewPagerClick();
            }
        });
        // The inflated page root is both added to the container and returned as the page key. That
        // is why isViewFromObject can compare the two with equals and destroyItem can remove the
        // key directly.
        view.addView(imageLayout);
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    public void setViewPagerClick(ViewPagerClick viewPagerClick) {
        this.viewPagerClick = viewPagerClick;
    }

    /**
     * The callback reports only that a tap happened, not which page was tapped.
     */
    public interface ViewPagerClick{
        void viewPagerClick();
    }
}
