/*
 * Shows a community post as a swipeable photo album card. `bind` loads the post's large images
 * into a ViewPager with a circle indicator, fills the author header and wires the explore, expand
 * and share buttons. The selected page index, kept in `positionOfAlbum`, is shared by the expand
 * action and both share actions, which read it at click time. Taps on a slide come back through
 * `viewPagerClick` and toggle the footer, whose state is saved in `CommunitySharedPref` so that
 * `onViewAttached` can restore it. The button listeners are attached only in `bind`, so the
 * buttons do nothing until a post has been bound.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.Who;
import com.sylalix.mobile.community.util.CommunitySharedPref;
import com.sylalix.mobile.detailed.NewsShareOthers;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.navigation.popular.tabs.ExploreDetailedActivity;
import com.sylalix.mobile.home.views.wowheaderview.adapters.PhotosSliderAdapter;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.photos.PhotosFullscreenActivity;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class WoWAlbumViewHolder extends RecyclerView.ViewHolder implements  PhotosSliderAdapter.ViewPagerClick {

    @BindView(R.id.root_layout)
    LinearLayout rootLayout;

    @BindView(R.id.pager)
    ViewPager viewPager;

    @BindView(R.id.circle)
    CircleIndicator circleIndicator;

    @BindView(R.id.author_text_view)
    TextView authorTextView;

    @BindView(R.id.author_imageview)
    NewCircularImageView authorImageView;

    @BindView(R.id.share_button)
    LinearLayout shareButtonView;

    @BindView(R.id.whatsapp_share_button)
    LinearLayout whatsAppShareButtonView;

    @BindView(R.id.explore_layout)
    LinearLayout exploreButtonView;

    @BindView(R.id.footer_layout)
    RelativeLayout footerLayoutView;

    @BindView(R.id.author_layout)
    LinearLayout authorLayout;

    @BindView(R.id.expand_icon_layout)
    LinearLayout expandIconView;

    private PhotosSliderAdapter photosSliderAdapter;
    /**
     * Index of the page now shown. It is reset to 0 on each bind and updated by the page-change
     * listener, then used as the image index for sharing and as the position passed to
     * `expandView`.
     */
    private int positionOfAlbum = 0;
    /**
     * Kept so that `bind` can remove the previous listener before adding a new one; otherwise a
     * recycled holder would gather one listener per bind on the same ViewPager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    private OnNewsItemClickListener newsItemClickListener;
    /**
     * Holds the persisted flag for whether the footer options are shown; it is read by
     * `displayOptions` and written by `toggleFooter`.
     */
    private CommunitySharedPref pref;
    private CommunityPost postObj;
    private Activity activity;
    private String pageName;
    private String screenLocation;


    /**
     * The constructor only stores the context values and binds the annotated views; the post
     * arrives later through `bind`.
     */
    public WoWAlbumViewHolder(@NonNull View itemView, String pageName, Activity activity, OnNewsItemClickListener newsItemClickListener,
                              String screenLocation) {
        super(itemView);
        this.activity = activity;
        this.pageName = pageName;
        this.screenLocation = screenLocation;
        this.newsItemClickListener = newsItemClickListener;
        // `ButterKnife.bind` fills the `@BindView` fields through
        // `WoWAlbumViewHolder_ViewBinding`, so the views can be used right after this line.
        ButterKnife.bind(this, itemView);
        this.pref = CommunitySharedPref.getInstance();
    }

    /**
     * Opens the album at the given page. Photo posts, as decided by `Utils.isPhotoView` from news
     * type and title, go to `PhotosFullscreenActivity` with that page as both list and image
     * position and paging disabled. Any other post goes through `Navigator` as a basic card with
     * the slider type. Does nothing before a post is bound.
     */
    private void expandView(int position){
        if (postObj == null) {
            return;
        }
        if (Utils.isPhotoView(postObj.getNewsTypeId(), postObj.getTitle())) {
            Intent photoActivityIntent = new Intent(activity, PhotosFullscreenActivity.class);
            photoActivityIntent.putExtra("page.name", pageName);
            photoActivityIntent.putExtra("post.object", postObj);
            photoActivityIntent.putExtra("position.in.list", position);
            photoActivityIntent.putExtra("type", "slider");
            photoActivityIntent.putExtra("image.position", position);
            photoActivityIntent.putExtra("is.viewpager.disabled", true);
            photoActivityIntent.putExtra("origin_previous", pageName);
            activity.startActivity(photoActivityIntent);
        }else {
            Navigator navigator = new Navigator(activity, postObj, position, pageName, screenLocation,
                    CardType.BASIC, false, 0L, null, "slider", null, pageName);
            navigator.navigate();
        }
    }

    /**
     * Called on every bind, so each listener set here replaces the one from the previous post.
     * Each listener reads `postObj` and `positionOfAlbum` when clicked, not when attached.
     */
    private void setOnClickListeners() {
        exploreButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExploreDetailPage();
            }
        });
        expandIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandView(positionOfAlbum);
            }
        });

        // Builds share arguments from the post, leaving each one null when its post field is
        // empty, and hands them to `NewsShareOthers`. Any exception during this is swallowed, so a
        // failed share shows nothing.
        shareButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (postObj != null) {
                        String mTitle = null;
                        String mSlug = null;
                        String mNewsId = null;
                        String mPVLink = null;
                        String imageUrl = null;
                        if (!TextUtils.isEmpty(postObj.getTitle())) {
                            mTitle = postObj.getTitle();
                        }
                        if (!TextUtils.isEmpty(postObj.getPostId())) {
                            mSlug = postObj.getPostId();
                        }
                        if (!TextUtils.isEmpty(postObj.getLink())) {
                            mNewsId = postObj.getLink();
                        }
                        if (!TextUtils.isEmpty(postObj.getPVLink())) {
                            mPVLink = postObj.getPVLink();
                        }
                        List<String> imageList = Util.getImagesForLargeCard(postObj);
                        if (!CollectionUtils.isEmpty(imageList)) {
                            // Falls back to the first image when the current page is past the end
                            // of this list; for example, page 3 with a two-image list shares image
                            // 0. This list comes from `getImagesForLargeCard` while the pager
                            // shows `getLargeImages`, so their lengths can differ.
                            imageUrl = imageList.get(positionOfAlbum < imageList.size() ? positionOfAlbum : 0);
                        }
                        // A titled post whose news type is not "96" uses the community
                        // constructor; an untitled post or type "96" uses the boolean one. Both
                        // receive the same six arguments, with the status converted to a string.
                        if (!TextUtils.isEmpty(mTitle) && !"96".equals(postObj.getNewsTypeId())) {
                            NewsShareOthers share = new NewsShareOthers(activity, "community");
                            share.execute(mTitle, mNewsId, imageUrl, mSlug, mPVLink, String.valueOf(postObj.getStatus()));
                        } else {
                            NewsShareOthers share = new NewsShareOthers(activity, true);
                            share.execute(mTitle, mNewsId, imageUrl, mSlug,
                                    mPVLink, String.valueOf(postObj.getStatus()));
                        }

                    }
                }catch (Exception e){
                    //ignore
                }
            }
        });

        // Builds the same arguments as the share button, but a direct-link post goes to
        // `Utils.shareIsDirectPostLink` instead of `NewsShareOthers`.
        whatsAppShareButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (postObj != null) {
                        String mTitle = null;
                        String mSlug = null;
                        String mNewsId = null;
                        String mPVLink = null;
                        String imageUrl = null;
                        if (!TextUtils.isEmpty(postObj.getTitle())) {
                            mTitle = postObj.getTitle();
                        }
                        if (!TextUtils.isEmpty(postObj.getPostId())) {
                            mSlug = postObj.getPostId();
                        }
                        if (!TextUtils.isEmpty(postObj.getLink())) {
                            mNewsId = postObj.getLink();
                        }
                        if (!TextUtils.isEmpty(postObj.getPVLink())) {
                            mPVLink = postObj.getPVLink();
                        }
                        List<String> imageList = Util.getImagesForLargeCard(postObj);
                        if (!CollectionUtils.isEmpty(imageList)) {
                            imageUrl = imageList.get(positionOfAlbum < imageList.size() ? positionOfAlbum : 0);
                        }

                        if(postObj != null && postObj.isDirectLink()) {
                            Utils.shareIsDirectPostLink(activity, postObj);
                        } else if (!TextUtils.isEmpty(mTitle) && !"96".equals(postObj.getNewsTypeId())) {
                            NewsShareOthers share = new NewsShareOthers(activity, "community");
                            share.execute(mTitle, mNewsId, imageUrl, mSlug, mPVLink, String.valueOf(postObj.getStatus()));
                        } else {
                            NewsShareOthers share = new NewsShareOthers(activity, true);
                            share.execute(mTitle, mNewsId, imageUrl, mSlug,
                                    mPVLink, String.valueOf(postObj.getStatus()));
                        }
                    }
                }catch (Exception e){
                    //ignore
                }
            }
        });
    }

    /**
     * Logs an explore-detail click with the page name as origin, then opens
     * `ExploreDetailedActivity` with the wow image and title. The custom open and close transition
     * is applied only when `Util.isNotchDevice` returns false.
     */
    private void showExploreDetailPage() {
        Bundle bundle = new Bundle();
        bundle.putString("origin", pageName);
        bundle.putString("type", "click");
        AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("all_explore_detail"),
                bundle);

        Intent pageExploreIntent = new Intent(activity, ExploreDetailedActivity.class);
        pageExploreIntent.putExtra("image.url",
                Util.getWowImageUrl());
        pageExploreIntent.putExtra("key.title",
                activity.getResources().getString(R.string.wow));
        pageExploreIntent.putExtra("origin_previous",
                pageName);
        activity.startActivity(pageExploreIntent);
        if (!Util.isNotchDevice(activity)) {
            activity.overridePendingTransition(R.anim.activity_open_translate,
                    R.anim.activity_close_scale);
        }
    }

    /**
     * Resets the holder for a new post: page index back to 0, a fresh adapter over the post's
     * large images (an empty list when the post is null), one page-change listener and the button
     * visibility. The activity passed here feeds the adapter and the WhatsApp check, while click
     * handling uses the one given to the constructor.
     */
    public void bind(Activity activity, CommunityPost postObj) {
        this.postObj = postObj;
        positionOfAlbum = 0;
        List<String> albumImagesList = new ArrayList<>();
        if (postObj != null) {
            albumImagesList = Util.getLargeImages(postObj);
        }
        photosSliderAdapter = new PhotosSliderAdapter(activity, albumImagesList);
        // Registers this holder for slide taps so that `viewPagerClick` can toggle the footer.
        photosSliderAdapter.setViewPagerClick(this);
        viewPager.setAdapter(photosSliderAdapter);
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                positionOfAlbum = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        // The indicator is attached after the new adapter is set, so its dots follow the new image
        // count.
        circleIndicator.setViewPager(viewPager);

        // Makes one of the two share buttons visible: the WhatsApp one when that package is
        // installed, otherwise the generic one. Neither is set to hidden here.
        if (Util.appInstalledOrNot("com.whatsapp", activity)) {
            whatsAppShareButtonView.setVisibility(View.VISIBLE);
        } else {
            shareButtonView.setVisibility(View.VISIBLE);
        }

        // The expand icon is shown only for posts that `isPhotoView` accepts, the same test
        // `expandView` uses to choose the fullscreen viewer.
        if(postObj != null && Utils.isPhotoView(postObj.getNewsTypeId(), postObj.getTitle())) {
            expandIconView.setVisibility(View.VISIBLE);
        } else {
            expandIconView.setVisibility(View.GONE);
        }

        displayHeaderView(postObj);
        setOnClickListeners();
    }

    /**
     * Shows the author name with its first letter upper-cased ("sam" becomes "Sam") and makes the
     * author row open the user's page. Without a name, the text is hidden, the row click is
     * removed and the default avatar is set. The avatar is then loaded through Glide whenever a
     * `Who` exists and the activity is valid for Glide, even without a name, using the default
     * image as placeholder and on error.
     */
    public void displayHeaderView(final CommunityPost postObj) {
        Who who = postObj != null ? postObj.getWho() : null;
        if (who != null && !TextUtils.isEmpty(who.getName())) {
            authorTextView.setVisibility(View.VISIBLE);
            String author = who.getName();
            // The emptiness check above keeps `charAt(0)` and `substring(1)` within range; a
            // one-letter name gives that letter upper-cased.
            String capitalizedAuthor = Character.toUpperCase(author.charAt(0)) + author.substring(1);
            authorTextView.setText(capitalizedAuthor);
            authorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.startUserActivity(activity, postObj, pageName);
                }
            });
        } else {
            authorTextView.setVisibility(View.GONE);
            authorLayout.setOnClickListener(null);
            authorImageView.setImageResource(R.drawable.default_profile_image);
        }
        if (who != null && Utils.isValidContextForGlide(activity)) {
            String authorThumbnailUrl = who.getImageUrl();
            Glide.with(activity).load(authorThumbnailUrl).
                    placeholder(R.drawable.default_profile_image).
                    error(R.drawable.default_profile_image).
                    into(authorImageView);
        }
    }

    /**
     * Applies the saved footer flag: visible when true, otherwise INVISIBLE, so the footer still
     * keeps its space in the layout.
     */
    public void displayOptions() {
        if(pref.getWoWOptions()) {
            footerLayoutView.setVisibility(View.VISIBLE);
        }else {
            footerLayoutView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fades the footer from full to zero alpha over 300 ms and sets it INVISIBLE only when the
     * animation ends. Until then `getVisibility` still reports VISIBLE.
     */
    public void hideFooterLayout() {
        final Animation animation = new AlphaAnimation(1.0f, 0); // fade out
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                footerLayoutView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        footerLayoutView.startAnimation(animation);
    }

    @Override
    public void viewPagerClick() {
        toggleFooter();
    }

    /**
     * Re-reads the saved flag when the card is attached, so the footer matches the last toggle
     * made on any card that writes the same preference.
     */
    public void onViewAttached() {
        displayOptions();
    }

    /**
     * Flips the footer and saves the new state. A visible footer fades out and the flag becomes
     * false; otherwise the footer is shown at once and the flag becomes true.
     */
    public void toggleFooter(){
        if(footerLayoutView.getVisibility() == View.VISIBLE ) {
            hideFooterLayout();
            pref.putWoWOptions(false);
        } else {
            footerLayoutView.setVisibility(View.VISIBLE);
            pref.putWoWOptions(true);
        }
    }
}
