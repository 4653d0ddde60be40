/*
 * Binds a community post into a list row that shows its large images as a page-flipping ViewPager
 * with a page counter, an author header and a footer of share, explore and expand actions. bind
 * must run first: it stores the post in postObj, resets the album index and installs the adapter,
 * page listener and click listeners, and every handler later reads postObj and positionOfAlbum at
 * tap time. Tapping a page reaches this holder through viewPagerClick, which calls toggleFooter to
 * flip the footer and save the choice in CommunitySharedPref; onViewAttached reads that saved
 * choice back through displayOptions.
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
import android.widget.Toast;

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
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.Who;
import com.sylalix.mobile.community.util.CommunitySharedPref;
import com.sylalix.mobile.customviews.BookFlipPageTransformer;
import com.sylalix.mobile.detailed.NewsShareOthers;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.navigation.popular.tabs.ExploreDetailedActivity;
import com.sylalix.mobile.home.views.wowheaderview.adapters.PhotosSliderAdapter;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.photos.PhotosFullscreenActivity;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.ToastMaster;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.List;

import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.OnViewInflateListener;

/**
 * Implements PhotosSliderAdapter.ViewPagerClick so the slider adapter can report taps on a page to
 * this holder.
 */
public class WoWMagazineViewHolder extends RecyclerView.ViewHolder implements PhotosSliderAdapter.ViewPagerClick {

    @BindView(R.id.root_layout)
    LinearLayout rootLayout;

    @BindView(R.id.pager)
    ViewPager viewPager;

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

    @BindView(R.id.pages_count)
    TextView pagesCountTextView;

    @BindView(R.id.layoutDots)
    LinearLayout pagesCountLayoutView;

    @BindView(R.id.author_layout)

    LinearLayout authorLayout;

    @BindView(R.id.expand_icon_layout)
    LinearLayout expandIconView;

    private Activity activity;
    private CommunitySharedPref pref;
    private PhotosSliderAdapter photosSliderAdapter;
    private OnNewsItemClickListener newsItemClickListener;
    /**
     * Post shown by the row; it is null until bind runs, and expandView and the share handlers
     * check for that before use.
     */
    private CommunityPost postObj;

    private String pageName;
    /**
     * Page number shown in the counter when bind runs; it is 1-based, unlike the 0-based pager
     * positions.
     */
    private int position = 1;
    /**
     * Zero-based index of the selected page; reset in bind and updated on each page change, it
     * picks the image to share and the page to open.
     */
    private int positionOfAlbum = 0;
    private String screenLocation;

    public WoWMagazineViewHolder(@NonNull View itemView, String pageName, Activity activity, OnNewsItemClickListener newsItemClickListener, String screenLocation) {
        super(itemView);
        this.activity = activity;
        this.pageName = pageName;
        this.screenLocation = screenLocation;
        this.newsItemClickListener = newsItemClickListener;
        // ButterKnife fills the @BindView fields from itemView here; they stay null until this
        // call.
        ButterKnife.bind(this, itemView);
        pref = CommunitySharedPref.getInstance();
    }

    /**
     * The tutorial counts as pending only while the stored show count is exactly zero.
     */
    private boolean displaySlideFlipViewTutorialScreen() {
        int photosSlideFlipTutorialScreenCount = AppMetrics.getInstance().getPhotosSideFlipTutorialScreenCount();
        return photosSlideFlipTutorialScreenCount == 0;
    }

    /**
     * Opens the post at the given page: photo-type posts go to PhotosFullscreenActivity with the
     * index passed as both list position and image position, and anything else goes through
     * Navigator. Returns without doing anything if no post has been bound.
     */
    private void expandView(int currentIndex) {
        if (postObj == null)
            return;
        if (Utils.isPhotoView(postObj.getNewsTypeId(), postObj.getTitle())) {
            Intent intent = new Intent(activity, PhotosFullscreenActivity.class);
            intent.putExtra("page.name", pageName);
            intent.putExtra("post.object", postObj);
            intent.putExtra("position.in.list", currentIndex);
            intent.putExtra("type", "slider");
            intent.putExtra("image.position", currentIndex);
            intent.putExtra("is.viewpager.disabled", true);
            intent.putExtra("origin_previous", pageName);
            activity.startActivity(intent);

        } else {
            Navigator navigator = new Navigator(activity, postObj, currentIndex, pageName, screenLocation, CardType.BASIC, false, 0, null, "slider", null, pageName);
            navigator.navigate();
        }
    }

    /**
     * Each listener reads postObj and positionOfAlbum when clicked, not when attached, so it acts
     * on the post and page current at the tap.
     */
    private void setOnClickListeners() {

        exploreButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExploreDetailPage();
            }
        });

        expandIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the page tracked by the pager listener, e.g. after swiping to the third
                // page this opens index 2.
                expandView(positionOfAlbum);
            }
        });

        shareButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Without a network connection no share starts and a toast is shown instead.
                    if (Util.isConnectedToNetwork(activity)) {
                        if (postObj != null) {
                            // Empty strings become null, so the share task gets null for every
                            // missing field.
                            String title = !TextUtils.isEmpty(postObj.getTitle()) ? postObj.getTitle() : null;
                            String PostId = !TextUtils.isEmpty(postObj.getPostId()) ? postObj.getPostId() : null;
                            String link = !TextUtils.isEmpty(postObj.getLink()) ? postObj.getLink() : null;
                            String pvlink = !TextUtils.isEmpty(postObj.getPVLink()) ? postObj.getPVLink() : null;
                            String imgUrl;
                            List<String> images = Util.getImagesForLargeCard(postObj);
                            // Picks the selected page's image, falling back to the first when the
                            // index is past the end: with 3 images and positionOfAlbum 5 it shares
                            // images.get(0). An empty or null list gives null.
                            imgUrl = !CollectionUtils.isEmpty(images) ? images.get(positionOfAlbum < images.size() ? positionOfAlbum : 0) : null;


                            // Direct-link posts use their own share path; posts with no title or
                            // with type id "96" use the NewsShareOthers(activity, true) form, and
                            // all others the "community" form. The task receives title, link,
                            // image, post id, pv link and status in that order.
                            if (postObj != null && postObj.isDirectLink())
                                Utils.shareIsDirectPostLink(activity, postObj);
                            else if (TextUtils.isEmpty(title) || "96".equals(postObj.getNewsTypeId())) {
                                new NewsShareOthers(activity, true).execute(new String[]{title, link, imgUrl, PostId, pvlink, String.valueOf(postObj.getStatus())});
                            } else {
                                new NewsShareOthers(activity, "community").execute(new String[]{title, link, imgUrl, PostId, pvlink, String.valueOf(postObj.getStatus())});
                            }
                        }

                    } else {
                        showToastMsg(activity.getResources().getString(R.string.please_connect_to_network));
                    }
                } catch (Exception e) {
                }
            }
        });

        // Same flow as the share button above; bind shows this button when WhatsApp is installed
        // and the general one otherwise.
        whatsAppShareButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if (Util.isConnectedToNetwork(activity)) {
                        if (postObj != null) {
                            String title = !TextUtils.isEmpty(postObj.getTitle()) ? postObj.getTitle() : null;
                            String PostId = !TextUtils.isEmpty(postObj.getPostId()) ? postObj.getPostId() : null;
                            String link = !TextUtils.isEmpty(postObj.getLink()) ? postObj.getLink() : null;
                            String pvlink = !TextUtils.isEmpty(postObj.getPVLink()) ? postObj.getPVLink() : null;
                            String imgUrl;
                            List<String> images = Util.getImagesForLargeCard(postObj);
                            imgUrl = !CollectionUtils.isEmpty(images) ? images.get(positionOfAlbum < images.size() ? positionOfAlbum : 0) : null;

                            if (postObj.isDirectLink())
                                Utils.shareIsDirectPostLink(activity, postObj);
                            else if (TextUtils.isEmpty(title) || "96".equals(postObj.getNewsTypeId())) {
                                new NewsShareOthers(activity, true).execute(new String[]{title, link, imgUrl, PostId, pvlink, String.valueOf(postObj.getStatus())});
                            } else {
                                new NewsShareOthers(activity, "community").execute(new String[]{title, link, imgUrl, PostId, pvlink, String.valueOf(postObj.getStatus())});
                            }
                        }

                    } else {
                        showToastMsg(activity.getResources().getString(R.string.please_connect_to_network));
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Logs an explore-detail analytics event tagged with the origin page, then opens
     * ExploreDetailedActivity with the WoW image URL and title.
     */
    private void showExploreDetailPage() {
        Bundle bundle = new Bundle();
        bundle.putString("origin", pageName);
        bundle.putString("type", "click");
        AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("all_explore_detail"), bundle);
        Intent explorePosts = new Intent(activity, ExploreDetailedActivity.class);
        explorePosts.putExtra("image.url", Util.getWowImageUrl());
        explorePosts.putExtra("key.title", activity.getResources().getString(R.string.wow));
        explorePosts.putExtra("origin_previous", pageName);
        activity.startActivity(explorePosts);
        // The custom open and close transition is applied only when Util does not report a notch
        // device.
        if (!Util.isNotchDevice(activity))
            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
    }

    private void showToastMsg(String msg) {

        ToastMaster.showToast(activity, msg, Toast.LENGTH_SHORT);
    }

    /**
     * Returns early on a null post, leaving the previous post's views and listeners in place.
     * Otherwise rebuilds everything per post: a new adapter, page listener, button visibility,
     * header and click listeners.
     */
    public void bind(Activity activity, CommunityPost obj) {
        if (obj == null)
            return;
        // displaySlideFlipScrollTutorial increments the stored counter, so after the first showing
        // this check returns false.
        if (displaySlideFlipViewTutorialScreen())
            displaySlideFlipScrollTutorial();
        this.postObj = obj;
        // A fresh adapter starts at page 0, so the tracked index is reset to match.
        positionOfAlbum = 0;
        List<String> finalImageUrls = Util.getLargeImages(obj);
        photosSliderAdapter = new PhotosSliderAdapter(activity, finalImageUrls);
        photosSliderAdapter.setViewPagerClick(this);
        viewPager.setAdapter(photosSliderAdapter);
        BookFlipPageTransformer bookFlipPageTransformer = new BookFlipPageTransformer();
        bookFlipPageTransformer.setEnableScale(true);
        viewPager.setPageTransformer(true, bookFlipPageTransformer);
        // Page 0 uses chip_background_color; onPageSelected switches to chip_background for later
        // pages and back again on page 0.
        pagesCountLayoutView.setBackground(activity.getResources().getDrawable(R.drawable.chip_background_color));
        // Counter reads position over page count, e.g. "1/4" for a four-image post.
        pagesCountTextView.setText(String.valueOf(position) + "/" + finalImageUrls.size());
        // The listener captures this bind's finalImageUrls, so the counter's total always matches
        // the adapter just installed.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0)
                    pagesCountLayoutView.setBackground(activity.getResources().getDrawable(R.drawable.chip_background_color));
                else
                    pagesCountLayoutView.setBackground(activity.getResources().getDrawable(R.drawable.chip_background));
                // Pager positions are 0-based, so one is added: selecting position 2 of 4 shows
                // "3/4".
                pagesCountTextView.setText(String.valueOf(position + 1) + "/" + finalImageUrls.size());
                positionOfAlbum = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Shows the WhatsApp button when that package is installed, otherwise the general share
        // button.
        if (Util.appInstalledOrNot("com.whatsapp", activity)) {
            whatsAppShareButtonView.setVisibility(View.VISIBLE);
        } else {
            shareButtonView.setVisibility(View.VISIBLE);
        }
        // Only photo-type posts get the expand icon, matching the PhotosFullscreenActivity branch
        // in expandView.
        if (obj != null && Utils.isPhotoView(obj.getNewsTypeId(), obj.getTitle())) {
            expandIconView.setVisibility(View.VISIBLE);
        } else {
            expandIconView.setVisibility(View.GONE);
        }
        displayHeaderView(obj);
        setOnClickListeners();
    }

    /**
     * Shows the author's name with its first letter upper-cased, e.g. "abc" becomes "Abc", and
     * makes the author area open the user's page. With no author or an empty name, it hides the
     * text, removes the click and shows the default avatar.
     */
    public void displayHeaderView(CommunityPost postObj) {

        Who who = postObj.getWho();
        if (who != null && !TextUtils.isEmpty(who.getName())) {
            authorTextView.setVisibility(View.VISIBLE);
            String text = who.getName();
            text = Character.toUpperCase(text.charAt(0)) + text.substring(1);
            authorTextView.setText(text);
            authorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.startUserActivity(activity, postObj, pageName);
                }
            });
        } else {
            authorTextView.setVisibility(View.GONE);
            authorLayout.setOnClickListener(null);
            authorImageView.setImageResource(R.drawable.default_profile_image);
        }
        // The avatar loads whenever an author exists, even with an empty name, and only when Utils
        // reports the activity usable for Glide; placeholder and error both use the default
        // profile image.
        if (who != null && Utils.isValidContextForGlide(activity)) {
            Glide.with(activity).load(who.getImageUrl()).placeholder(R.drawable.default_profile_image).error(R.drawable.default_profile_image).into(authorImageView);
        }
    }

    /**
     * Applies the saved footer preference; INVISIBLE rather than GONE keeps the footer's space in
     * the layout when it is off.
     */
    public void displayOptions() {

        boolean enableOptions = pref.getWoWOptions();
        if (enableOptions) {
            footerLayoutView.setVisibility(View.VISIBLE);
        } else footerLayoutView.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows an overlay built from custom_view_arrow with the focused view still touchable, then
     * increments the stored count so displaySlideFlipViewTutorialScreen returns false afterwards.
     */
    protected void displaySlideFlipScrollTutorial() {

        FancyShowCaseView fancyShowCaseView = new FancyShowCaseView.Builder(activity).customView(R.layout.custom_view_arrow, new OnViewInflateListener() {
            @Override
            public void onViewInflated(@NonNull View view) {

            }
        }).enableTouchOnFocusedView(true).build();
        fancyShowCaseView.show();
        AppMetrics.getInstance().incrementPhotosSlideFlipTutorialScreenCount();

    }

    /**
     * Fades the footer out over 300 ms and sets it INVISIBLE only when the fade ends; an
     * AlphaAnimation alone does not change visibility, so without that the footer would reappear
     * at full opacity.
     */
    public void hideFooterLayout() {

        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(300);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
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
        footerLayoutView.startAnimation(fadeOut);
    }

    /**
     * Re-applies the saved footer preference each time the row is attached, so a footer toggled in
     * one row is matched by rows attached later.
     */
    public void onViewAttached() {

        displayOptions();
    }

    /**
     * Flips the footer and saves the new state; hiding is animated while showing is immediate.
     */
    public void toggleFooter() {

        if (footerLayoutView.getVisibility() == View.VISIBLE) {
            hideFooterLayout();
            pref.putWoWOptions(false);
        } else {
            footerLayoutView.setVisibility(View.VISIBLE);
            pref.putWoWOptions(true);
        }
    }

    /**
     * Called by PhotosSliderAdapter when a page is tapped.
     */
    @Override
    public void viewPagerClick() {
        toggleFooter();
    }
}
