/*
 * Supplies ViewPager pages from a list of CommunityPost objects, one card per post.
 * instantiateItem inflates a card, binds the Butter Knife fields onto the adapter itself, sizes
 * the card from DisplayUtils screen metrics, sets the title and then calls setImageView, which
 * inflates an image item into the card and starts an ImageLoadingTask. Because the bound fields
 * are shared adapter state, setImageView and bindViews write into whichever card was bound last,
 * so they must run after ButterKnife.bind within the same instantiateItem call. destroyItem
 * removes the page view that instantiateItem returned as its key.
 */
package com.sylalix.mobile.home.views.main.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.customviews.ImageViewTopCrop;
import com.sylalix.mobile.tasks.ImageLoadingTask;
import com.sylalix.mobile.utils.DisplayUtils;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Read by position for both the page count and each page's content; the adapter keeps the list
     * it was given.
     */
    private List<CommunityPost> mListData;
    /**
     * These view fields belong to the adapter, not to a page, and are rebound on every
     * instantiateItem call, so they point at the most recently created card.
     */
    @BindView(R.id.count_text_view)
    TextView countTextView;
    @BindView(R.id.genre_name)
    TextView genreName;
    @BindView(R.id.main_title)
    TextView questionTV;
    @BindView(R.id.image_attachment)
    LinearLayout imageAttacthment;
    @BindView(R.id.main_card_layout)
    CardView rootLayoutView;
    @BindView(R.id.share_button)
    ImageView shareButtonView;

    public ViewPagerAdapter(Context mContext, List<CommunityPost> mListData) {
        this.mContext = mContext;
        this.mListData = mListData;

    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        // The page key returned by instantiateItem is the inflated view itself, so identity
        // comparison is enough.
        return v == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false, so the card is added to the container explicitly just
        // before it is returned.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.popular_header_item_card, container, false);
        ButterKnife.bind(this, layout);

        DisplayUtils displayUtilsLocal = DisplayUtils.getInstance();
        // A height of 0 means the metrics have not been measured yet, so they are reloaded from
        // stored preferences.
        if (displayUtilsLocal.getHeightPx() == 0) {
            displayUtilsLocal.RefillFromSharedPreferences();
        }
        float heightStatusBarBottomNav = 0f;
        // If the height is still 0 after the refill, the card keeps the size from its layout file.
        if (displayUtilsLocal.getHeightPx() > 0) {
            int paddingTop = 40;
            int shareButtonHeightWithMargin = 35;
            float elementsOffsetHeight = paddingTop + shareButtonHeightWithMargin;
            // Example: a visible height of 700 minus the 40 + 35 offset gives 625; with a density
            // of 2 the card becomes 1250 px high, a width of 360 becomes 288 after the 80% factor
            // and then 576 px, and the 20 margin becomes 40 px.
            heightStatusBarBottomNav = displayUtilsLocal.getVisibleScreenHeightMinusBottomNav() - elementsOffsetHeight;
            float widthScreen = (float) (displayUtilsLocal.getScreenWidthInDp() * 0.80);
            int smallSmallPaddingDp = 20;
            int formattedHeight = (int) (heightStatusBarBottomNav * displayUtilsLocal.getScaleDensity());
            int formattedWidth = (int) (widthScreen * displayUtilsLocal.getScaleDensity());
            int formatSmallSmallPaddingDp = (int) (smallSmallPaddingDp * displayUtilsLocal.getScaleDensity());

            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                    formattedWidth, formattedHeight);
            linearLayoutParams.setMargins(
                    0,
                    formatSmallSmallPaddingDp,
                    0,
                    formatSmallSmallPaddingDp
            );

            layout.setLayoutParams(linearLayoutParams);
            layout.requestLayout();
        }


        // TextUtils.isEmpty treats null as empty, so the title view is hidden for both a null and
        // an empty title.
        if (!TextUtils.isEmpty(mListData.get(position).getTitle())) {
            questionTV.setText(mListData.get(position).getTitle());
            questionTV.setVisibility(View.VISIBLE);
        } else {
            questionTV.setVisibility(View.GONE);
        }


        // The position is passed as both the previous and the current index.
        setImageView(mContext, mListData.get(position), position, position);
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object v) {
        container.removeView((View) v);
    }

    /**
     * Adds an image view to the main post view
     *
     * @param post    CommunityPost object
     */
    public void setImageView(Context context, final CommunityPost post, int previous, final int current) {
        // Inflated with a null parent, so the root layout parameters of the item file are not
        // applied before it is added to the attachment container.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.popular_header_slider_image_item, null, false);
        ImageViewTopCrop imageView = (ImageViewTopCrop) layout.findViewById(R.id.imageView);
        ImageViewTopCrop imageview_gradient = (ImageViewTopCrop) layout.findViewById(R.id.imageview_gradient);
        ImageView playButton = (ImageView) layout.findViewById(R.id.playButton);
        bindViews(imageView, imageview_gradient, playButton, previous, current, post);
        // imageAttacthment is the container of the card bound most recently, which is the card
        // being built by instantiateItem.
        imageAttacthment.addView(layout);
    }

    private void bindViews(ImageViewTopCrop imageView, ImageViewTopCrop imageviewGradient, ImageView playButton, int previous, int current, CommunityPost communityPost) {

        // The share button starts hidden and is shown only for posts without a title.
        shareButtonView.setVisibility(View.GONE);

        if (TextUtils.isEmpty(communityPost.getTitle())) {
            // Resource id 0 clears any drawable left in both image views.
            imageView.setImageResource(0);
            imageviewGradient.setImageResource(0);
            shareButtonView.setVisibility(View.VISIBLE);
        }
        // The image address is looked up under the key "image"; the loading task receives the
        // post's news and video type ids along with the play button.
        String imageURL = communityPost.getAdaptiveUrl("image");
        ImageLoadingTask.ImageParams params = new ImageLoadingTask.ImageParams(imageURL, imageView, playButton, communityPost.getNewsTypeId(), communityPost.getVideoTypeId());
        ImageLoadingTask image = new ImageLoadingTask(mContext);
        // The task runs asynchronously, so the image appears after instantiateItem has already
        // returned the card.
        image.execute(params);
    }


}
