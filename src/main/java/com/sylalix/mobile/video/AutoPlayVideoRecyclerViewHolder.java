/*
 * Binds one community post to a video card in a RecyclerView list and wires up every tap on that
 * card. bind() hands the post to the PostViewHolder base and then fills, in this order, the
 * header, directions, title, description, image or thumbnail, click handlers, reaction buttons and
 * stats, duplicate-source logos and tags. Card heights come from a width-by-height suffix in the
 * image file name, clamped between a default card height and a share of the screen height. That
 * same height is passed to AutoPlayVideoBinder when playback starts, either automatically on a
 * qualifying first bind or when the thumbnail is tapped. The static AppConstants.isPlayerStart
 * flag is set once a player starts, and while it is true no other start happens here. Likes change
 * the post's reaction count locally and post a JSON payload to a react endpoint, and a
 * DistanceTask computes the distance to the post's location off the main thread.
 */
package com.sylalix.mobile.video;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.answer.CommentsDisplayActivity;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.DuplicatePost;
import com.sylalix.mobile.community.model.Reaction;
import com.sylalix.mobile.community.model.TagModel;
import com.sylalix.mobile.community.model.Who;
import com.sylalix.mobile.community.model.You;
import com.sylalix.mobile.community.util.CardBottomSheetDialogue;
import com.sylalix.mobile.constants.AppConstants;
import com.sylalix.mobile.detailed.NewsShareOthers;
import com.sylalix.mobile.detailed.TagActivity;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.feed.BucketNumActivity;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.home.views.main.viewholders.other.PostViewHolder;
import com.sylalix.mobile.location.LocationResults;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.other.ShareDialogFragment;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.tasks.ImageLoadingTask;
import com.sylalix.mobile.utils.DisplayUtils;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.ShareHelper;
import com.sylalix.mobile.utils.ToastMaster;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * postObj, pageName and sourcePage are inherited fields, not declared here. The constructor fills
 * pageName and sourcePage, and every helper below reads the current post through postObj.
 */
public class AutoPlayVideoRecyclerViewHolder extends PostViewHolder {
    public static final int REQUEST_EXTERNAL_STORAGE = 110;
    /**
     * Used as the log tag when shareArticle catches an exception.
     */
    private static final String TAG = AutoPlayVideoRecyclerViewHolder.class.getSimpleName();
    @BindView(R.id.answers_info)
    public TextView answersInfoTextView;
    @BindView(R.id.author_designation)
    public TextView authorDesignationTextView;
    @BindView(R.id.author_imageview)
    public ImageView authorImageView;
    @BindView(R.id.author_name)
    public TextView authorTextView;
    @BindView(R.id.channel_logos)
    public LinearLayout channelLogosView;
    /**
     * Host activity, used for resources, inflation, starting activities and showing dialogs. The
     * more-options button casts it to AppCompatActivity, so that button needs an AppCompatActivity
     * host.
     */
    public Activity activity;
    /**
     * Replaced whenever the view is attached or detached. A thumbnail tap only starts playback
     * while this field is non-null.
     */
    public IFragmentManager fragmentManager;
    /**
     * Status or label line at the top of the card, always shown and hidden together with
     * headerView by displayHeaderView.
     */
    @BindView(R.id.header)
    TextView headerTextview;
    @BindView(R.id.dummy_view)
    View headerView;
    /**
     * Container that receives the grid of images when a post has more than one large-card image.
     */
    @BindView(R.id.image_attachment)
    LinearLayout imageAttacthment;
    @BindView(R.id.playButton)
    public ImageView imagePlayBtn;
    @BindView(R.id.important)
    TextView importantTextView;
    @BindView(R.id.community_question_header)
    public RelativeLayout itemHeader;
    /**
     * likeStatus and likedStatus are alternate buttons. updateReactionButton keeps exactly one of
     * them visible, so a tap always reaches the handler that matches the current state.
     */
    @BindView(R.id.like_post)
    TextView likeStatus;
    @BindView(R.id.liked_status)
    TextView likedStatus;
    @BindView(R.id.likes_comments_txt)
    TextView likes_comments_text_view;
    @BindView(R.id.more_options)
    public ImageButton moreOptionsImageButton;
    /**
     * Footer that holds the duplicate-source logos. It is visible only when other duplicates
     * exist, and tapping it opens BucketNumActivity.
     */
    @BindView(R.id.footer_layout)
    public RelativeLayout moreSourcesLayoutView;
    /**
     * post_share and post_whatsapp_share both call shareArticle. bind shows one or the other,
     * depending on whether the messaging app whose package it checks is installed.
     */
    @BindView(R.id.post_shareing)
    public TextView post_share;
    @BindView(R.id.share_whatsapp_icon)
    public TextView post_whatsapp_share;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.published_time_info)
    public TextView publishedInfoTextView;
    @BindView(R.id.title)
    public TextView questionTV;
    @BindView(R.id.ruppe_image_view)
    ImageView ruppe_icon_imageview;
    @BindView(R.id.simple_description)
    public TextView simpleDescription;
    @BindView(R.id.tags_layout)
    LinearLayout tagsLayout;
    @BindView(R.id.tags_scroll_view)
    HorizontalScrollView tagsScrollView;
    @BindView(R.id.distance_text_view)
    TextView textDistance;
    @BindView(R.id.mediaContainer)
    public FrameLayout videoContainer;
    @BindView(R.id.video_container)
    public FrameLayout videoContainer2;
    /**
     * Null-checked before every use in this file. Its height is set from the same clamped value
     * that sizes the player container.
     */
    @BindView(R.id.video_thumbnail)
    public ImageView videoThumbnail;
    @BindView(R.id.ivVolumeControl)
    public ImageView volumeControl;
    /**
     * May be null, and every use checks it first. It is told about taps on the card, the thumbnail
     * and the duplicate logos before any navigation happens.
     */
    public final OnNewsItemClickListener newsItemClickListener;
    public final String screenLocation;
    /**
     * Starts as an empty list and is handed by reference to Navigator through getContentParams.
     */
    private List<String> contentParams = new ArrayList<>();
    private View view;
    /**
     * Theme style picked from the night-mode preference: 0 selects the day theme, and any other
     * value selects the night theme.
     */
    private int resourceId;
    /**
     * The most recently started distance computation. It is kept so that the next
     * displayDirections call can cancel it before this row shows a different post.
     */
    private DistanceTask distanceTask;

    public AutoPlayVideoRecyclerViewHolder(View view, Activity activity, String pageName, String sourcePage, OnNewsItemClickListener newsItemClickListener, String screenLocation, IFragmentManager iFragmentManager) {
        super(view);
        this.view = view;
        this.activity = activity;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
        this.newsItemClickListener = newsItemClickListener;
        // Binding must happen before any @BindView field is used. Nothing in the constructor
        // touches those fields, and bind() relies on them being set.
        ButterKnife.bind(this, view);
        this.screenLocation = screenLocation;
        this.fragmentManager = iFragmentManager;
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            this.resourceId = R.style.AppMainTheme;
        } else {
            this.resourceId = R.style.AppMainThemeNight;
        }
    }

    /**
     * Auto-play path used by bind for the first row. It sizes the tagged player container and,
     * when the post has a link and no player is running yet, logs a click event and starts
     * AutoPlayVideoBinder with the adaptive video URL and the computed height.
     */
    private void autoPlay(int position) {
        // The player container is found by its view tag, not by an id. The id is then assigned
        // below from the adapter position.
        View viewWithTag = this.itemView.findViewWithTag("tag");
        if (viewWithTag != null && this.postObj != null) {
            // The id is the adapter position plus a fixed offset, so rows at different positions
            // get different ids.
            viewWithTag.setId(getAdapterPosition() + 123100);
            int imageHeight = (int) getImageHeight(this.postObj.getImageUrl());
            DisplayUtils instance = DisplayUtils.getInstance();
            int defVideoCardImageHeight = (int) instance.getDefVideoCardImageHeight();
            // Clamp the image height between the default card height and a share of the screen height
            int min = Math.max((int) Math.ceil((double) defVideoCardImageHeight), Math.min(imageHeight, (int) ((TextUtils.isEmpty(this.postObj.getLink()) || !this.postObj.getLink().endsWith(".mp4")) ? ((double) instance.getHeightPx()) * 0.4d : ((double) instance.getHeightPx()) * 0.65d)));
            // The -1 width is MATCH_PARENT, so the container spans the row and only its height
            // changes.
            viewWithTag.setLayoutParams(new RelativeLayout.LayoutParams(-1, min));
            // Both conditions are needed: an empty link gives nothing to play, and a player that
            // is already running blocks a second start.
            if (!TextUtils.isEmpty(this.postObj.getLink()) && !AppConstants.isPlayerStart) {
                if (Util.isPlayWithYoutube()) {
                    this.postObj.getVideoTypeId().equals("99");
                }
                // The click event is logged before the binder is created, so it is recorded even
                // if playback later fails.
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(this.pageName), AnalyticsUtil.getPostBundle(position, this.postObj, this.pageName, this.sourcePage, "click"));
                String adaptiveUrl = this.postObj.getAdaptiveUrl("video");
                // The binder instance is not stored. Only its construction happens here, with the
                // clamped height as its last argument.
                new AutoPlayVideoBinder(this.activity, adaptiveUrl, min);
                // Once set, this flag stops later autoPlay calls and thumbnail taps from starting
                // another player. Nothing in this class sets it back to false.
                AppConstants.isPlayerStart = true;
            }
        }
    }

    /**
     * Used when the post has no reaction yet. incrementReactions adds it to the post and
     * increments it straight away.
     */
    private Reaction createNewReaction() {
        return new Reaction(1, 0);
    }

    /**
     * Undoes a like. It acts only when a first reaction exists with a count above zero, so at
     * count 0 nothing changes and no request is sent.
     */
    private void decrementReactions() {
        Reaction firstReaction = Util.getFirstReaction(this.postObj.getReactions());
        if (firstReaction != null && firstReaction.getCount() > 0) {
            firstReaction.decrement();
            if (this.postObj.getYou() == null) {
                // A missing You object is created first so that clearing the user's reaction
                // cannot fail on null.
                this.postObj.setYou(new You());
            }
            this.postObj.getYou().setReaction(null);
            updateReactionButton(false, firstReaction.getCount());
            updateStats();
            // The reaction type is null, and JSONObject.put with a null value removes the key, so
            // the unlike payload carries no "type" at all.
            sendReactionRequest(getReactionPayload(this.postObj.getPostId(), this.postObj.getWho(), null), this.postObj.getNewsTypeId());
        }
    }

    /**
     * Rebuilds the tag chips for the current post. Because rows are recycled, it first clears any
     * chips and hides the scroll view before deciding whether to show anything.
     */
    private void displayTags() {
        this.tagsLayout.removeAllViews();
        this.tagsScrollView.setVisibility(View.GONE);
        if (!CollectionUtils.isEmpty(this.postObj.getTags())) {
            int count = 0;
            final List arrayList = new ArrayList();
            if (!CollectionUtils.isEmpty(this.postObj.getTags())) {
                Iterator it = this.postObj.getTags().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    TagModel tagModel = (TagModel) it.next();
                    // A tag is kept only if both its id and its label are non-empty and an equal
                    // tag is not already in the list.
                    if (!(TextUtils.isEmpty(tagModel.getId()) || TextUtils.isEmpty(tagModel.getLabelName()) || arrayList.contains(tagModel))) {
                        arrayList.add(tagModel);
                    }
                    // The counter goes up for every examined tag, including rejected ones, so only
                    // the first three tags are ever looked at. For example, the tags [A, blank, B,
                    // C] show A and B, and C is never examined.
                    count++;
                    if (count >= 3) {
                        break;
                    }
                }
            }
            // When no tag qualifies, the layout has already been emptied and the scroll view
            // hidden.
            if (!CollectionUtils.isEmpty(arrayList)) {
                this.tagsScrollView.setVisibility(View.VISIBLE);
                this.tagsLayout.setVisibility(View.VISIBLE);
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    final TagModel tagModel = (TagModel) it.next();
                    // Inflating with a null parent means the root layout params from the XML are
                    // not applied to the chip.
                    View inflate = LayoutInflater.from(this.activity).inflate(R.layout.tag_text_item, null);
                    LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.tag_text_layout);
                    ((TextView) inflate.findViewById(R.id.locationName)).setText(tagModel.getLabelName());
                    linearLayout.setVisibility(View.VISIBLE);
                    // A tap opens TagActivity with the tag id, its label as the title, and this
                    // page as both source and previous origin.
                    inflate.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            if (tagModel != null) {
                                Intent intent = new Intent(AutoPlayVideoRecyclerViewHolder.this.activity, TagActivity.class);
                                if (!TextUtils.isEmpty(tagModel.getId())) {
                                    intent.putExtra("tag.id", tagModel.getId());
                                    intent.putExtra("key.title", tagModel.getLabelName());
                                    intent.putExtra("source.page", AutoPlayVideoRecyclerViewHolder.this.pageName);
                                    intent.putExtra("origin_previous", AutoPlayVideoRecyclerViewHolder.this.pageName);
                                    AutoPlayVideoRecyclerViewHolder.this.activity.startActivity(intent);
                                    // The custom open and close animation is skipped on notch
                                    // devices, which get the default transition.
                                    if (!Util.isNotchDevice(AutoPlayVideoRecyclerViewHolder.this.activity)) {
                                        AutoPlayVideoRecyclerViewHolder.this.activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                                    }
                                }
                            }
                        }
                    });
                    this.tagsLayout.addView(inflate);
                }
            }
        }
    }

    // Derives the card height from a "_<w>x<h>.<ext>" size suffix in the image file name
    private float getImageHeight(String imageUrl) {
        // The dimension is truncated to whole pixels before becoming the fallback. That fallback
        // is returned for an empty URL, a missing or leading underscore, an empty suffix, a suffix
        // that does not match, a parse failure, or a zero result from getRequiredHeight.
        float dimension = (float) ((int) this.activity.getResources().getDimension(R.dimen.card_height_video));
        if (TextUtils.isEmpty(imageUrl)) {
            return dimension;
        }
        // Only the last underscore counts, so "a_b_640x360.jpg" yields the suffix "640x360.jpg".
        int lastIndexOf = imageUrl.lastIndexOf("_");
        if (lastIndexOf <= 0) {
            return dimension;
        }
        String substring = imageUrl.substring(lastIndexOf + 1);
        if (TextUtils.isEmpty(substring)) {
            return dimension;
        }
        float requiredHeight = 0.0f;
        // String.matches tests the whole suffix. "640x360.jpg" passes, while "640x360" fails
        // because it needs 3 to 6 characters after the second number.
        if (substring.matches("[\\d]{2,4}x[\\d]{2,4}(.){3,6}")) {
            // If the extension itself contains an "x", the split produces more than two parts and
            // the default height is used.
            String[] split = substring.split("x");
            if (split != null && split.length == 2) {
                // Only ".jpg", ".png" and ".jpeg" are stripped before parsing, so the second
                // number must end in one of those for parseFloat to see plain digits; any other
                // extension falls back to the default height.
                try {
                    // The "." in this pattern matches any character. A second number of zero such
                    // as "00" makes the ratio infinite, so getRequiredHeight returns 0 and the
                    // default height is used.
                    requiredHeight = getRequiredHeight(Float.parseFloat(split[0]) / Float.parseFloat(split[1].replaceAll(".(jpg|png|jpeg)", "")));
                } catch (NumberFormatException e) {
                    requiredHeight = 0.0f;
                }
            }
        }
        // Zero means no usable result from the suffix, and the fallback dimension is returned in
        // its place.
        return requiredHeight == 0.0f ? dimension : requiredHeight;
    }

    /**
     * Builds the react request body. JSON errors are only logged, so a partly filled object can
     * still be returned and sent.
     */
    private JSONObject getReactionPayload(String postId, Who who, String reactionType) {
        JSONObject jSONObject = new JSONObject();
        try {
            Member memberProfile = UserSharedPref.getInstance().getMemberProfile();
            jSONObject.put("postId", postId);
            // A null reactionType removes the key, so the like payload carries "1" and the unlike
            // payload has no type.
            jSONObject.put("type", reactionType);
            // Reacting-user fields are added only when a stored member profile exists, and the
            // name only when it is non-empty.
            if (memberProfile != null) {
                jSONObject.put("reactedUserId", memberProfile.getId());
                jSONObject.put("anonymous", memberProfile.isAnonymous());
                if (!TextUtils.isEmpty(memberProfile.getName())) {
                    jSONObject.put("reactedUserName", memberProfile.getName());
                }
            }
            // The post owner id is included only when the author is known and has an id.
            if (who != null && !TextUtils.isEmpty(who.getId())) {
                jSONObject.put("postOwnerId", who.getId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }

    /**
     * Turns a width/height ratio into a pixel height for the screen width, capped below the screen
     * height. It returns 0 when the screen height is still unknown.
     */
    private float getRequiredHeight(float ratio) {
        DisplayUtils instance = DisplayUtils.getInstance();
        // A zero height means the display metrics were never filled in, so they are reloaded from
        // shared preferences once before giving up.
        if (instance.getHeightPx() == 0) {
            instance.RefillFromSharedPreferences();
        }
        if (instance.getHeightPx() == 0) {
            return 0.0f;
        }
        float heightDp = instance.getHeightPx() / instance.getScaleDensity();
        // heightPx*(heightDp-75)/heightDp works out to heightPx minus 75 dp in pixels. For
        // example, 2000 px at a scale density of 2.5 is 800 dp, giving 2000*725/800 = 1812.5.
        float maxHeight = ((float) instance.getHeightPx()) * (((heightDp - 55.0f) - 20.0f) / heightDp);
        // The first number of the file name suffix is divided by the second and the screen width
        // is divided by the result. For example "_640x360.jpg" gives a ratio of about 1.78, and
        // on a 1080 px wide screen 1080 / 1.78 = 607.5, which is kept unless it passes the cap.
        float scaledHeight = ((float) instance.getWidthPx()) / ratio;
        // A very tall image, such as a ratio of 0.5 on a 1080 px wide screen, gives 2160 and is
        // cut to maxHeight.
        return scaledHeight > maxHeight ? maxHeight : scaledHeight;
    }

    /**
     * Styles the overflow counter that follows the duplicate logos: a square the size of one logo,
     * centered red text, on the circle background.
     */
    private void getSelectedLayoutTextParms(TextView textView, int count) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) this.activity.getResources().getDimension(R.dimen.duplicate_channel_logo_height), (int) this.activity.getResources().getDimension(R.dimen.duplicate_channel_logo_height));
        layoutParams.setMargins(2, 0, 2, 0);
        textView.setLayoutParams(layoutParams);
        textView.setBackgroundResource(R.drawable.issues_circle_background);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.activity.getResources().getDimension(R.dimen.postcount));
        TypefaceUtils.setFontRegular(textView, this.activity, "1");
        // With eight duplicates and five logos shown, the text reads "+3".
        textView.setText("+" + count);
        textView.setPadding(2, 2, 2, 2);
        textView.setTextColor(textView.getResources().getColor(R.color.red_color));
        textView.requestLayout();
    }

    /**
     * Sizes and styles one duplicate-channel logo. It is tagged "UNSELECTED" and given a thin
     * border and center-crop scaling.
     */
    private void getUnSelectedLayoutParms(NewCircularImageView newCircularImageView) {
        // The right margin is a pixel dimension divided by density, so a 24 px dimension at
        // density 3 gives a margin of 8 px.
        int rightMargin = (int) (this.activity.getResources().getDimension(R.dimen.detailchanl_leftmargin) / this.activity.getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) this.activity.getResources().getDimension(R.dimen.duplicate_channel_logo_height), (int) this.activity.getResources().getDimension(R.dimen.duplicate_channel_logo_height));
        layoutParams.setMargins(2, 0, rightMargin, 0);
        newCircularImageView.setLayoutParams(layoutParams);
        newCircularImageView.setTag("UNSELECTED");
        newCircularImageView.setBorderWidth(1);
        newCircularImageView.setBorderColor(-3355444);
        newCircularImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        newCircularImageView.requestLayout();
    }

    /**
     * The "bucket" page is the only page on which duplicate logos are hidden.
     */
    private boolean hasPageWithDuplicatePosts(String page) {
        return "bucket".equals(page);
    }

    /**
     * Records a like locally and on the server. It creates the first reaction if the post has
     * none, increments it, marks the user's reaction as "1", refreshes the buttons and stats, and
     * then sends the payload.
     */
    private void incrementReactions() {
        Reaction firstReaction = Util.getFirstReaction(this.postObj.getReactions());
        if (firstReaction == null) {
            firstReaction = createNewReaction();
            this.postObj.addReaction(firstReaction);
        }
        firstReaction.increment();
        if (this.postObj.getYou() == null) {
            this.postObj.setYou(new You());
        }
        this.postObj.getYou().setReaction("1");
        updateReactionButton(true, firstReaction.getCount());
        updateStats();
        sendReactionRequest(getReactionPayload(this.postObj.getPostId(), this.postObj.getWho(), "1"), this.postObj.getNewsTypeId());
    }

    /**
     * Grid layout is used only when there are at least two images and the news type is not "98".
     * For example, two images with type "99" give a grid, while a single image never does.
     */
    private boolean isGridStyleImages(List<String> images, String newsTypeId) {
        return !"98".equals(newsTypeId) && !CollectionUtils.isEmpty(images) && images.size() > 1;
    }

    /**
     * Method 1 is Volley's POST. Both listeners are empty, so the locally changed count stays as
     * it is whether the request succeeds or fails.
     */
    private void sendReactionRequest(JSONObject payload, String newsTypeId) {
        new VolleyJsonObjectRequest(1, Util.appendApiKey("https://api.videoapp.example/rest-2/restapi/vposts/react?" + Util.getDefaultParamsOld() + "&newstypeid=" + newsTypeId), payload, new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject response) {
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError volleyError) {
            }
        }).fire();
    }

    /**
     * Shows up to five channel logos for other posts carrying the same content, plus a "+N"
     * counter for the rest. The whole footer is hidden when there are none or when the page is
     * "bucket".
     */
    private void setDuplicateChannelLogos(final int postPosition) {
        int logoCount = 0;
        // Old logos are removed first because the row may have shown another post before.
        this.channelLogosView.removeAllViews();
        if (this.postObj == null || CollectionUtils.isEmpty(this.postObj.getDuplicates()) || hasPageWithDuplicatePosts(this.pageName)) {
            this.moreSourcesLayoutView.setVisibility(View.GONE);
            return;
        }
        // The post itself is dropped from its own duplicates list by comparing post ids.
        List<DuplicatePost> arrayList = new ArrayList<>();
        for (DuplicatePost duplicatePost : this.postObj.getDuplicates()) {
            if (this.postObj.getPostId() != null && !this.postObj.getPostId().equals(duplicatePost.getPostId())) {
                arrayList.add(duplicatePost);
            }
        }
        for (final DuplicatePost duplicatePost2 : arrayList) {
            if (this.postObj.getPostId() != null && !this.postObj.getPostId().equals(duplicatePost2.getPostId())) {
                final NewCircularImageView newCircularImageView = new NewCircularImageView(this.activity);
                getUnSelectedLayoutParms(newCircularImageView);
                String channelImageUrl = duplicatePost2.getChannelImageUrl();
                // A bare CommunityPost that carries only the duplicate's id is what Navigator
                // receives when the logo is tapped.
                final CommunityPost communityPost = new CommunityPost();
                communityPost.setPostId(duplicatePost2.getPostId());
                // A null channel image URL is passed as an empty string.
                ImageLoader.getInstance().displayImage(channelImageUrl == null ? "" : channelImageUrl, newCircularImageView, Utils.getDisplayImageOptionsLite());
                this.channelLogosView.addView(newCircularImageView);
                // Captures this logo's index among the logos shown, which is then passed to
                // Navigator as the position.
                final int duplicatePosition = logoCount;
                newCircularImageView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (AutoPlayVideoRecyclerViewHolder.this.newsItemClickListener != null) {
                            AutoPlayVideoRecyclerViewHolder.this.newsItemClickListener.onItemClicked(postPosition, "duplicates", null);
                        }
                        new Navigator(AutoPlayVideoRecyclerViewHolder.this.activity, communityPost, duplicatePosition, AutoPlayVideoRecyclerViewHolder.this.pageName, AutoPlayVideoRecyclerViewHolder.this.screenLocation, CardType.BASIC, false, 0L, null, "list", null, AutoPlayVideoRecyclerViewHolder.this.pageName).setItemView(true).setContentParams(AutoPlayVideoRecyclerViewHolder.this.getContentParams()).navigate();
                    }
                });
                logoCount++;
                // Stops after the fifth logo.
                if (logoCount >= 5) {
                    break;
                }
            }
        }
        // Any duplicates beyond the logos shown are summarised in the counter. For example, 8
        // others give 5 logos and "+3".
        if (arrayList.size() > logoCount) {
            LinearLayout linearLayout = new LinearLayout(this.activity);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            TextView textView = new TextView(this.activity);
            getSelectedLayoutTextParms(textView, arrayList.size() - logoCount);
            // Reads the theme's borderless selectable background for the counter's container. The
            // TypedArray must be recycled once the resource id has been read.
            TypedArray obtainStyledAttributes = this.activity.obtainStyledAttributes(new int[]{R.attr.selectableItemBackgroundBorderless});
            linearLayout.setBackgroundResource(obtainStyledAttributes.getResourceId(0, 0));
            obtainStyledAttributes.recycle();
            linearLayout.addView(textView);
            this.channelLogosView.addView(linearLayout);
        }
        this.moreSourcesLayoutView.setVisibility(View.VISIBLE);
    }

    /**
     * Decides how the post is shared. ".mp4" links use the video share path, posts with a
     * non-empty title and a type other than "96" use the share dialog, and anything else goes to
     * NewsShareOthers. Any exception is caught and logged.
     */
    private void shareArticle(int position) {
        try {
            // Without a network connection, a toast is shown and nothing else happens, not even
            // the share event.
            if (!Util.isConnectedToNetwork(this.activity)) {
                showToastMsg(this.activity.getResources().getString(R.string.please_connect_to_network));
                return;
            }
            // The share event is logged before any branch, so it is also recorded when a later
            // check refuses the share with a toast.
            Util.sendShareEvent(this.postObj, this.pageName, this.sourcePage);
            if (this.postObj == null || (!TextUtils.isEmpty(this.postObj.getLink()) && this.postObj.getLink().endsWith(".mp4")) || (!TextUtils.isEmpty(this.postObj.getTitle()) && !"96".equals(this.postObj.getNewsTypeId()))) {
                // Inside this branch, a post without an ".mp4" link gets the share dialog if its
                // status is approved and a refusal toast if it is not.
                if (this.postObj == null || TextUtils.isEmpty(this.postObj.getLink()) || !this.postObj.getLink().endsWith(".mp4")) {
                    boolean isPostApproved = Utils.isPostApproved(this.postObj.getStatus());
                    if (this.postObj == null || isPostApproved) {
                        DialogFragment shareDialogFragment = new ShareDialogFragment("community", this.pageName, this.sourcePage);
                        // Both the style and the theme are set to a full-screen black theme
                        // without a title bar.
                        shareDialogFragment.setStyle(android.R.style.Theme_Black_NoTitleBar, android.R.style.Theme_Black_NoTitleBar);
                        Bundle bundle = new Bundle();
                        bundle.putString("post.id", this.postObj.getPostId());
                        // Only the first medium image, if any, is passed to the dialog.
                        if (this.postObj.getImageUrlMedium() != null && this.postObj.getImageUrlMedium().size() > 0) {
                            bundle.putString("image.url", this.postObj.getImageUrlMedium().get(0));
                        }
                        bundle.putString("channel", this.postObj.getWho() != null ? this.postObj.getWho().getName() : null);
                        bundle.putString("title", this.postObj.getTitle());
                        shareDialogFragment.setArguments(bundle);
                        shareDialogFragment.show(this.activity.getFragmentManager(), "share");
                    } else {
                        Toast.makeText(this.activity, this.activity.getString(R.string.cant_share_post), Toast.LENGTH_SHORT).show();
                    }
                } else if (this.postObj.getLink().startsWith("/storage")) {
                    Toast.makeText(this.activity, this.activity.getString(R.string.post_uploaded), Toast.LENGTH_SHORT).show();
                } else if (!Utils.isPostApproved(this.postObj.getStatus())) {
                    Toast.makeText(this.activity, this.activity.getString(R.string.cant_share_post), Toast.LENGTH_SHORT).show();
                } else if (Util.isConnectedToNetwork(this.activity)) {
                    // Approved remote videos are shared through ShareHelper.
                    new ShareHelper().shareVideoLinkORMedia(this.activity, this.postObj, this.pageName);
                } else {
                    Toast.makeText(this.activity, this.activity.getString(R.string.please_connect_to_network), Toast.LENGTH_SHORT).show();
                }
            } else {
                String imageUrl = null;
                String title = !TextUtils.isEmpty(this.postObj.getTitle()) ? this.postObj.getTitle() : null;
                String postId = !TextUtils.isEmpty(this.postObj.getPostId()) ? this.postObj.getPostId() : null;
                List<String> imagesForLargeCard = Util.getImagesForLargeCard(this.postObj);
                if (!CollectionUtils.isEmpty(imagesForLargeCard)) {
                    imageUrl = imagesForLargeCard.get(0);
                }
                // Arguments are passed positionally: title, null, image URL, post id, the same
                // image URL again, and the status as a string.
                new NewsShareOthers(this.activity, true).execute(new String[]{title, null, imageUrl, postId, imageUrl, String.valueOf(this.postObj.getStatus())});
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception sharing " + e);
        }
    }

    /**
     * Shows likedStatus when liked and likeStatus otherwise, so exactly one of them is visible
     * after every call.
     */
    private void updateReactionButton(boolean liked, int count) {
        if (liked) {
            this.likeStatus.setVisibility(View.GONE);
            this.likedStatus.setVisibility(View.VISIBLE);
            return;
        }
        this.likedStatus.setVisibility(View.GONE);
        this.likeStatus.setVisibility(View.VISIBLE);
    }

    /**
     * The post counts as liked only when its You reaction equals "1". A missing reaction list
     * gives a count of 0.
     */
    private void updateReactionButtonAndStats() {
        boolean liked = false;
        if (this.postObj.getYou() != null && "1".equals(this.postObj.getYou().getReaction())) {
            liked = true;
        }
        Reaction firstReaction = Util.getFirstReaction(this.postObj.getReactions());
        updateReactionButton(liked, firstReaction == null ? 0 : firstReaction.getCount());
        updateStats();
    }

    /**
     * Joins the view count, reaction text and comments text with ", ", and hides the stats line
     * when the joined result is empty.
     */
    private void updateStats() {
        String delimitedString = Util.getDelimitedString(new String[]{Util.getTotalViewsCount(this.postObj.getViews(), this.activity), Util.getReactions(this.activity, this.postObj.getReactions(), this.postObj.getGenreId(), this.postObj.getNewsTypeId()), Util.getCommentsText(this.postObj.getAnswers(), this.activity)}, ", ");
        if (TextUtils.isEmpty(delimitedString)) {
            this.likes_comments_text_view.setVisibility(View.GONE);
            return;
        }
        this.likes_comments_text_view.setText(delimitedString);
        this.likes_comments_text_view.setVisibility(View.VISIBLE);
    }

    /**
     * Entry point from the adapter for each row. The order matters: the post goes to the base
     * first, and the auto-play check at the end runs after the thumbnail and container have been
     * sized.
     */
    public void bind(Activity activity, CommunityPost communityPost, int position, int extra, int unusedPosition, Map<String, String> map) {
        super.bind(activity, communityPost, position, map);
        // The item view's tag is set to this holder, so code that only has the view can get back
        // to the holder.
        this.view.setTag(this);
        // The messaging-app share button is shown when that package is installed, and the generic
        // share button otherwise. Either one reads "share and earn" for read-and-earn posts.
        if (Util.appInstalledOrNot("com.whatsapp", activity)) {
            this.post_whatsapp_share.setVisibility(View.VISIBLE);
            if (communityPost == null || !communityPost.isReadnearn()) {
                this.post_whatsapp_share.setText(R.string.share);
            } else {
                this.post_whatsapp_share.setText(R.string.share_and_earn);
            }
        } else {
            this.post_share.setVisibility(View.VISIBLE);
            if (communityPost == null || !communityPost.isReadnearn()) {
                this.post_share.setText(R.string.share);
            } else {
                this.post_share.setText(R.string.share_and_earn);
            }
        }
        // An empty news type id is turned into null, so the later "99"/"98" comparisons treat it
        // as neither type.
        String newsTypeId = (communityPost == null || TextUtils.isEmpty(communityPost.getNewsTypeId())) ? null : communityPost.getNewsTypeId();
        if (communityPost != null) {
            // The header, directions, title and description all need a non-null post, so they run
            // only inside this check.
            String resolveLanguageId = Util.resolveLanguageId(String.valueOf(communityPost.getLanguageId()), String.valueOf(communityPost.getActualLanguageId()));
            displayHeaderView(communityPost);
            displayDirections(communityPost);
            displayTitleView(communityPost.getTitle(), newsTypeId, resolveLanguageId);
            displayDescriptionView(communityPost.getSimpleDescription(), newsTypeId, resolveLanguageId);
        }
        setImageView(position);
        setOnClickListeners(position, extra);
        displayReaction();
        this.importantTextView.setVisibility(Util.isImportant(communityPost) ? View.VISIBLE : View.GONE);
        setDuplicateChannelLogos(position);
        displayTags();
        // Auto-play happens only for position 0 and only while the activity's static flag is still
        // set. In that case the thumbnail is hidden so the player shows through.
        if (position == 0 && AutoPlayVideosActivity.isBoundAtFirst) {
            ImageView thumbnail = this.videoThumbnail;
            if (thumbnail != null) {
                thumbnail.setVisibility(View.GONE);
            }
            autoPlay(position);
        } else {
            ImageView thumbnail = this.videoThumbnail;
            if (thumbnail != null) {
                thumbnail.setVisibility(View.VISIBLE);
            }
        }
        // The flag is cleared after every bind, so only a bind made while it is still set can
        // auto-play, and position 0 shows its thumbnail when bound again later.
        AutoPlayVideosActivity.isBoundAtFirst = false;
    }

    /**
     * The description is shown only for news type "99" with non-empty text.
     */
    public void displayDescriptionView(String description, String newsTypeId, String languageId) {
        if (TextUtils.isEmpty(description) || !"99".equals(newsTypeId)) {
            this.simpleDescription.setVisibility(View.GONE);
            return;
        }
        AppContext.getInstance().setDescriptionFont(this.simpleDescription, languageId);
        this.simpleDescription.setText(description);
        this.simpleDescription.setVisibility(View.VISIBLE);
    }

    /**
     * Starts a background distance computation when the post asks for directions and both device
     * and post coordinates are known. The label stays hidden until the task finishes.
     */
    public void displayDirections(CommunityPost communityPost) {
        String latitude = LocationResults.getInstance().getLatitude();
        String longitude = LocationResults.getInstance().getLongitude();
        if (this.distanceTask != null) {
            // Cancelling with false lets the background work finish, but AsyncTask then skips
            // onPostExecute, so a result for a previously bound post never reaches this recycled
            // row.
            this.distanceTask.cancel(false);
        }
        this.textDistance.setVisibility(View.GONE);
        // The device latitude must be non-empty and not "0". The longitude string is only parsed
        // later.
        if ((communityPost != null ? communityPost.isShowDirection() : false) && !TextUtils.isEmpty(latitude) && !"0".equals(latitude)) {
            double postLong = 0.0d;
            double postLat = (communityPost == null || communityPost.getLocation() == null) ? 0.0d : communityPost.getLocation().getLatitude();
            if (!(communityPost == null || communityPost.getLocation() == null)) {
                postLong = communityPost.getLocation().getLongitude();
            }
            // A post coordinate of exactly 0 on either axis counts as no location, and no task is
            // started.
            if (!(postLat == 0.0d || postLong == 0.0d)) {
                this.distanceTask = new DistanceTask();
                this.distanceTask.execute(new Params[]{new Params(Double.parseDouble(latitude), Double.parseDouble(longitude), postLat, postLong)});
            }
        }
    }

    /**
     * Fills the author row, the verified icon, the status header and the published line. Every
     * author view is reset first because the row may still hold another post's data.
     */
    public void displayHeaderView(final CommunityPost communityPost) {
        final Who who = communityPost.getWho();
        this.authorTextView.setText("");
        this.authorDesignationTextView.setText("");
        this.authorImageView.setImageResource(R.drawable.default_profile_image);
        this.authorTextView.setOnClickListener(null);
        this.authorTextView.setClickable(false);
        this.authorDesignationTextView.setOnClickListener(null);
        this.authorDesignationTextView.setClickable(false);
        this.authorImageView.setOnClickListener(null);
        this.authorImageView.setClickable(false);
        if (who != null) {
            if (TextUtils.isEmpty(who.getName())) {
                // An empty author name is replaced with "Popular", and this change is written back
                // into the Who object.
                who.setName("Popular");
            }
            if (!TextUtils.isEmpty(who.getName())) {
                String name = who.getName();
                // Only the first character is upper-cased, so "news desk" is shown as "News desk".
                String replace = Character.toUpperCase(name.charAt(0)) + name.substring(1);
                this.authorTextView.setText(replace);
                // The author name, role and image become clickable only when redirection is
                // enabled. Each one then opens the user screen for this post.
                if (who.isRedirection()) {
                    this.authorTextView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            Utils.startUserActivity(AutoPlayVideoRecyclerViewHolder.this.activity, communityPost, AutoPlayVideoRecyclerViewHolder.this.pageName);
                        }
                    });
                }
            }
            // Anonymous authors get the anonymous avatar and no role line.
            if (!who.isAnonymous()) {
                if (!TextUtils.isEmpty(who.getRole())) {
                    this.authorDesignationTextView.setText(who.getRole());
                    if (who.isRedirection()) {
                        this.authorDesignationTextView.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                Utils.startUserActivity(AutoPlayVideoRecyclerViewHolder.this.activity, communityPost, AutoPlayVideoRecyclerViewHolder.this.pageName);
                            }
                        });
                    }
                }
                // Glide is only called while the activity is still a valid context. The default
                // profile image covers both loading and errors.
                if (Utils.isValidContextForGlide(this.activity)) {
                    ((RequestBuilder) ((RequestBuilder) Glide.with(this.activity).load(who.getImageUrl()).placeholder(R.drawable.default_profile_image)).error(R.drawable.default_profile_image)).into(this.authorImageView);
                }
            } else {
                this.authorImageView.setImageResource(R.drawable.img_anonymous_profile_small);
            }
            if (who.isRedirection()) {
                this.authorImageView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        Utils.startUserActivity(AutoPlayVideoRecyclerViewHolder.this.activity, communityPost, AutoPlayVideoRecyclerViewHolder.this.pageName);
                    }
                });
            }
        }
        if (who != null && who.isVerified()) {
            this.ruppe_icon_imageview.setVisibility(View.VISIBLE);
        } else {
            this.ruppe_icon_imageview.setVisibility(View.GONE);
        }
        // The status is -1 unless the current user owns the post. For example, an owned post with
        // status 2 shows the under-review header, while any non-owned post falls through to the
        // label rules.
        int status = (who == null || !Util.isOwner(who.getId())) ? -1 : communityPost.getStatus();
        if (status == 1) {
            this.headerTextview.setVisibility(View.VISIBLE);
            this.headerView.setVisibility(View.VISIBLE);
            this.headerTextview.setText(this.activity.getString(R.string.post_uploaded));
        } else if (status == 2) {
            this.headerTextview.setVisibility(View.VISIBLE);
            this.headerView.setVisibility(View.VISIBLE);
            this.headerTextview.setText(this.activity.getString(R.string.post_under_review));
        } else if (status == 3) {
            this.headerTextview.setVisibility(View.VISIBLE);
            this.headerView.setVisibility(View.VISIBLE);
            this.headerTextview.setText(this.activity.getString(R.string.post_not_accepted));
        } else if (status == 4) {
            this.headerTextview.setVisibility(View.VISIBLE);
            this.headerView.setVisibility(View.VISIBLE);
            this.headerTextview.setText(this.activity.getString(R.string.post_private_mode));
        } else if (status == 5) {
            this.headerTextview.setVisibility(View.VISIBLE);
            this.headerView.setVisibility(View.VISIBLE);
            this.headerTextview.setText(this.activity.getString(R.string.post_duplicate));
        } else if (status == 0) {
            this.headerTextview.setVisibility(View.VISIBLE);
            this.headerView.setVisibility(View.VISIBLE);
            this.headerTextview.setText(this.activity.getString(R.string.post_saved_draft));
        } else if (TextUtils.isEmpty(communityPost.getLabel()) || "popular".equals(this.pageName)) {
            this.headerTextview.setVisibility(View.GONE);
            this.headerView.setVisibility(View.GONE);
        } else {
            this.headerTextview.setVisibility(View.VISIBLE);
            this.headerView.setVisibility(View.VISIBLE);
            this.headerTextview.setText(Util.getLanguageTranslation(this.activity));
        }
        // Joins the relative published time (unless hidden), the location name and label2,
        // separated by spaced bullets.
        this.publishedInfoTextView.setText(Util.getDelimitedString(new String[]{communityPost.isHideTime() ? "" : Util.twoDatesBetweenTime(communityPost.getPublishedDate(), this.activity), communityPost.getLocation() == null ? "" : communityPost.getLocation().getName(), !TextUtils.isEmpty(communityPost.getLabel2()) ? communityPost.getLabel2() : ""}, " " + this.activity.getString(R.string.bullet) + " "));
        this.publishedInfoTextView.setVisibility(TextUtils.isEmpty(this.publishedInfoTextView.getText()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Sets the vote text on both buttons and wires like and unlike. Both taps log the same
     * "trk_like" event with this page as origin.
     */
    public void displayReaction() {
        if (this.postObj != null) {
            updateReactionButtonAndStats();
            String voteButtonText = Util.getVoteButtonText(this.activity, 1, this.postObj.getGenreId(), this.postObj.getNewsTypeId());
            this.likeStatus.setText(voteButtonText);
            this.likedStatus.setText(voteButtonText);
            this.likeStatus.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    AutoPlayVideoRecyclerViewHolder.this.incrementReactions();
                    Bundle bundle = new Bundle();
                    bundle.putString("origin", AutoPlayVideoRecyclerViewHolder.this.pageName);
                    AnalyticsHelper.getInstance().logEvent("trk_like", bundle);
                }
            });
            this.likedStatus.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    AutoPlayVideoRecyclerViewHolder.this.decrementReactions();
                    Bundle bundle = new Bundle();
                    bundle.putString("origin", AutoPlayVideoRecyclerViewHolder.this.pageName);
                    AnalyticsHelper.getInstance().logEvent("trk_like", bundle);
                }
            });
        }
    }

    /**
     * Types "99" and "98" get the semi-bold title font, and every other type uses the description
     * font.
     */
    public void displayTitleView(String title, String newsTypeId, String languageId) {
        if (TextUtils.isEmpty(title)) {
            this.questionTV.setVisibility(View.GONE);
            return;
        }
        if (!"99".equals(newsTypeId) && !"98".equals(newsTypeId)) {
            AppContext.getInstance().setDescriptionFont(this.questionTV, languageId);
        } else {
            AppContext.getInstance().setSemiBoldTitleFont(this.questionTV, languageId);
        }
        this.questionTV.setText(title);
        this.questionTV.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the live list, not a copy, so callers share the same instance.
     */
    public List<String> getContentParams() {
        return this.contentParams;
    }

    public void onViewAttached(IFragmentManager iFragmentManager) {
        this.fragmentManager = iFragmentManager;
    }

    /**
     * Hides the spinner, stores the new fragment manager, and constructs an AutoPlayVideoBinder
     * with only the activity. That instance is not kept.
     */
    public void onViewDetachedFromWindow(IFragmentManager iFragmentManager) {
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        this.fragmentManager = iFragmentManager;
        new AutoPlayVideoBinder(this.activity);
    }

    /**
     * Chooses between the image grid and a single thumbnail. For a single thumbnail it sizes the
     * image and the tagged container with the same clamp as autoPlay, loads the image, and makes a
     * tap either navigate or start playback.
     */
    public void setImageView(final int position) {
        if (this.postObj != null) {
            List<String> imagesForLargeCard = Util.getImagesForLargeCard(this.postObj);
            // A local video with video type "0" is switched to type "98" on the post itself, and
            // the author's image is added as its picture.
            if ((!TextUtils.isEmpty(this.postObj.getLink()) ? Util.isLocalVideo(this.postObj.getLink()) : false) && "0".equals(this.postObj.getVideoTypeId())) {
                this.postObj.setVideoTypeId("98");
                if (imagesForLargeCard == null) {
                    imagesForLargeCard = new ArrayList<>();
                }
                imagesForLargeCard.add(this.postObj.getWho().getImageUrl());
            }
            if (isGridStyleImages(imagesForLargeCard, this.postObj.getNewsTypeId())) {
                Util.getGridStyleImages(this.imageAttacthment, this.postObj, this.activity, position, this.pageName);
            } else if (!CollectionUtils.isEmpty(imagesForLargeCard)) {
                final String imageUrl = imagesForLargeCard.get(0);
                if (this.videoThumbnail != null) {
                    View viewWithTag = this.itemView.findViewWithTag("tag");
                    int imageHeight = (int) getImageHeight(imageUrl);
                    DisplayUtils instance = DisplayUtils.getInstance();
                    int defVideoCardImageHeight = (int) instance.getDefVideoCardImageHeight();
                    // This is the same clamp as in autoPlay, here using the first large-card image
                    // instead of the post's image URL.
                    int min = Math.max((int) Math.ceil((double) defVideoCardImageHeight), Math.min(imageHeight, (int) ((TextUtils.isEmpty(this.postObj.getLink()) || !this.postObj.getLink().endsWith(".mp4")) ? ((double) instance.getHeightPx()) * 0.4d : ((double) instance.getHeightPx()) * 0.65d)));
                    // The height is written into the thumbnail's existing layout params, not a new
                    // params object.
                    this.videoThumbnail.getLayoutParams().height = min;
                    // Loading runs as an ImageLoadingTask that also receives the play button and
                    // both type ids.
                    new ImageLoadingTask(this.activity).execute(new ImageLoadingTask.ImageParams[]{new ImageLoadingTask.ImageParams(imageUrl, this.videoThumbnail, this.imagePlayBtn, this.postObj.getNewsTypeId(), this.postObj.getVideoTypeId(), true)});
                    if (viewWithTag != null) {
                        viewWithTag.setId(getAdapterPosition() + 123100);
                        if (TextUtils.isEmpty(this.postObj.getLink()) || !this.postObj.getLink().endsWith(".mp4")) {
                            viewWithTag.setLayoutParams(new RelativeLayout.LayoutParams(-1, min));
                        } else {
                            viewWithTag.setLayoutParams(new RelativeLayout.LayoutParams(-1, min));
                        }
                    }
                    this.imagePlayBtn.setImageResource(R.drawable.play_video_big);
                    // Copied into a final local so the click listener can pass the same height to
                    // the binder.
                    final int videoHeight = min;
                    this.videoThumbnail.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            if (AutoPlayVideoRecyclerViewHolder.this.newsItemClickListener != null) {
                                AutoPlayVideoRecyclerViewHolder.this.newsItemClickListener.onItemClicked(position, null, null);
                            }
                            // Non-video posts open through Navigator. Video posts start the player
                            // only when a fragment manager is present, no player is running and
                            // the post has a link.
                            if (!Util.isVideo(AutoPlayVideoRecyclerViewHolder.this.postObj)) {
                                new Navigator(AutoPlayVideoRecyclerViewHolder.this.activity, AutoPlayVideoRecyclerViewHolder.this.postObj, position, AutoPlayVideoRecyclerViewHolder.this.pageName, AutoPlayVideoRecyclerViewHolder.this.screenLocation, CardType.BASIC, false, 0L, null, "list", null, AutoPlayVideoRecyclerViewHolder.this.pageName).setItemView(true).navigate();
                            } else if (AutoPlayVideoRecyclerViewHolder.this.fragmentManager != null && AutoPlayVideoRecyclerViewHolder.this.postObj != null && !AppConstants.isPlayerStart && !TextUtils.isEmpty(AutoPlayVideoRecyclerViewHolder.this.postObj.getLink())) {
                                if (Util.isPlayWithYoutube()) {
                                    AutoPlayVideoRecyclerViewHolder.this.postObj.getVideoTypeId().equals("99");
                                }
                                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(AutoPlayVideoRecyclerViewHolder.this.pageName), AnalyticsUtil.getPostBundle(position, AutoPlayVideoRecyclerViewHolder.this.postObj, AutoPlayVideoRecyclerViewHolder.this.pageName, AutoPlayVideoRecyclerViewHolder.this.sourcePage, "click"));
                                String adaptiveUrl = AutoPlayVideoRecyclerViewHolder.this.postObj.getAdaptiveUrl("video");
                                new AutoPlayVideoBinder(AutoPlayVideoRecyclerViewHolder.this.activity, adaptiveUrl, videoHeight);
                                AppConstants.isPlayerStart = true;
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Wires the card-level buttons. Every handler reads postObj when it is tapped, not when it is
     * wired, so it always sees the post currently in this row.
     */
    public void setOnClickListeners(final int position, int extra) {
        new Bundle().putString("origin", this.pageName);
        // Tapping anywhere else on the card notifies the listener and then opens the post through
        // Navigator, passing the content params.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (AutoPlayVideoRecyclerViewHolder.this.newsItemClickListener != null) {
                    AutoPlayVideoRecyclerViewHolder.this.newsItemClickListener.onItemClicked(position, null, null);
                }
                new Navigator(AutoPlayVideoRecyclerViewHolder.this.activity, AutoPlayVideoRecyclerViewHolder.this.postObj, position, AutoPlayVideoRecyclerViewHolder.this.pageName, AutoPlayVideoRecyclerViewHolder.this.screenLocation, CardType.BASIC, false, 0L, null, "list", null, AutoPlayVideoRecyclerViewHolder.this.pageName).setItemView(true).setContentParams(AutoPlayVideoRecyclerViewHolder.this.getContentParams()).navigate();
            }
        });
        this.answersInfoTextView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Opens the comments screen for this post with the image option hidden.
                Intent build = CommentsDisplayActivity.IntentBuilder.getBuilder().setNewsTypeId("95").setRedirectScreen("screen.news.detail").setQuestionInfo(AutoPlayVideoRecyclerViewHolder.this.postObj).setQuestionId(AutoPlayVideoRecyclerViewHolder.this.postObj.getPostId()).setQuestionTitle(AutoPlayVideoRecyclerViewHolder.this.postObj.getTitle()).hideImageOption(true).build(AutoPlayVideoRecyclerViewHolder.this.activity);
                build.putExtra("origin_previous", AutoPlayVideoRecyclerViewHolder.this.pageName);
                // The comments screen is started for a result, which the activity receives under
                // request code 14.
                AutoPlayVideoRecyclerViewHolder.this.activity.startActivityForResult(build, 14);
                AutoPlayVideoRecyclerViewHolder.this.activity.overridePendingTransition(R.anim.new_pushup_in, R.anim.new_pushup_out);
            }
        });
        this.post_share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AutoPlayVideoRecyclerViewHolder.this.shareArticle(position);
            }
        });
        this.post_whatsapp_share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AutoPlayVideoRecyclerViewHolder.this.shareArticle(position);
            }
        });
        this.moreOptionsImageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The bottom sheet needs the support fragment manager, which is why the host must
                // be an AppCompatActivity.
                new CardBottomSheetDialogue(AutoPlayVideoRecyclerViewHolder.this.activity, AutoPlayVideoRecyclerViewHolder.this.postObj, AutoPlayVideoRecyclerViewHolder.this.newsItemClickListener, AutoPlayVideoRecyclerViewHolder.this.pageName, AutoPlayVideoRecyclerViewHolder.this.sourcePage, position).show(((AppCompatActivity) AutoPlayVideoRecyclerViewHolder.this.activity).getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
            }
        });
        this.moreSourcesLayoutView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Bucket number and title are added only when they are non-empty. The "type" extra
                // is always true.
                Intent intent = new Intent(AutoPlayVideoRecyclerViewHolder.this.activity, BucketNumActivity.class);
                if (!TextUtils.isEmpty(AutoPlayVideoRecyclerViewHolder.this.postObj.getBucketNum())) {
                    intent.putExtra("bucket.number", AutoPlayVideoRecyclerViewHolder.this.postObj.getBucketNum());
                }
                if (!TextUtils.isEmpty(AutoPlayVideoRecyclerViewHolder.this.postObj.getTitle())) {
                    intent.putExtra("key.title", AutoPlayVideoRecyclerViewHolder.this.postObj.getTitle().toString());
                }
                intent.putExtra("type", true);
                intent.putExtra("source.page", AutoPlayVideoRecyclerViewHolder.this.pageName);
                intent.putExtra("origin_previous", AutoPlayVideoRecyclerViewHolder.this.pageName);
                AutoPlayVideoRecyclerViewHolder.this.activity.startActivity(intent);
                if (!Util.isNotchDevice(AutoPlayVideoRecyclerViewHolder.this.activity)) {
                    AutoPlayVideoRecyclerViewHolder.this.activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
            }
        });
    }

    /**
     * Short toast shown through ToastMaster, used for the offline message when sharing.
     */
    public void showToastMsg(String message) {
        ToastMaster.showToast(this.activity, message, Toast.LENGTH_SHORT);
    }

    /**
     * Carries both coordinate pairs into DistanceTask and the computed distance back out. The same
     * object goes from the background thread to onPostExecute.
     */
    class Params {
        double currentLat = 0.0d;
        double currentLong = 0.0d;
        double distance = 0.0d;
        double postLat = 0.0d;
        double postLong = 0.0d;

        /**
         * The argument order is device latitude, device longitude, post latitude, post longitude,
         * which is how displayDirections passes them.
         */
        public Params(double currentLat, double currentLong, double postLat, double postLong) {
            this.currentLat = currentLat;
            this.currentLong = currentLong;
            this.postLat = postLat;
            this.postLong = postLong;
        }

        public double getDistance() {
            return this.distance;
        }

        public double getPostLat() {
            return this.postLat;
        }

        public double getPostLong() {
            return this.postLong;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setPostLat(double postLat) {
            this.postLat = postLat;
        }

        public void setPostLong(double postLong) {
            this.postLong = postLong;
        }
    }

    /**
     * Computes the distance off the main thread, then shows it on the UI thread as a tappable
     * label that opens directions.
     */
    private class DistanceTask extends AsyncTask<Params, Void, Params> {
        private DistanceTask() {
        }

        @Override
        protected Params doInBackground(Params... paramsArr) {
            // Only the first Params object is used.
            Params params = paramsArr[0];
            params.setDistance(Util.getDistance(params.currentLat, params.currentLong, params.postLat, params.postLong));
            return params;
        }

        @Override
        protected void onPostExecute(final Params params) {
            try {
                Double distance = Double.valueOf(params.getDistance());
                DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
                // Rounds to one decimal by formatting and parsing again. US symbols keep the
                // decimal point as ".", so parseDouble can read it back. For example, 3.46 becomes
                // 3.5, and 0.04 becomes 0.0.
                Double roundedDistance = Double.valueOf(Double.parseDouble(new DecimalFormat("####0.0", symbols).format(distance)));
                // A distance that rounds to zero hides the label.
                if (roundedDistance.doubleValue() == 0.0d || roundedDistance.doubleValue() == 0.0d || AutoPlayVideoRecyclerViewHolder.this.textDistance == null) {
                    if (AutoPlayVideoRecyclerViewHolder.this.textDistance != null) {
                        AutoPlayVideoRecyclerViewHolder.this.textDistance.setVisibility(View.GONE);
                    }
                    return;
                }
                // Formatted with US symbols as well, so 3.5 shows as "3.5 km" in every locale.
                AutoPlayVideoRecyclerViewHolder.this.textDistance.setText(String.format(Locale.US, "%.1f", new Object[]{roundedDistance}) + " km");
                AutoPlayVideoRecyclerViewHolder.this.textDistance.setVisibility(View.VISIBLE);
                AutoPlayVideoRecyclerViewHolder.this.textDistance.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        PackageManager packageManager = AutoPlayVideoRecyclerViewHolder.this.activity.getPackageManager();
                        // Builds a maps URL that uses the post's coordinates as the destination.
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://maps.google.com/maps?daddr=" + params.getPostLat() + "," + params.getPostLong()));
                        // The intent is started only when some installed activity can handle it.
                        // Otherwise startActivity would throw.
                        if (intent.resolveActivity(packageManager) != null) {
                            AutoPlayVideoRecyclerViewHolder.this.activity.startActivity(intent);
                        }
                    }
                });
            } catch (Exception e) {
            }
        }
    }
}
