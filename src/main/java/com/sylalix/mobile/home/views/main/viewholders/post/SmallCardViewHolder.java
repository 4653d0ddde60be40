/*
 * Renders one feed card from the first post of a post bucket: an owner-status or label header,
 * title, time-and-author line, an image or a plain description, a hot badge, tag chips, and click
 * handlers. Those handlers open the post, the author, a tag, the bucket list or a bottom sheet, or
 * start a share. bind() is the entry point and calls the display helpers in a fixed order. It also
 * stores the post in the postObj field, which displayTags, setDuplicateChannelLogos and
 * shareArticle read later, so those only work after a successful bind. The two channel-logo
 * builders fill the shared footer row with circular source logos and a "+N" counter.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.DuplicatePost;
import com.sylalix.mobile.community.model.TagModel;
import com.sylalix.mobile.community.model.Who;
import com.sylalix.mobile.community.util.CardBottomSheetDialogue;
import com.sylalix.mobile.detailed.BucketModel;
import com.sylalix.mobile.detailed.TagActivity;
import com.sylalix.mobile.feed.BucketNumActivity;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.ToastMaster;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Child views are injected by ButterKnife in the constructors. The public fields stay reachable
 * from outside the holder, while the package-private tag views are only driven by displayTags.
 */
public class SmallCardViewHolder extends RecyclerView.ViewHolder {

    /**
     * Log tag used by shareArticle; the share button handlers log under their own literal tag
     * instead.
     */
    private final static String TAG = SmallCardViewHolder.class.getSimpleName();

    @BindView(R.id.share_whatsapp_icon)
    public ImageView post_whatsapp_share;

    @BindView(R.id.imageLayout)
    public CardView imageLayoutView;

    @BindView(R.id.image)
    public ImageView imageView;

    @BindView(R.id.video_icon)
    public ImageView videoIconView;

    @BindView(R.id.title)
    public TextView titleView;

    @BindView(R.id.genre)
    public TextView genreView;

    @BindView(R.id.hot)
    public TextView hotView;

    @BindView(R.id.share)
    public ImageButton shareView;

    @BindView(R.id.channel_logos)
    public LinearLayout channelLogosView;

    /**
     * Footer row holding the channel logos. The logo builders show or hide it, and its click opens
     * the bucket screen.
     */
    @BindView(R.id.footer_layout)
    public RelativeLayout moreSourcesLayoutView;

    @BindView(R.id.more_options)
    public ImageButton moreOptionsView;

    @BindView(R.id.simple_description)
    public TextView simpleDescriptionView;

    /**
     * Status header group: displayHeaderView sets the visibility of this layout, the header text
     * and the dummy divider view together.
     */
    @BindView(R.id.post_status_layout)
    public LinearLayout postStatusLayout;

    @BindView(R.id.header)
    public TextView headerTextview;

    @BindView(R.id.dummy_view)
    public View headerView;

    /**
     * Retry hint that only the failed-video status (7) reveals.
     */
    @BindView(R.id.try_again_post_text)
    public TextView postRetryText;

    /**
     * The separator and both tag layouts are always shown or hidden together by displayTags.
     */
    @BindView(R.id.seprator2)
    View separatorTwo;

    @BindView(R.id.tags_full_layout)
    RelativeLayout tagsFullLayout;

    @BindView(R.id.tags_layout)
    LinearLayout tagsLayout;
    /**
     * Theme style id chosen from the night-mode preference in both constructors: 0 selects the day
     * theme, any other value the night theme.
     */
    private int resourceId;
    public Activity activity;
    public String pageName;
    public String screenLocation;
    public OnNewsItemClickListener newsItemClickListener;
    /**
     * Set from bind's viewHolder argument on each successful bind.
     */
    public SmallCardViewHolder viewHolder;
    /**
     * First post of the most recently bound bucket. It stays at its previous value when bind gets
     * a null or empty bucket.
     */
    private CommunityPost postObj;
    public String sourcePage;

    /**
     * Full constructor used when item clicks must be reported: it stores the listener and the
     * screen location that the Navigator calls later receive.
     */
    public SmallCardViewHolder(View view, Activity activity, String pageName,
                               OnNewsItemClickListener newsItemClickListener, String newsLocation, String sourcePage) {
        super(view);
        this.activity = activity;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
        this.newsItemClickListener = newsItemClickListener;
        // Must run before any bound field is touched; until then every @BindView field is null.
        ButterKnife.bind(this, view);
        this.screenLocation = newsLocation;
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            this.resourceId = R.style.AppMainTheme;
        } else {
            this.resourceId = R.style.AppMainThemeNight;
        }
    }

    /**
     * Intentionally empty; views keep whatever the last bind left until the next bind overwrites
     * them.
     */
    public void onViewRecycled() {
    }

    /**
     * Share handshake flag: the share click handlers set it just before calling shareArticle, and
     * shareArticle clears it only on its navigation branch, which requires it to be true.
     */
    private boolean shareDialogOpen = false;

    /**
     * Binds only when the bucket has at least one post, and uses only the post at index 0. For a
     * null or empty bucket nothing is reset, so the card keeps the previous item's content. The
     * activity argument is used here only for the installed-app check; every helper uses the
     * activity field set in the constructor.
     */
    public void bind(Activity activity, BucketModel bucketModel, SmallCardViewHolder viewHolder, int position, int screenWidth,
                     int screenHeight) {


        if ((bucketModel != null && !CollectionUtils.isEmpty(bucketModel.getPostBuckets()))) {

            CommunityPost postObj = bucketModel.getPostBuckets().get(0);
            this.postObj = postObj;
            this.viewHolder = viewHolder;

            // Shows the dedicated share icon when the app with the checked package name is
            // installed; otherwise it shows the generic share button.
            if (Util.appInstalledOrNot("com.whatsapp", activity)) {
                post_whatsapp_share.setVisibility(View.VISIBLE);
            } else shareView.setVisibility(View.VISIBLE);

            // Both language ids are passed as strings, and the resolved value picks the fonts for
            // the title and the description.
            String language = Util.resolveLanguageId(String.valueOf(postObj.getLanguageId()),
                    String.valueOf(postObj.getActualLanguageId()));

            // The display steps run in this order; displayTags comes last and reads the postObj
            // field set just above rather than a parameter.
            displayHeaderView(postObj);

            displayTitleView(postObj.getTitle(), language, postObj);

            displayGenreView(postObj);

            setImageView(postObj, language);

            setHotView(postObj);

            setOnClickListeners(postObj, position);

            displayTags();
        }
    }

    /**
     * The numeric status only counts when the current user owns the post; for anyone else it stays
     * -1 and only the label branch or the hide branch can apply. For example, an owned post with
     * status 2 shows the under-review text. A non-owned post with status 2 and a non-empty label
     * on a page other than "popular" shows the label instead.
     */
    private void displayHeaderView(CommunityPost postObj) {

        // Reset first so that only the status-7 branch below can reveal the retry hint on a
        // recycled view.
        postRetryText.setVisibility(View.GONE);
        int status = -1;
        if (postObj != null && postObj.getWho() != null && Util.isOwner(postObj.getWho().getId())) {
            status = postObj.getStatus();
        }

        if (status == 1) {
            postStatusLayout.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);
            headerTextview.setText(activity.getString(R.string.post_uploaded));
        } else if (status == 2) {
            postStatusLayout.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);
            headerTextview.setText(activity.getString(R.string.post_under_review));
        } else if (status == 3) {
            postStatusLayout.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);
            headerTextview.setText(activity.getString(R.string.post_not_accepted));
        } else if (status == 5) {
            postStatusLayout.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);
            headerTextview.setText(activity.getString(R.string.post_duplicate));
        } else if (status == 0) {
            postStatusLayout.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);
            headerTextview.setText(activity.getString(R.string.post_saved_draft));
        } else if (status == 7) {
            postStatusLayout.setVisibility(View.VISIBLE);
            // The retry text is hidden at the start of this method and only made visible here,
            // for status 7.
            postRetryText.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);
            headerTextview.setText(activity.getString(R.string.post_failed_to_upload_video));
        } else if (postObj != null && !TextUtils.isEmpty(postObj.getLabel()) && !"popular".equals(pageName)) {
            postStatusLayout.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(postObj.getLabel())) {
                headerTextview.setText(postObj.getLabel());
            }
        } else {
            postStatusLayout.setVisibility(View.GONE);
            headerView.setVisibility(View.GONE);
        }
    }

    /**
     * Clears chips from the previous bind and hides the section before deciding again. It then
     * keeps tags that have both a non-empty id and a non-empty label, dropping repeats through
     * List.contains, so TagModel's equals decides what counts as a duplicate.
     */
    private void displayTags() {
        tagsLayout.removeAllViews();
        tagsFullLayout.setVisibility(View.GONE);
        tagsLayout.setVisibility(View.GONE);
        separatorTwo.setVisibility(View.GONE);
        // An empty or null tag list leaves the section hidden; a null postObj here would throw, so
        // this relies on bind having set it.
        if (CollectionUtils.isEmpty(postObj.getTags())) return;
        List<TagModel> tagItems = new ArrayList<>();
        int i = 0;
        for (TagModel item : postObj.getTags()) {
            if (!TextUtils.isEmpty(item.getId()) && !TextUtils.isEmpty(item.getLabelName())) {
                if (!tagItems.contains(item)) {
                    tagItems.add(item);
                }
            }
            // The counter advances for every entry, valid or not, so only the first three entries
            // are ever examined. For example, tags [no-id, B, C, D] yield chips B and C only,
            // since D is the fourth entry.
            i++;
            if (i >= 3) break;
        }
        if (!CollectionUtils.isEmpty(tagItems)) {
            tagsFullLayout.setVisibility(View.VISIBLE);
            tagsLayout.setVisibility(View.VISIBLE);
            separatorTwo.setVisibility(View.VISIBLE);
        } else {
            tagsFullLayout.setVisibility(View.GONE);
            tagsLayout.setVisibility(View.GONE);
            separatorTwo.setVisibility(View.GONE);
            return;
        }

        for (TagModel tag : tagItems) {
            // Inflating with a null parent drops the layout params of the item's root, so addView
            // below gives each chip the LinearLayout defaults.
            View tagView = LayoutInflater.from(activity)
                    .inflate(R.layout.tag_text_item, null);
            LinearLayout tagLayout = tagView.findViewById(R.id.tag_text_layout);
            TextView locationName = tagView.findViewById(R.id.locationName);
            locationName.setText(tag.getLabelName());
            tagLayout.setVisibility(View.VISIBLE);
            // Each chip opens the tag screen with its id, its label as title, and the page name as
            // both source and previous origin. The open/close animation is applied only on devices
            // that Util does not report as notch devices.
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != tag) {
                        Intent intent = new Intent(activity, TagActivity.class);
                        if (!TextUtils.isEmpty(tag.getId())) {
                            intent.putExtra("tag.id", tag.getId());
                            intent.putExtra("key.title", tag.getLabelName());
                            intent.putExtra("source.page", pageName);
                            intent.putExtra("origin_previous", pageName);
                            activity.startActivity(intent);
                            if (!Util.isNotchDevice(activity))
                                activity.overridePendingTransition(R.anim.activity_open_translate,
                                        R.anim.activity_close_scale);
                        }
                    }
                }
            });
            tagsLayout.addView(tagView);

        }

    }

    /**
     * Styles a TextView as the circular "+count" badge, sized like an unselected logo. For
     * example, a count of 3 shows "+3". The text size uses the pixel unit because getDimension
     * already returns scaled pixels, so it is not scaled a second time.
     */
    private void getSelectedLayoutTextParms(TextView buttonText, int count) {

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                (int) activity.getResources().getDimension(R.dimen.news_card_source_img_width_unselected),
                (int) activity.getResources().getDimension(R.dimen.news_card_source_img_height_unselected));
        layoutParams.setMargins(2, 0, 2, 0);
        buttonText.setLayoutParams(layoutParams);
        buttonText.setBackgroundResource(R.drawable.issues_circle_background);
        buttonText.setGravity(Gravity.CENTER);
        buttonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.postcount));
        TypefaceUtils.setFontRegular(buttonText, activity, "1");
        buttonText.setText("+" + count);
        buttonText.setPadding(2, 2, 2, 2);
        buttonText.setTextColor(buttonText.getResources().getColor(R.color.red_color));
        buttonText.requestLayout();
    }


    /**
     * Sizes and borders a circular logo in its unselected state and tags it "UNSELECTED". The
     * right margin is the dimension in pixels divided by density, then applied as pixels. For
     * example, an 8dp dimension on a 2.0-density screen gives 16px, divided by 2 to 8, so the
     * margin is 8px.
     */
    private void getUnSelectedLayoutParms(NewCircularImageView button) {

        int marginDisplay = (int) (activity.getResources().getDimension(R.dimen.detailchanl_leftmargin)
                / activity.getResources().getDisplayMetrics().density);
        int myMargin = marginDisplay;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                (int) activity.getResources().getDimension(R.dimen.news_card_source_img_width_unselected),
                (int) activity.getResources().getDimension(R.dimen.news_card_source_img_height_unselected));
        layoutParams.setMargins(2, 0, myMargin, 0);
        button.setLayoutParams(layoutParams);
        button.setTag("UNSELECTED");
        button.setBorderWidth(1);
        button.setBorderColor(0xFFCCCCCC);
        button.setScaleType(ImageView.ScaleType.CENTER_CROP);
        button.requestLayout();
    }


    /**
     * True only for the page name "bucket"; setDuplicateChannelLogos uses this to keep the
     * duplicate row off that page.
     */
    private boolean hasPageWithDuplicatePosts(String Page) {

        if ("bucket".equals(Page)) {
            return true;
        } else return false;
    }

    /**
     * Builds one logo for each bucket post after index 0, because index 0 is the card's own post.
     * A post without an author loads an empty URL, leaving the loader's fallback. For example, a
     * bucket of 4 posts with a post count of 10 gives 3 logos followed by "+10".
     */
    private void setChannelLogos(BucketModel bucketModel) {
        channelLogosView.removeAllViews();
        moreSourcesLayoutView.setVisibility(View.VISIBLE);

        for (int i = 1; i < bucketModel.getPostBuckets().size(); i++) {
            NewCircularImageView channelLogo = new NewCircularImageView(activity);
            getUnSelectedLayoutParms(channelLogo);

            Who who = bucketModel.getPostBuckets().get(i).getWho();
            String url = who != null ? who.getImageUrl() : "";
            ImageLoader.getInstance().displayImage(url, channelLogo, Utils.getDisplayImageOptionsLite());

            channelLogosView.addView(channelLogo);
        }


        // Show "+X" for the post count
        if (bucketModel != null && bucketModel.getPostCount() > 0) {
            LinearLayout buttonTextLayout = new LinearLayout(activity);
            LinearLayout.LayoutParams cparams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            buttonTextLayout.setLayoutParams(cparams);

            TextView buttonText = new TextView(activity);
            getSelectedLayoutTextParms(buttonText, bucketModel.getPostCount());

            // Resolves the theme's borderless ripple as the badge background; the TypedArray is
            // recycled right after reading so the styled-attribute buffer is released.
            int[] attrs = new int[]{R.attr.selectableItemBackgroundBorderless};
            TypedArray typedArray = activity.obtainStyledAttributes(attrs);
            buttonTextLayout.setBackgroundResource(typedArray.getResourceId(0, 0));
            typedArray.recycle();

            buttonTextLayout.addView(buttonText);
            channelLogosView.addView(buttonTextLayout);
        }
    }

    /**
     * Hides the footer and stops when there is no bound post, no duplicates, or the page is
     * "bucket". Otherwise it lists duplicates whose id differs from the post's own id, so a post
     * with a null id keeps none.
     */
    private void setDuplicateChannelLogos(int postPosition) {
        // Remove previous logos before rebuilding them
        channelLogosView.removeAllViews();
        if (postObj == null || CollectionUtils.isEmpty(postObj.getDuplicates()) || hasPageWithDuplicatePosts(pageName)) {
            moreSourcesLayoutView.setVisibility(View.GONE);
            return;
        }
        List<DuplicatePost> duplicatePosts = new ArrayList<>();
        for (DuplicatePost duplicatePost : postObj.getDuplicates()) {
            if (postObj.getPostId() != null && !postObj.getPostId().equals(duplicatePost.getPostId())) {
                duplicatePosts.add(duplicatePost);
            }
        }
        // At most five logos are drawn and the rest are counted into the "+N" badge. For example,
        // 8 kept duplicates give 5 logos and "+3".
        int duplicatesLimit = 5;
        int duplicatesCount = 0;
        for (DuplicatePost duplicatePost : duplicatePosts) {

            NewCircularImageView channelLogo = new NewCircularImageView(activity);
            getUnSelectedLayoutParms(channelLogo);

            // Navigation gets a new post object that carries only the duplicate's id, not the
            // bound post.
            final CommunityPost post = new CommunityPost();
            post.setPostId(duplicatePost.getPostId());
            ImageLoader.getInstance().displayImage(duplicatePost.getChannelImageUrl() != null ? duplicatePost.getChannelImageUrl() : "", channelLogo, Utils.getDisplayImageOptionsLite());
            channelLogosView.addView(channelLogo);
            // Captures this logo's index (0 to 4) for the Navigator, while the listener is told
            // the card's own position and the "duplicates" marker.
            final int duplicatePosition = duplicatesCount;
            channelLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (newsItemClickListener != null) {
                        newsItemClickListener.onItemClicked(postPosition, "duplicates", null);
                    }
                    Navigator navigator =
                            new Navigator(activity, post, duplicatePosition, pageName, screenLocation, CardType.BASIC,
                                    false, 0L, null, "list", null, pageName);
                    navigator.setItemView(true).navigate();
                }
            });

            duplicatesCount++;
            if (duplicatesCount >= duplicatesLimit) {
                break;
            }
        }

        // Show "+X" for the duplicates that have no logo shown
        if (duplicatePosts.size() > duplicatesCount) {
            LinearLayout buttonTextLayout = new LinearLayout(activity);
            LinearLayout.LayoutParams cparams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            buttonTextLayout.setLayoutParams(cparams);

            TextView buttonText = new TextView(activity);
            getSelectedLayoutTextParms(buttonText, duplicatePosts.size() - duplicatesCount);

            int[] attrs = new int[]{R.attr.selectableItemBackgroundBorderless};
            TypedArray typedArray = activity.obtainStyledAttributes(attrs);
            buttonTextLayout.setBackgroundResource(typedArray.getResourceId(0, 0));
            typedArray.recycle();

            buttonTextLayout.addView(buttonText);
            channelLogosView.addView(buttonTextLayout);
        }

        // Reached only after the early return was skipped, so the footer is shown even if the
        // filter kept no duplicates.
        moreSourcesLayoutView.setVisibility(View.VISIBLE);
    }

    /**
     * On the "news_trending" page, matched case-insensitively, the badge is always hidden;
     * elsewhere it follows the post's hot flag.
     */
    private void setHotView(CommunityPost postObj) {
        if ("news_trending".equalsIgnoreCase(pageName)) {
            hotView.setVisibility(View.GONE);
        } else {
            hotView.setVisibility(postObj.isHot() ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * Builds the subtitle by joining the relative publish time and the author name with a spaced
     * bullet. The time part is blanked when the post hides its time, the name part is blank
     * without an author name, and the view collapses when the joined text is empty.
     */
    public void displayGenreView(CommunityPost postObj) {
        String belongsToUserName = "";
        Who who = postObj.getWho();
        if (who != null && !TextUtils.isEmpty(who.getName())) {
            belongsToUserName = who.getName();
        }
        String publishedTimeText = postObj.isHideTime() ? "" : Util.twoDatesBetweenTime(postObj.getPublishedDate(), activity);
        String finalDate = Util.getDelimitedString(new String[]{publishedTimeText, belongsToUserName}, " " + activity.getString(R.string.bullet) + " ");
        this.genreView.setText(finalDate);
        this.genreView.setVisibility(TextUtils.isEmpty(this.genreView.getText()) ? View.GONE : View.VISIBLE);
    }

    /**
     * The language-specific semibold font is applied before the text is set; an empty or null
     * title collapses the view.
     */
    public void displayTitleView(String title, String language, CommunityPost postObj) {
        if (!TextUtils.isEmpty(title)) {
            AppContext appContext = AppContext.getInstance();
            appContext.setSemiBoldTitleFont(titleView, language);
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    /**
     * Clears Glide's whole memory cache, not just this card's image, and only when Utils reports
     * the activity as a valid Glide context. Glide requires this call on the main thread.
     */
    public void onViewDetachedFromWindow() {
        if (Utils.isValidContextForGlide(activity)) {
            Glide.get(activity).clearMemory();
        }
    }

    /**
     * The image and the plain description are mutually exclusive: with no image from
     * Util.getImagesForLargeCard, the image card is hidden and the description shows if present.
     * Otherwise the first image loads, with the community placeholder on error, and the
     * description is hidden.
     */
    public void setImageView(CommunityPost postObj, String language) {
        List<String> images = Util.getImagesForLargeCard(postObj);
        if (CollectionUtils.isEmpty(images)) {
            imageLayoutView.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(postObj.getSimpleDescription())) {
                simpleDescriptionView.setText(postObj.getSimpleDescription());
                simpleDescriptionView.setVisibility(View.VISIBLE);
                AppContext appContext = AppContext.getInstance();
                appContext.setDescriptionFont(simpleDescriptionView, language);
            } else {
                simpleDescriptionView.setVisibility(View.GONE);
            }
        } else {
            imageLayoutView.setVisibility(View.VISIBLE);
            String postImageUrl = images.get(0);
            // When the context check fails, the image card is still visible but no new load
            // starts, so the view keeps whatever it last displayed.
            if (Utils.isValidContextForGlide(activity)) {
                Glide.with(activity)
                        .setDefaultRequestOptions(Utils.getDisplayListPlaceHolder())
                        .load(postImageUrl).error(R.drawable.placeholder_community_cards)
                        .into(imageView);
            }

            simpleDescriptionView.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces every listener from the previous bind; each handler captures this bind's post and
     * adapter position.
     */
    public void setOnClickListeners(CommunityPost postObj, int position) {
        Bundle postDetailBundle = new Bundle();
        postDetailBundle.putString("origin", pageName);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newsItemClickListener != null) {
                    newsItemClickListener.onItemClicked(position, null, null);
                }
                Navigator navigator =
                        new Navigator(activity, postObj, position, pageName, screenLocation, CardType.SMALLCARD,
                                false, 0L, null, "list", null, pageName);
                navigator
                        .setItemView(true)
                        .navigate();
            }
        });

        genreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.startUserActivity(activity, postObj, pageName);
            }
        });

        // Both share buttons run the same path: set the flag, then call shareArticle, logging any
        // exception instead of letting it propagate.
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialogOpen = true;
                try {
                    if (shareDialogOpen) {
                        shareArticle(position);
                    }
                } catch (Exception exception) {
                    Log.e("EXC", "Exception sharing " + exception);
                }
            }
        });
        post_whatsapp_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    shareDialogOpen = true;
                    if (shareDialogOpen) {
                        shareArticle(position);
                    }
                } catch (Exception exception) {
                    Log.e("EXC", "Exception sharing " + exception);
                }
            }
        });

        moreOptionsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires the activity to be an AppCompatActivity, because the bottom sheet is
                // shown through its support fragment manager.
                new CardBottomSheetDialogue(activity, postObj, newsItemClickListener, pageName, sourcePage, position).show(((AppCompatActivity) activity).getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
            }
        });

        moreSourcesLayoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the bucket list screen, adding the bucket number and title only when
                // present, plus the page name as source and previous origin.
                Intent intent = new Intent(activity, BucketNumActivity.class);
                if (!TextUtils.isEmpty(postObj.getBucketNum()))
                    intent.putExtra("bucket.number", postObj.getBucketNum());
                if (!TextUtils.isEmpty(postObj.getTitle()))
                    intent.putExtra("key.title", postObj.getTitle().toString());
                intent.putExtra("type", true);
                intent.putExtra("source.page", pageName);
                intent.putExtra("origin_previous", pageName);
                activity.startActivity(intent);
                if (!Util.isNotchDevice(activity))
                    activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
            }
        });
    }

    /**
     * Direct-link posts are shared immediately, with no network check. Other posts navigate
     * through the Navigator overload with the extra true argument, but only when online and when
     * the flag is set, and the flag is cleared first. Every other case shows the
     * connect-to-network toast. The share event is sent after any of these three branches,
     * including the toast one.
     */
    public void shareArticle(int position) {
        try {
            if (postObj != null && postObj.isDirectLink()) {
                Utils.shareIsDirectPostLink(activity, postObj);
            } else if (postObj != null && Util.isConnectedToNetwork(activity) && shareDialogOpen) {
                shareDialogOpen = false;
                Navigator navigator =
                        new Navigator(activity, postObj, position, pageName, screenLocation, CardType.SMALLCARD,
                                false, 0L, null, "list", true, null, pageName);
                navigator
                        .setItemView(true)
                        .navigate();
            } else {
                showToastMsg(activity.getResources().getString(R.string.please_connect_to_network));
            }

            Util.sendShareEvent(postObj, pageName, sourcePage);
        } catch (Exception exception) {
            Log.e(TAG, "Exception sharing " + exception);
        }
    }

    /**
     * Short toast shown in the current activity through ToastMaster.
     */
    public void showToastMsg(String message) {
        ToastMaster.showToast(activity, message, Toast.LENGTH_SHORT);
    }

    /**
     * Lighter constructor: it sets no item-click listener and no screen location, so the listener
     * calls are skipped by their null checks and the Navigator receives a null location.
     */
    public SmallCardViewHolder(View view, Activity activity, String pageName, String sourcePage) {
        super(view);
        this.activity = activity;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
        ButterKnife.bind(this, view);
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            this.resourceId = R.style.AppMainTheme;
        } else {
            this.resourceId = R.style.AppMainThemeNight;
        }
    }


}
