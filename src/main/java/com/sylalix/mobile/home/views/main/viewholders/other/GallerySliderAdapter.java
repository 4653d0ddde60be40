/*
 * Pages a post's image URLs in a ViewPager. Each page inflates a gallery item; its height comes
 * from a width-by-height suffix in the first URL, scaled to the screen width and capped below the
 * screen height. The page's own URL is then loaded through ImageLoadingTask. A tap notifies the
 * optional listener. It then opens PhotosFullscreenActivity for untitled posts or news type "96",
 * and hands any other post to a Navigator. Pages are keyed by their own root view, which
 * destroyItem removes again.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.photos.PhotosFullscreenActivity;
import com.sylalix.mobile.tasks.ImageLoadingTask;
import com.sylalix.mobile.utils.DisplayUtils;

import java.util.List;

public class GallerySliderAdapter extends PagerAdapter {


    private Activity activity;
    private LayoutInflater inflater;
    private List<String> imageUrls;
    private CommunityPost postObj;
    private String pageName;
    private String screenLocation;
    private OnNewsItemClickListener newsItemClickListener;

    public GallerySliderAdapter(Activity activity, List<String> imageUrls, CommunityPost postObj, OnNewsItemClickListener newsItemClickListener, String pageName, String screenLocation) {
        this.activity = activity;
        this.imageUrls = imageUrls;
        this.postObj = postObj;
        this.pageName = pageName;
        this.screenLocation = screenLocation;
        this.newsItemClickListener = newsItemClickListener;
        inflater = LayoutInflater.from(activity);

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so a page matches its key only
        // when the key is that same view.
        return view.equals(object);
    }
    /**
     * Falls back to the card_height dimension when the URL is empty, has no usable underscore or
     * no suffix, fails the pattern, or when getRequiredHeight returns 0.
     */
    private float getImageHeight(String url) {
        float height = (int) activity.getResources().getDimension(R.dimen.card_height);
        if (TextUtils.isEmpty(url)) {
            return height;
        }
        // An underscore at index 0 also counts as none, so "_800x600.jpg" keeps the card height.
        int lastIndex = url.lastIndexOf("_");
        if (lastIndex <= 0) {
            return height;
        }
        String dimension = url.substring(lastIndex + 1);
        if (TextUtils.isEmpty(dimension)) {
            return height;
        }
        // The suffix needs 2 to 4 digits, "x", 2 to 4 digits and 3 to 6 more characters, so a bare
        // "800x600" with nothing after it fails and keeps the card height.
        if (dimension.matches("[\\d]{2,4}x[\\d]{2,4}(.){3,6}")) {
            String[] dim = dimension.split("x");
            // Another "x" in the suffix, as in "800x600.xml", splits into three parts; the length
            // check then skips parsing and keeps the card height.
            if (dim != null && dim.length == 2) {
                float a = Float.parseFloat(dim[0]);
                // The extension is stripped: "600.jpg" becomes 600. With 800x600, ratio = 600/800
                // = 0.75, and on a 1080 px wide screen the height is 810 px before the cap.
                float b = Float.parseFloat(dim[1].replaceAll("\\D.*$", ""));
                float ratio = b / a;
                height = getRequiredHeight(ratio);
            }
        }
        if (height == 0) {
            height = (int) activity.getResources().getDimension(R.dimen.card_height);
        }

        return height;
    }

    /**
     * Returns the screen width times the height-to-width ratio, capped at the screen height less
     * 75 scaled units. For example, a 2000 px height at scale density 2.5 gives 800 units, so ch =
     * 725/800 and the cap is 1812.5 px. A 1080 px width at ratio 0.75 then gives 810 px, which
     * stays under the cap.
     */
    private float getRequiredHeight(float ratio) {
        DisplayUtils dm = DisplayUtils.getInstance();
        // Screen metrics may not be loaded yet, so they are first refilled from shared
        // preferences; if the height is still 0, the method returns 0 and the caller uses the card
        // height.
        if (dm.getHeightPx() == 0) {
            dm.RefillFromSharedPreferences();
        }
        if (dm.getHeightPx() == 0) {
            return 0;
        }

        float ch = ((dm.getHeightPx() / dm.getScaleDensity() - (0 + 55 + 20))) / (dm.getHeightPx() / dm.getScaleDensity());
        float maxHeight = dm.getHeightPx() * ch;

        float height = dm.getWidthPx() * ratio;
        if (height > maxHeight) {
            return maxHeight;
        }
        return height;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added and returned as this page's key.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The page count is the URL count, so imageUrls must be non-null when the pager asks.
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = inflater.inflate(R.layout.gallery_items_one, container, false);
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.root_layout);
        ImageView imageView = (ImageView) view.findViewById(R.id.photos_firstimage);
        if (imageView != null) {
            // An empty URL list adds the page with no image, height or click handling.
            if (!CollectionUtils.isEmpty(imageUrls)) {
                frameLayout.setBackgroundColor(activity.getResources().getColor(R.color.black));
                String imageUrl = imageUrls.get(0);
                // The height always comes from the first URL, so every page has the same height
                // even though each page loads its own URL.
                float height= getImageHeight(imageUrl);
                imageView.getLayoutParams().height = (int) height;
                ImageLoadingTask.ImageParams imageParams=new ImageLoadingTask.ImageParams(imageUrls.get(position), imageView, null, postObj.getNewsTypeId(), postObj.getVideoTypeId());
                new ImageLoadingTask(activity).execute(imageParams);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (newsItemClickListener != null) {
                            newsItemClickListener.onItemClicked(position, null, null);
                        }
                        // Untitled posts, and posts with news type id "96", open the fullscreen
                        // photo viewer at image index 0 with this page's index. Every other post
                        // goes to a Navigator as a BASIC card in "list" mode.
                        if (postObj != null && (TextUtils.isEmpty(postObj.getTitle())
                                || "96".equals(postObj.getNewsTypeId()))) {
                            Intent intent = new Intent(activity, PhotosFullscreenActivity.class);
                            intent.putExtra("page.name", pageName);
                            intent.putExtra("type", "list");
                            intent.putExtra("post.object", postObj);
                            intent.putExtra("position.in.list", position);
                            intent.putExtra("image.position", 0);
                            intent.putExtra("origin_previous", pageName);
                            activity.startActivity(intent);
                        } else {
                            new Navigator(activity, postObj, position, pageName, screenLocation, CardType.BASIC, false, 0L, null, "list", null, pageName).navigate();
                        }
                    }
                });

            }
        }
        // The page must be added to the container here; the pager only displays what
        // instantiateItem attaches.
        container.addView(view);
        return view;
    }
}
