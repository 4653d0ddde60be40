/*
 * Supplies ViewPager pages for the stories ad slider, each showing one image URL from the list,
 * loaded with Glide into the stories slide layout. getCount, instantiateItem and destroyItem work
 * as the pager expects: a page is inflated, filled, added to the container and returned as its own
 * key, and later removed by that same view. isViewFromObject matches pages by equals.
 */
package com.sylalix.mobile.home.views.wowheaderview.ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.Utils;

import java.util.List;

public class StoriesPvAdsSliderAdapter extends PagerAdapter {
    private List<String> imageUrls;
    private LayoutInflater inflater;
    private Activity activity;

    public StoriesPvAdsSliderAdapter(Activity activity, List<String> imageUrls) {
        this.activity = activity;
        this.imageUrls = imageUrls;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The page count is the list size, so an empty list gives no pages.
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {

        // Inflated without attaching so that the addView call below is the only place the page
        // joins the container.
        View myImageLayout = inflater.inflate(R.layout.stories_pv_large_ad_slider_layout, view, false);
        ImageView adImage = myImageLayout.findViewById(R.id.native_ad_media);
        ImageView videoIcon = myImageLayout.findViewById(R.id.video_icon);
        TextView adDescription = myImageLayout.findViewById(R.id.native_ad_attribution_small);

        // The image is loaded only if the layout has the media view, the list is not empty and the
        // position lies inside it; otherwise the slide stays blank.
        if (adImage != null && !CollectionUtils.isEmpty(imageUrls) && position<imageUrls.size()) {
            // Height is taken from the first URL for every page, which keeps all slides at one
            // height whatever their own image is.
            adImage.getLayoutParams().height = (int) Utils.getImageHeight(imageUrls.get(0), activity , 35, 0, 0);
            // With an activity Glide cannot use, no request is made and the media view stays
            // empty.
            if (Utils.isValidContextForGlide(activity)) {
                Glide.with(activity)
                        .load(imageUrls.get(position))
                        .placeholder(R.drawable.placeholder_community_cards)
                        .error(R.drawable.placeholder_community_cards)
                        .into(adImage);
            }
        }


        // The returned object must also be the view added here, because isViewFromObject compares
        // the two.
        view.addView(myImageLayout);
        return myImageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }


}
