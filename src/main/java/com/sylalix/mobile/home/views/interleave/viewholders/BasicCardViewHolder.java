/*
 * Binds one community post into a card: an author header, a meta line, a title, one sized image
 * over a blurred copy of itself, and the click and share handlers. bind is the entry point; it
 * passes the post to the superclass bind, clears what a recycled row still shows, fills the
 * header, then calls displayTitleView, displayShareIcon, setImageView and setOnClickListeners in
 * turn. It ends with three empty poll hooks that subclasses may override. The title's text size
 * and line count come from the constructor and are restored whenever a post has images, so each
 * rebind starts from known sizing.
 */
package com.sylalix.mobile.home.views.interleave.viewholders;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.community.group.CommunityGroupActivity;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.util.CardBottomSheetDialogue;
import com.sylalix.mobile.customviews.BlurImageView;
import com.sylalix.mobile.detailed.NewsShareOthers;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.home.views.main.viewholders.other.PostViewHolder;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.photos.PhotosFullscreenActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.DisplayUtils;
import com.sylalix.mobile.utils.ShareHelper;
import com.sylalix.mobile.utils.ToastMaster;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.List;
import java.util.Map;

public class BasicCardViewHolder extends PostViewHolder {
    public static final int REQUEST_EXTERNAL_STORAGE = 122;
    private static final String TAG = "BasicCardViewHolder";
    public Activity activity;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.share_icon)
    public ImageView post_share;
    @BindView(R.id.image_attachment)
    LinearLayout imageAttacthment;
    @BindView(R.id.header_layout)
    LinearLayout headerLayout;
    @BindView(R.id.member_logo)
    public ImageView authorImageView;
    /**
     * May be null; each click handler checks it before calling onItemClicked.
     */
    public final OnNewsItemClickListener newsItemClickListener;
    @BindView(R.id.more_options)
    public ImageView moreOptionsImageButton;
    @BindView(R.id.member_name) public TextView memberName;
    @BindView(R.id.published_time_info)
    public TextView publishedInfoTextView;

    @BindView(R.id.author_designation)
    public TextView memberDesignationTextView;

    @BindView(R.id.role_image)
    public ImageView roleImageView;

    /**
     * The holder passed to bind; header, title and listener writes go through it rather than
     * through this instance's own fields.
     */
    public BasicCardViewHolder viewHolder;

    public final String screenLocation;
    public int viewType;

    /**
     * Holds -1 until bind sets it.
     */
    private int position = -1;

    /**
     * Captured in pixels, because TextView.getTextSize returns pixels, so displayTitleView
     * restores it with COMPLEX_UNIT_PX and not as scaled points.
     */
    private float defaultTitleTextSize;
    private int defaultTitleMaxLines;

    /**
     * ButterKnife.bind must run before the title metrics are read, or the title field is still
     * null when the defaults are captured.
     */
    public BasicCardViewHolder(View view, final Activity activity, final String pageName, final String sourcePage,
                               final OnNewsItemClickListener newsItemClickListener,final String screenLocation, final int viewType) {
        super(view);
        this.activity = activity;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
        this.newsItemClickListener = newsItemClickListener;
        this.screenLocation = screenLocation;
        this.viewType = viewType;
        ButterKnife.bind(this, view);
        defaultTitleTextSize = title.getTextSize();
        defaultTitleMaxLines = title.getMaxLines();
    }
    /**
     * Chooses one of four drawables. One pair is used when the app with the checked package name
     * is installed and the other pair when it is not. Night mode 0 selects the day variant and any
     * other value selects the night variant.
     */
    private void displayShareIcon() {
        if (Util.appInstalledOrNot("com.whatsapp", activity)) {
            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                post_share.setImageResource(R.drawable.ic_shorts_whatsapp_share_day);
            } else {
                post_share.setImageResource(R.drawable.ic_shorts_whatsapp_share_night);
            }
        } else {
            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                post_share.setImageResource(R.drawable.ic_shorts_share_day);
            } else {
                post_share.setImageResource(R.drawable.ic_shorts_share_night);
            }
        }
    }

    /**
     * Resets, then fills, every view that this row could have shown for an earlier post. The
     * header only fills when the post has author data; the rest of the card assumes postObj is not
     * null.
     */
    public void bind(final Activity activity, final CommunityPost postObj, BasicCardViewHolder viewHolder, final int position, final int positionInListView, Map<String, String> schemeData) {
        super.bind(activity,postObj,position,schemeData);
        Utils.updateImageForShorts(postObj);
        this.viewHolder = viewHolder;
        this.position = position;
        // setImageView adds a new image layout on each call, so old ones are removed first;
        // without this a recycled row would stack images.
        if (imageAttacthment != null) {
            imageAttacthment.removeAllViews();
        }
        // Clears the author text, role text and image, so a post without author data does not show
        // the previous post's header.
        viewHolder.memberName.setText("");
        viewHolder.memberDesignationTextView.setText("");
        viewHolder.memberDesignationTextView.setOnClickListener(null);
        viewHolder.authorImageView.setImageResource(R.drawable.default_profile_image);
        if (postObj != null && postObj.getWho() != null) {
            if (!TextUtils.isEmpty(postObj.getWho().getName())) {
                String name = postObj.getWho().getName();
                // Upper-cases only the first character and keeps the rest unchanged, for example
                // "alpha becomes "Alpha".
                String originalString = Character.toUpperCase(name.charAt(0)) + name.substring(1);
                viewHolder.memberName.setText(originalString);
                viewHolder.memberName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.startUserActivity(activity, postObj, pageName);
                    }
                });
            }

            // Anonymous authors get a fixed image and skip both the role text and the remote
            // profile image.
            if (postObj.getWho().isAnonymous()) {
                viewHolder.authorImageView.setImageResource(R.drawable.img_anonymous_profile_small);
            } else {
                if (!TextUtils.isEmpty(postObj.getWho().getRole())) {
                    viewHolder.memberDesignationTextView.setText(postObj.getWho().getRole());
                    viewHolder.memberDesignationTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.startUserActivity(activity, postObj, pageName);
                        }
                    });
                }
                // Glide is only called when the activity is a valid context for it; otherwise the
                // default image set above stays in place.
                if (Utils.isValidContextForGlide(activity)) {
                    Glide.with(activity)
                            .load(postObj.getWho().getImageUrl())
                            .placeholder(R.drawable.default_profile_image)
                            .error(R.drawable.default_profile_image)
                            .into(viewHolder.authorImageView);
                }
            }

            viewHolder.authorImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.startUserActivity(activity, postObj, pageName);
                }
            });
            String role_image_url = Util.getRoleImageUrl();
            // Only role id "49" shows the badge, loaded from Util.getRoleImageUrl. Every other id
            // sets GONE, so a recycled row drops an old badge.
            if ("49".equalsIgnoreCase(postObj.getWho().getRoleId())) {
                roleImageView.setVisibility(View.VISIBLE);
                if (Utils.isValidContextForGlide(activity)) {
                    Glide.with(activity)
                            .load(role_image_url)
                            .placeholder(R.drawable.default_profile_image)
                            .error(R.drawable.default_profile_image)
                            .into(roleImageView);
                }
            }else {
                roleImageView.setVisibility(View.GONE);
            }
        }

        // The resolved language id picks the semibold title font here and is passed on to the poll
        // hooks.
        String resolvedLanguageId = Util.resolveLanguageId(String.valueOf(postObj.getLanguageId()), String.valueOf(postObj.getActualLanguageId()));
        AppContext.getInstance().setSemiBoldTitleFont(title, resolvedLanguageId);
        String locationName = postObj.getLocation() == null ? "" : postObj.getLocation().getName();

        // A post that hides its time gives an empty string, so only location and label can remain
        // in the joined line.
        String publishedTime = postObj.isHideTime() ? "" : Util.twoDatesBetweenTime(postObj.getPublishedDate(), activity);
        String newspaperLabel = !TextUtils.isEmpty(postObj.getLabel2()) ? postObj.getLabel2() : "";

        // Joins time, location and label with a bullet that has a space on each side, producing
        // text such as "2h • City • Label".
        String result = Util.getDelimitedString(new String[]{publishedTime, locationName, newspaperLabel}, " " + activity.getString(R.string.bullet) + " ");
        viewHolder.publishedInfoTextView.setText(result);
        // Hidden when the joined text is empty, so the card has no blank meta line.
        viewHolder.publishedInfoTextView.setVisibility(TextUtils.isEmpty(viewHolder.publishedInfoTextView.getText()) ? View.GONE : View.VISIBLE);
        // This list controls both the title sizing and whether setImageView renders an image at
        // all.
        List<String> images = Util.getLargeImages(postObj);
        displayTitleView(viewHolder, postObj.getTitle(), images);
        // Visibility is set after displayTitleView, which writes an empty string for a missing
        // title, so a titleless card hides the view.
        viewHolder.title.setVisibility(!TextUtils.isEmpty(title.getText()) ? View.VISIBLE : View.GONE);
        displayShareIcon();
        setImageView(images, position, positionInListView);
        setOnClickListeners(viewHolder, position, positionInListView);
        // The three hooks do nothing in this class; subclasses override them to bind poll or
        // rating content.
        bindDefaultPollViewHolder(postObj, resolvedLanguageId);
        bindYesOrNoPollViewHolder(postObj, resolvedLanguageId);
        bindRatingViewHolder(postObj, resolvedLanguageId);
    }

    public void bindDefaultPollViewHolder(final CommunityPost postObj, final String resolvedLanguageId){
    }
    public void bindYesOrNoPollViewHolder(final CommunityPost postObj, final String resolvedLanguageId){
    }
    public void bindRatingViewHolder(final CommunityPost postObj,final String resolvedLanguageId){
    }

    /**
     * Returns the title unchanged; displayTitleView calls it, so subclasses can change the text
     * shown.
     */
    public String deriveTitle(String title) {
        return title;
    }

    /**
     * Without images the title uses 25 (setTextSize(float) is in scaled points) and at most 5
     * lines. With images it goes back to the constructor's pixel size and line count. Both
     * branches set both values, because a recycled view keeps whatever sizing the last post left.
     */
    public void displayTitleView(BasicCardViewHolder viewHolder, String title, List<String> imges) {
        if (!TextUtils.isEmpty(title)) {
            String actualTitle = deriveTitle(title);
            if (CollectionUtils.isEmpty(imges)) {
                viewHolder.title.setTextSize(25F);
                viewHolder.title.setMaxLines(5);
                viewHolder.title.setText(actualTitle);
            } else {
                viewHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHolder.defaultTitleTextSize);
                viewHolder.title.setMaxLines(viewHolder.defaultTitleMaxLines);
                viewHolder.title.setText(actualTitle);
            }
        } else {
            viewHolder.title.setText("");
        }
    }

    /**
     * Image clicks send this value as the photo intent's card type and as the Navigator argument;
     * subclasses can return another type.
     */
    public CardType getCardType() {
        return CardType.BASIC;
    }

    /**
     * Does nothing for an empty list. Otherwise it inflates one item layout, uses only the first
     * URL, sizes the card, loads the image with a blurred backdrop, sets the click, and adds the
     * layout to imageAttacthment.
     */
    public void setImageView(final List<String> images, final int position, final int positionInListView) {
        if(!CollectionUtils.isEmpty(images)){
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View imageLayout = inflater.inflate(R.layout.interleavefeed_slider_image_item, null, false);
            final ImageView firstImage = (ImageView) imageLayout.findViewById(R.id.imageView);
            final ImageView whitePlay = (ImageView) imageLayout.findViewById(R.id.video_icon);
            final BlurImageView blurImageView = (BlurImageView) imageLayout.findViewById(R.id.blur_background_view);
            String leftImageUrl = !CollectionUtils.isEmpty(images) ? images.get(0) : null;

            // Only for news type "98" does the play icon follow videoTypeId: "0" hides it and any
            // other value shows it. For other types the icon keeps its inflated visibility.
            if ("98".equalsIgnoreCase(postObj.getNewsTypeId())) {
                whitePlay.setVisibility(View.GONE);
                // play icon is shown unless videoTypeId is 0
                if ("0".equals(postObj.getVideoTypeId())) {
                    whitePlay.setVisibility(View.GONE);
                }else {
                    whitePlay.setVisibility(View.VISIBLE);
                }
            }

            DisplayUtils displayUtils = DisplayUtils.getInstance();
            // A height of 0 means DisplayUtils holds no metrics yet, so they are reloaded from
            // shared preferences before any size is computed.
            if (displayUtils.getHeightPx() == 0) {
                displayUtils.RefillFromSharedPreferences();
            }
            boolean viewTypeIsShorts = postObj != null && "SHORTS".equalsIgnoreCase(postObj.getViewType());
            // In the usual feed the size comes from the visible height minus the bottom nav; a
            // single-item load or a SHORTS post uses the screen height in dp instead.
            if (!SessionCache.getInstance().isLoadSingleItem() && !viewTypeIsShorts) {
                // card height is a fraction of the visible screen height
                float finalHeight;
                float factor;
                // Notch devices use 0.75 and others use 0.9, but a viewType other than 1 replaces
                // either value with 0.50.
                if (Util.isNotchDevice(activity)) {
                    factor = 0.75f;
                } else {
                    factor = 0.9f;
                }
                if (viewType != 1) {
                    factor = 0.50f;
                }
                // The code subtracts 96 (60 + 20 + 16) before scaling. With a visible height of
                // 700 and factor 0.9 this gives 0.9 × 604 = 543.6, and at scale density 2 the
                // height is 1087.
                finalHeight = (factor * (displayUtils.getVisibleScreenHeightMinusBottomNav() - 60 - 20 - 16));
                int newImageViewHeight = (int) (finalHeight * displayUtils.getScaleDensity());
                // The width is 0.562 of the unscaled height, close to 9:16. Continuing the
                // example, 0.562 × 543.6 = 305.5, times 2 gives 611.
                int newImageViewWidth = (int) ((float) (0.562 * finalHeight) * displayUtils.getScaleDensity());
                // If either result truncates to 0, the layout keeps its inflated sizes instead of
                // collapsing the card.
                if (newImageViewHeight != 0 && newImageViewWidth != 0) {
                    itemView.getLayoutParams().height = newImageViewHeight;
                    firstImage.getLayoutParams().height = newImageViewHeight;
                    itemView.getLayoutParams().width = newImageViewWidth;
                    firstImage.getLayoutParams().width = newImageViewWidth;
                    blurImageView.getLayoutParams().height = newImageViewHeight;
                    blurImageView.getLayoutParams().width = newImageViewWidth;
                }
            } else {
                // This branch only resizes when a pixel height is known. With a screen of 740 dp
                // the result is (740 − 100) × 0.7 = 448; at density 3 the height is 1344 and the
                // width is 448 × 9 / 16 × 3 = 756.
                if (displayUtils.getHeightPx() > 0) {
                    int factor = 70;
                    float finalHeight = (float) ((displayUtils.getScreenHeightInDp() - 100) * ((double) factor / 100));
                    int newImageViewHeight = (int) (finalHeight * displayUtils.getScaleDensity());
                    float widthToMaintainAspectRatio16By9 = (finalHeight * 9) / 16;
                    int newImageViewWidth = (int) (widthToMaintainAspectRatio16By9 * displayUtils.getScaleDensity());
                    // The item layout gets LinearLayout params because it is added to the
                    // LinearLayout imageAttacthment, and it then asks for a new layout pass.
                    imageLayout.setLayoutParams(new LinearLayout.LayoutParams(newImageViewWidth, newImageViewHeight));
                    imageLayout.requestLayout();
                    itemView.getLayoutParams().height = newImageViewHeight;
                    itemView.getLayoutParams().width = newImageViewWidth;
                    firstImage.getLayoutParams().width = newImageViewWidth;
                    firstImage.getLayoutParams().height = newImageViewHeight;
                    blurImageView.getLayoutParams().height = newImageViewHeight;
                    blurImageView.getLayoutParams().width = newImageViewWidth;
                }
            }

            // Night mode 0 uses the light placeholder and any other value uses the dark one;
            // either is shown when the load fails.
            int placeHolderImage;
            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                placeHolderImage = R.drawable.placeholder_community_cards;
            } else {
                placeHolderImage = R.drawable.placeholder_community_cards_dark_mode;
            }

            if (Utils.isValidContextForGlide(activity)) {
                Glide.with(activity)
                        .setDefaultRequestOptions(Utils.getDisplayListPlaceHolder())
                        .load(leftImageUrl)
                        .error(placeHolderImage)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false lets Glide go on and show the error drawable.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // The same drawable goes into the main image and the backdrop, and
                                // the backdrop is blurred with radius 10. Returning false lets
                                // Glide still deliver the drawable to firstImage.
                                if (resource != null) {
                                    firstImage.setImageDrawable(resource);
                                    blurImageView.setImageDrawable(resource);
                                    blurImageView.setBlur(10);
                                }
                                return false;
                            }
                        })
                        .into(firstImage);
            }
            // The list listener is told first. Then a post that is not a video and has no title or
            // is a newspaper opens fullscreen at image 0; every other post goes through Navigator.
            firstImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (newsItemClickListener != null) {
                        newsItemClickListener.onItemClicked(positionInListView, null, null);
                    }
                    if (postObj != null && !Util.isVideo(postObj) && (TextUtils.isEmpty(postObj.getTitle()) || Util.isNewspaper(postObj))) {
                        // full screen photo view
                        Intent photosIntent = new Intent(activity, PhotosFullscreenActivity.class);
                        photosIntent.putExtra("page.name", pageName);
                        photosIntent.putExtra("type", "recommendation");
                        photosIntent.putExtra("post.object", postObj);
                        photosIntent.putExtra("position.in.list", position);
                        photosIntent.putExtra("image.position", 0);
                        // Uses getCardType so a subclass's type is passed on, and null is passed
                        // if it returns null.
                        photosIntent.putExtra("card.type", getCardType() != null ? getCardType().toString() : null);
                        photosIntent.putExtra("origin_previous", pageName);
                        activity.startActivity(photosIntent);
                    } else {
                        new Navigator(activity, postObj, position, pageName, screenLocation,getCardType(),false,0,null, "recommendation",null, pageName).navigate();
                    }
                }
            });
            // Added only after sizing, loading and the click are set, and only when images
            // existed.
            imageAttacthment.addView(imageLayout);
        }
    }
    public void setOnClickListeners(BasicCardViewHolder viewHolder, final int position,final int positionInListView) {
        // A click anywhere on the card always passes CardType.BASIC to Navigator, unlike the image
        // click, which uses getCardType.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newsItemClickListener != null) {
                    newsItemClickListener.onItemClicked(positionInListView, null, null);
                }
                new Navigator(activity, postObj, position, pageName, screenLocation,CardType.BASIC,false,0,null, "recommendation",null, pageName).navigate();
            }
        });
        viewHolder.publishedInfoTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the meta line opens the group for the post's genre id and passes on the
                // source and origin pages.
                Intent intent = new Intent(activity, CommunityGroupActivity.class);
                intent.putExtra("selected.group.id", String.valueOf(postObj.getGenreId()));
                intent.putExtra("source.page", sourcePage);
                intent.putExtra("origin_previous", pageName);
                activity.startActivity(intent);
                // The custom transition is applied only on devices that are not notch devices.
                if (!Util.isNotchDevice(activity)) {
                    activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
            }
        });

        viewHolder.post_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares using the position from this bind, captured by the listener.
                shareArticle(position);
            }
        });

        viewHolder.moreOptionsImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast means the activity must be an AppCompatActivity to show the bottom
                // sheet.
                final CardBottomSheetDialogue cardBottomSheetDialogue = new CardBottomSheetDialogue(activity, postObj, newsItemClickListener, pageName, sourcePage, position);
                cardBottomSheetDialogue.show(((AppCompatActivity) activity).getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
            }
        });
    }

    /**
     * Picks a share path from the post's type and link. A "98" post with an .mp4 link shares the
     * video, a direct link uses Utils.shareIsDirectPostLink, a titled post that is not type "96"
     * goes through Navigator, and anything else goes to NewsShareOthers.
     */
    public void shareArticle(int position) {
        try {
            if (postObj != null && Util.isConnectedToNetwork(activity)) {
                if ("98".equalsIgnoreCase(postObj.getNewsTypeId())) {
                    if (!TextUtils.isEmpty(postObj.getLink()) && postObj.getLink().endsWith(".mp4")) {
                        // A link under "/storage" is a local file, so the user sees the
                        // post_uploaded message instead of a share.
                        if (postObj.getLink().startsWith("/storage")) {
                            Toast.makeText(activity, activity.getString(R.string.post_uploaded), Toast.LENGTH_SHORT).show();
                        } else {
                            if (Util.isConnectedToNetwork(activity)) {
                                // Only approved posts share the video; otherwise a toast shows and
                                // return skips the analytics event below.
                                if (Utils.isPostApproved(postObj.getStatus())) {
                                    new ShareHelper().shareVideoLinkORMedia(activity, postObj, pageName);
                                } else {
                                    Toast.makeText(activity, activity.getString(R.string.cant_share_post), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } else {
                                Toast.makeText(activity, activity.getString(R.string.please_connect_to_network), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // A titled post that is not type "96" opens through Navigator with the
                        // share flag true and item-view mode; here the source argument is "list",
                        // while the other branch uses "recommendation".
                        if (!TextUtils.isEmpty(postObj.getTitle()) && !"96".equals(postObj.getNewsTypeId())) {
                            Navigator navigator = new Navigator(activity, postObj, position, pageName, screenLocation, CardType.BASIC, false, 0, null, "list", true, null, pageName);
                            navigator.setItemView(true).navigate();
                        } else {
                            String title = !TextUtils.isEmpty(postObj.getTitle()) ? postObj.getTitle() : null;
                            String newsID = !TextUtils.isEmpty(postObj.getPostId()) ? postObj.getPostId() : null;
                            List<String> images = Util.getImagesForLargeCard(postObj);
                            String imagePath = !CollectionUtils.isEmpty(images) ? images.get(0) : null;
                            // Passes no link and sends the first large image as both the image and
                            // the small image.
                            new NewsShareOthers(activity, true).execute(title, null, imagePath, newsID, imagePath, String.valueOf(postObj.getStatus()));
                        }
                    }
                } else if (postObj != null && postObj.isDirectLink()) {
                    Utils.shareIsDirectPostLink(activity, postObj);
                } else {
                    if (!TextUtils.isEmpty(postObj.getTitle()) && !"96".equals(postObj.getNewsTypeId())) {
                        Navigator navigator = new Navigator(activity, postObj, position, pageName,screenLocation, CardType.BASIC, false,0,null, "recommendation",true, null, pageName);
                        navigator.setItemView(true).navigate();
                    } else {
                        String title = !TextUtils.isEmpty(postObj.getTitle()) ? postObj.getTitle() : null;
                        String newsID = !TextUtils.isEmpty(postObj.getPostId()) ? postObj.getPostId() : null;
                        List<String> images = Util.getImagesForLargeCard(postObj);
                        String imagePath = !CollectionUtils.isEmpty(images) ? images.get(0) : null;
                        // The small image comes from the post's PV link, and this call, unlike the
                        // video-type path, also passes the post link.
                        String smallImagePath = !TextUtils.isEmpty(postObj.getPVLink()) ? postObj.getPVLink() : null;
                        new NewsShareOthers(activity, true).execute(title, postObj.getLink(), imagePath, newsID, smallImagePath, String.valueOf(postObj.getStatus()));
                    }
                }
            } else {
                // Reached when the post is null or the device is offline.
                showToastMsg(activity.getResources().getString(R.string.please_connect_to_network));
            }

            // The share event is logged after every branch except the unapproved-video return,
            // offline attempts included.
            Bundle bundle = new Bundle();
            bundle.putString("post_id", postObj.getPostId());
            bundle.putString("origin", pageName);
            AnalyticsHelper.getInstance().logEvent("trk_share", bundle);
        } catch (Exception e) {
            Log.e(TAG, "Exception sharing " + e);
        }
    }

    /**
     * Short toast through ToastMaster, used here only for the offline message.
     */
    public void showToastMsg(String msg) {
        ToastMaster.showToast(activity, msg, Toast.LENGTH_SHORT);
    }
}
