/*
 * Binds the header of a post detail screen from a CommunityPost and handles taps on its controls.
 * The header covers the author block, publisher line, title, description, tags, poll, thumbnail
 * and the like, comment, share, save and follow buttons. bind is the entry point: after the
 * inherited bind, it hands each area to a display method. The click handlers installed there later
 * read and change the same inherited post object. Like, follow and save taps update the views at
 * once and send the change in the background without waiting for an answer. Results that arrive
 * later, such as the genre name and the saved state, are applied only while the hosting activity
 * is still alive.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appbase.ThrowableX;
import com.sylalix.mobile.appdb.DetailedDBProvider;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.community.answer.CommentsDisplayActivity;
import com.sylalix.mobile.community.group.CommunityGroupActivity;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.CommunityTypeEnum;
import com.sylalix.mobile.community.model.Reaction;
import com.sylalix.mobile.community.model.TagModel;
import com.sylalix.mobile.community.model.Who;
import com.sylalix.mobile.community.model.You;
import com.sylalix.mobile.community.util.CardBottomSheetDialogue;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.customviews.shimmer.Shimmer;
import com.sylalix.mobile.customviews.shimmer.ShimmerTextView;
import com.sylalix.mobile.detailed.NewsShareOthers;
import com.sylalix.mobile.detailed.TagActivity;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.interfaces.OnPollParticipationListener;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.MemberUtils;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.ShareHelper;
import com.sylalix.mobile.utils.ToastMaster;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.sylalix.mobile.video.listener.ReactionsChangeListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the hosting activity for launching screens, toasts, resources and Glide loads. The options
 * sheet casts it to AppCompatActivity, so any other Activity type fails with a ClassCastException
 * when that button is tapped.
 */
public class NewsDetailHeaderViewHolder extends PostViewHolder {

    /**
     * Local store that both answers whether the post is saved and adds or removes it. It is
     * created once per holder in the constructor and reused across binds.
     */
    private DetailedDBProvider detailedDBProvider;
    @BindView(R.id.read_layout)
    LinearLayout headerLayout;
    @BindView(R.id.card_user_profile_image_view)
    NewCircularImageView authorImageView;

    @BindView(R.id.list_item_title)
    TextView authorTextView;

    @BindView(R.id.list_item_publisher_info)
    TextView publishedInfoTextView;

    @BindView(R.id.card_user_profile_designation_view)
    TextView authorDesignationTextView;

    @BindView(R.id.card_user_profile_icon)
    NewCircularImageView roleImageView;

    @BindView(R.id.wv_description)
    WebView descriptionWebView;

    @BindView(R.id.question_tv)
    TextView questionTV;
    @BindView(R.id.description_layout)
    TextView descriptionTextView;
    @BindView(R.id.tag_recyclerview)
    LinearLayout tagsLayout;
    @BindView(R.id.tag_scrollview)
    HorizontalScrollView tagsScrollView;
    @BindView(R.id.verify_user)
    ImageView verifiyImage;
    /**
     * likeStatus and likedStatus are a pair: updateReactionButton keeps exactly one of them
     * visible. Which one is showing decides whether a tap adds or removes the like.
     */
    @BindView(R.id.like_status)
    ImageButton likeStatus;
    @BindView(R.id.liked_status)
    ImageButton likedStatus;
    @BindView(R.id.likes_count)
    TextView likesCount;
    @BindView(R.id.follow_user_button)
    Button followButtonView;
    /**
     * Shows the post's second label, animated by the shimmer field whenever the label is
     * non-empty.
     */
    @BindView(R.id.label_flag)
    ShimmerTextView labelFlagTextView;
    @BindView(R.id.polls_cards_layout)
    LinearLayout pollView;
    @BindView(R.id.comment_bt)
    ImageButton comment_layout;
    @BindView(R.id.answers_count)
    TextView answersCount;
    @BindView(R.id.share_count)
    TextView postSharesCount;
    @BindView(R.id.share_bt)
    ImageView post_share;
    @BindView(R.id.save_bt)
    ImageButton savePost;
    @BindView(R.id.options)
    ImageButton moreOptions;
    @BindView(R.id.adp_in_feed_read_layout)
    RelativeLayout recommendationsLayout;
    @BindView(R.id.layout_container)
    LinearLayout viewContainerLayout;
    private Activity activity;
    /**
     * Last result of the asynchronous saved-state lookup. A tap on the save button decides what to
     * do from the button's activated flag, not from this field.
     */
    private boolean isSaved;
    private ReactionsChangeListener reactionsChangeListener;
    /**
     * Adapter position from the latest bind call.
     */
    private int position;
    /**
     * Animation on the label flag. A new instance is created and started each time a non-empty
     * label is shown; it stays null until then.
     */
    public Shimmer shimmer;

    public NewsDetailHeaderViewHolder(Activity activity, View view, String pageName, String sourcePage, ReactionsChangeListener reactionsChangeListener) {
        super(view);
        this.pageName = pageName;
        this.sourcePage = sourcePage;
        this.activity = activity;
        ButterKnife.bind(this, view);
        detailedDBProvider = new DetailedDBProvider();
        this.reactionsChangeListener = reactionsChangeListener;
    }

    /**
     * Adds the genre chip. Tapping it opens the group screen with the post's genre id as a string
     * and the resolved genre name. The slide animation is skipped on notch devices, which keep the
     * default transition.
     */
    private void bindTagLayout(final CommunityPost postObj, final String tagsName) {
        View rowView = LayoutInflater.from(activity).inflate(R.layout.tag_text_item, null);
        LinearLayout tagLayout = rowView.findViewById(R.id.tag_text_layout);
        TextView tagName = rowView.findViewById(R.id.locationName);
        tagName.setText(tagsName);
        tagLayout.setVisibility(View.VISIBLE);
        rowView.setOnClickListener(view -> {
            Intent intent = new Intent(activity, CommunityGroupActivity.class);
            intent.putExtra("selected.group.id", String.valueOf(postObj.getGenreId()));
            intent.putExtra("selected.group.name", tagsName);
            intent.putExtra("source.page", sourcePage);
            intent.putExtra("origin_previous", pageName);
            activity.startActivity(intent);
            if (!Util.isNotchDevice(activity)) {
                activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
            }
        });
        tagsLayout.addView(rowView);
    }

    /**
     * Adds one chip for a label tag. Unlike the genre chip, it passes pageName both as the source
     * page and as the previous origin.
     */
    private void bindTagListLayout(TagModel categoryObj) {
        View rowView = LayoutInflater.from(activity).inflate(R.layout.tag_text_item, null);
        LinearLayout tagLayout = rowView.findViewById(R.id.tag_text_layout);
        TextView tagName = rowView.findViewById(R.id.locationName);
        tagName.setText(categoryObj.getLabelName());
        tagLayout.setVisibility(View.VISIBLE);
        rowView.setOnClickListener(view -> {
            Intent intent;
            if (categoryObj != null) {
                intent = new Intent(activity, TagActivity.class);
                // A tag with an empty id gives a chip that does nothing when tapped, so
                // TagActivity is never opened without an id to load.
                if (!TextUtils.isEmpty(categoryObj.getId())) {
                    intent.putExtra("tag.id", categoryObj.getId());
                    intent.putExtra("key.title", categoryObj.getLabelName());
                    intent.putExtra("source.page", pageName);
                    intent.putExtra("origin_previous", pageName);
                    activity.startActivity(intent);
                    if (!Util.isNotchDevice(activity)) {
                        activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                }
            }
        });
        tagsLayout.addView(rowView);
    }

    /**
     * Rebinds the whole header for one post. noResponseFlag only toggles the recommendations
     * block. A null post hides the header and skips every display method, so the views keep
     * whatever the previous post left there.
     */
    public void bind(final Activity activity, CommunityPost postObj, int position, boolean noResponseFlag, String sourcePage, Map<String, String> abData) {
        super.bind(activity, postObj, position, abData);
        this.position = position;
        if (noResponseFlag) {
            recommendationsLayout.setVisibility(View.GONE);
        } else {
            recommendationsLayout.setVisibility(View.VISIBLE);
        }
        if (postObj != null) {
            headerLayout.setVisibility(View.VISIBLE);
            TypefaceUtils.setFontRegular(followButtonView, activity);
            // The follow button is set up first; it returns early without a listener when the post
            // has no author.
            displayFollowButton(postObj);
            final String languageCode = TextUtils.isEmpty(String.valueOf(postObj.getLanguageId())) ? null : Util.resolveLanguageId(String.valueOf(postObj.getLanguageId()), String.valueOf(postObj.getActualLanguageId()));
            final String questionContent = TextUtils.isEmpty(postObj.getTitle()) ? null : postObj.getTitle();
            final String description = TextUtils.isEmpty(postObj.getDescription()) ? null : postObj.getDescription();

            displayPublisherInfo(postObj);
            // A new image helper is created on each bind and draws the thumbnail into
            // viewContainerLayout. pageName is passed for both of its page arguments.
            NewsDetailImageViewHolder newsDetailImageViewHolder = new NewsDetailImageViewHolder();
            newsDetailImageViewHolder.setThumbnail(activity, viewContainerLayout, postObj, pageName, pageName, null);
            // The poll block is bound only for the poll type ids checked in isPollType. For other
            // posts pollView is left untouched.
            if (isPollType(postObj)) {
                NewsDetailPollViewHolder pollViewHolder = new NewsDetailPollViewHolder();
                pollViewHolder.bindDefaultPollViewHolder(pollView, postObj, pageName, reactionsChangeListener);
            }
            displayTitleView(questionContent, languageCode);
            displaySaveButton(postObj);
            setOnClickListeners(postObj, position);
            displayReaction(postObj);
            displayShareIcon();
            displayDescriptionView(description, languageCode);
            displayTags(postObj);
        } else {
            headerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Filters the post's tags, then resolves the genre name asynchronously and rebuilds the tag
     * row in that callback. Tags with an empty id or label, or equal to one already kept, are
     * dropped.
     */
    private void displayTags(CommunityPost postObj) {
        List<TagModel> tags = new ArrayList<>();
        if (!CollectionUtils.isEmpty(postObj.getTags())) {
            Iterator<TagModel> iterator = postObj.getTags().iterator();
            int i = 0;
            // the first tag is always examined; further ones up to the display limit
            while (iterator.hasNext()) {
                TagModel tag = iterator.next();
                if (!TextUtils.isEmpty(tag.getId())
                        && !TextUtils.isEmpty(tag.getLabelName()) && !tags.contains(tag)) {
                    tags.add(tag);
                }
                i++;
                // The counter advances for every tag examined, kept or not. With a limit of 3 and
                // tags [A, no-id, B, C], the loop stops after B, so A and B are shown and C is
                // never looked at.
                if (i >= Util.getNumTagsToDisplay()) {
                    break;
                }
            }
        }
        // Rows are rebuilt only inside the callback, after removeAllViews, so a rebind clears rows
        // left by the previous post. The genre row is always placed before the label tags.
        LabelHelper.getGenreName(AppContext.getInstance().mainThreadHandler,
                String.valueOf(postObj.getGenreId()), genreName -> {
                    if (isSafe()) {
                        tagsLayout.removeAllViews();
                        // With neither a genre name nor a usable tag, both the scroll view and the
                        // row are hidden, so no empty strip is left.
                        if (CollectionUtils.isEmpty(tags) && TextUtils.isEmpty(genreName)) {
                            tagsScrollView.setVisibility(View.GONE);
                            tagsLayout.setVisibility(View.GONE);
                        } else {
                            if (!TextUtils.isEmpty(genreName)) {
                                bindTagLayout(postObj, genreName);
                            }
                            if (!CollectionUtils.isEmpty(tags)) {
                                for (TagModel tag : tags) {
                                    bindTagListLayout(tag);
                                }
                            }
                            tagsScrollView.setVisibility(View.VISIBLE);
                            tagsLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Non-empty descriptions go to the WebView when one is installed. Otherwise they fall back to
     * the TextView, which gets the language font and the HTML converted by Utils.setHtmlText. An
     * empty description hides both views.
     */
    private void displayDescriptionView(String description, String languageCode) {
        if (!(TextUtils.isEmpty(description))) {
            if (activity != null && Util.isWebViewInstalled(activity)) {
                descriptionWebView.setVisibility(View.VISIBLE);
                descriptionTextView.setVisibility(View.GONE);
                loadWebViewData(description, languageCode);
            } else {
                descriptionWebView.setVisibility(View.GONE);
                AppContext.getInstance().setDescriptionFont(descriptionTextView, languageCode);
                descriptionTextView.setVisibility(View.VISIBLE);
                descriptionTextView.setText(Utils.setHtmlText(description));
            }
        } else {
            descriptionWebView.setVisibility(View.GONE);
            descriptionTextView.setVisibility(View.GONE);
        }
    }

    /**
     * True only when the news type id is one of "92", "93" or "94". A null or empty id gives
     * false, because TextUtils.isEmpty treats null as empty.
     */
    private boolean isPollType(CommunityPost postObj) {
        return !TextUtils.isEmpty(postObj.getNewsTypeId()) && (postObj.getNewsTypeId().equals("92") || postObj.getNewsTypeId().equals("93") || postObj.getNewsTypeId().equals("94"));
    }

    /**
     * Public entry with the same branching as displayDescriptionView. It lets a caller replace the
     * description after bind without rebinding the header.
     */
    public void updateDescriptionView(String description, String languageCode) {
        if (!(TextUtils.isEmpty(description))) {
            if (activity != null && Util.isWebViewInstalled(activity)) {
                descriptionWebView.setVisibility(View.VISIBLE);
                descriptionTextView.setVisibility(View.GONE);
                loadWebViewData(description, languageCode);
            } else {
                descriptionWebView.setVisibility(View.GONE);
                AppContext.getInstance().setDescriptionFont(descriptionTextView, languageCode);
                descriptionTextView.setVisibility(View.VISIBLE);
                descriptionTextView.setText(Utils.setHtmlText(description));
            }
        } else {
            descriptionWebView.setVisibility(View.GONE);
            descriptionTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the author block and the publisher line. When the post or its author is null, it works
     * on a fresh Who, so every later who access is non-null.
     */
    public void displayPublisherInfo(final CommunityPost postObj) {
        Who who = new Who();
        if (postObj != null) {
            if (postObj.getWho() != null) {
                who = postObj.getWho();
            }
        }
        // An empty name becomes "Popular". When the Who came from the post, this change stays on
        // the post object itself.
        if (TextUtils.isEmpty(who.getName())) {
            who.setName("Popular");
        }
        // Texts and the avatar are reset first because the holder is reused. Without the reset, a
        // post lacking these values would show the previous post's data.
        authorTextView.setText("");
        authorDesignationTextView.setText("");
        authorImageView.setImageResource(R.drawable.default_profile_image);
        if (!(TextUtils.isEmpty(who.getName()))) {
            String name = who.getName();
            // Only the first character is upper-cased: "alice smith" becomes "Alice smith".
            name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
            authorTextView.setText(name);
            if (who != null && who.isRedirection()) {
                authorTextView.setOnClickListener(view -> Utils.startUserActivity(activity, postObj, pageName));
            } else {
                authorTextView.setOnClickListener(null);
            }
        }
        // Anonymous authors get the anonymous avatar and no designation update. In that case the
        // designation view keeps its previous visibility.
        if (!who.isAnonymous()) {
            String designationName = who.getFunctionName();
            // When no designation name is given, it is looked up from the function id. If both are
            // empty, the designation view is hidden.
            if (TextUtils.isEmpty(designationName) && !TextUtils.isEmpty(who.getFunctionId())) {
                designationName = Utils.getDesignationFromFunctions(who.getFunctionId());
            }
            if (!TextUtils.isEmpty(designationName)) {
                authorDesignationTextView.setVisibility(View.VISIBLE);
                authorDesignationTextView.setText(designationName);
                authorDesignationTextView.setOnClickListener(view -> Utils.startUserActivity(activity, postObj, pageName));
            } else {
                authorDesignationTextView.setVisibility(View.GONE);
            }
            if (Utils.isValidContextForGlide(activity)) {
                Glide.with(activity)
                        .load(who.getImageUrl())
                        .placeholder(R.drawable.default_profile_image)
                        .error(R.drawable.default_profile_image)
                        .into(authorImageView);
            }
        } else {
            authorImageView.setImageResource(R.drawable.img_anonymous_profile_small);
        }
        authorImageView.setOnClickListener(view -> Utils.startUserActivity(activity, postObj, pageName));
        String roleUrl = Util.getRoleImageUrl();
        // Role id "49" shows the role badge from the shared role image URL. The verified badge is
        // only updated in the other branch, when the role badge is hidden.
        if ("49".equalsIgnoreCase(who.getRoleId())) {
            roleImageView.setVisibility(View.VISIBLE);
            if (Utils.isValidContextForGlide(activity)) {
                Glide.with(activity)
                        .load(roleUrl)
                        .placeholder(R.drawable.default_profile_image)
                        .error(R.drawable.default_profile_image)
                        .into(roleImageView);
            }
        } else {
            roleImageView.setVisibility(View.GONE);
            if (who.isVerified()) {
                verifiyImage.setVisibility(View.VISIBLE);
            } else {
                verifiyImage.setVisibility(View.GONE);
            }
        }
        String location = null;
        String timestamp = null;
        String views = null;
        String labelFlag = null;
        // With a null post, timestamp, views and location stay null and the label stays null. The
        // label check below then hides the flag.
        if (postObj != null) {
            if (postObj.getLocation() == null) {
                location = "";
            } else {
                location = postObj.getLocation().getName();
            }
            // isHideTime blanks the relative time instead of computing it from the published date.
            if (postObj.isHideTime()) {
                timestamp = "";
            } else {
                timestamp = Util.twoDatesBetweenTime(postObj.getPublishedDate(), activity);
            }
            if (!TextUtils.isEmpty(postObj.getLabel2())) {
                labelFlag = postObj.getLabel2();
            } else {
                labelFlag = "";
            }
            views = Util.getTotalViewsCount(postObj.getViews(), activity);
        }
        String bulletString = activity.getResources().getString(R.string.bullet);
        // Joins time, view count and location with a bullet between spaces. The result is shown as
        // one line.
        String delimitedString = Util.getDelimitedString(new String[]{timestamp, views, location}, " " + bulletString + " ");
        if (!TextUtils.isEmpty(labelFlag)) {
            labelFlagTextView.setVisibility(View.VISIBLE);
            TypefaceUtils.setFontRegular(labelFlagTextView, activity);
            labelFlagTextView.setText(labelFlag);
            shimmer = new Shimmer();
            shimmer.start(labelFlagTextView);
        } else {
            labelFlagTextView.setVisibility(View.GONE);
        }
        publishedInfoTextView.setText(delimitedString);
        // The line is hidden when the joined text is empty, so no blank row takes space.
        publishedInfoTextView.setVisibility(TextUtils.isEmpty(publishedInfoTextView.getText()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Reads the current follow state for the author from LabelHelper and wires the toggle. It does
     * nothing when the post or its author is missing, which leaves an earlier listener in place.
     */
    private void displayFollowButton(CommunityPost postObj) {
        if (postObj == null || postObj.getWho() == null) {
            return;
        }
        final String id = TextUtils.isEmpty(postObj.getWho().getId()) ? null : postObj.getWho().getId();
        updateFollowStatus(LabelHelper.isFollowing(id, CommunityTypeEnum.MEMBER));
        followButtonView.setOnClickListener(view -> {
            // Both calls read isActivated before it changes, so the API gets the new state and the
            // button flips to match. Swapping the two lines would send the old state instead.
            invokeFollowUnfollowApi(postObj.getWho(), !followButtonView.isActivated());
            updateFollowStatus(!followButtonView.isActivated());
            // The change listener is told only when the post's position is not -1.
            if (reactionsChangeListener != null && postObj.getPosition() != -1) {
                reactionsChangeListener.onReactionChanged();
            }
        });
    }

    /**
     * Sends follow or unfollow for a member. Only following shows a toast, and a null author is
     * ignored.
     */
    private void invokeFollowUnfollowApi(final Who who, boolean follow) {
        if (who == null) {
            return;
        }
        if (follow) {
            Toast.makeText(activity, R.string.follow_user, Toast.LENGTH_LONG).show();
            MemberUtils.follow(who.getId(), CommunityTypeEnum.MEMBER, who.getName(), who.getImageUrl(), "1", pageName);
        } else {
            MemberUtils.unfollow(who.getId(), CommunityTypeEnum.MEMBER, pageName);
        }
    }

    /**
     * Activated means already following: the button then reads unfollow in white. Otherwise it
     * reads follow in a fixed blue.
     */
    public void updateFollowStatus(boolean isFollow) {
        if (isFollow) {
            followButtonView.setActivated(true);
            followButtonView.setText(R.string.unfollow);
            followButtonView.setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            followButtonView.setActivated(false);
            followButtonView.setText(R.string.channelfollow);
            followButtonView.setTextColor(Color.parseColor("#1DA1F2"));
        }

    }

    OnPollParticipationListener pollParticipationListener = (pollChoice, pollPost) -> {
    };

    /**
     * Starts an asynchronous lookup of the saved state when the post has an id. The tap listener
     * is installed in every case, including a null post.
     */
    private void displaySaveButton(CommunityPost data) {
        if (data != null && !TextUtils.isEmpty(data.getPostId())) {
            detailedDBProvider.isPostSavedInPocket(data.getPostId(), isSaved -> {
                // The callback may arrive after the screen closes, so it stops before touching
                // views of a finishing or destroyed activity.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                this.isSaved = isSaved;
                updateSaveToPocketStatus(this.isSaved);
            });
        }

        savePost.setOnClickListener(view -> {
            // As with follow, both calls read the activated flag before it flips, so the stored
            // action and the new icon agree.
            saveAndRemovePost(data, !savePost.isActivated());
            updateSaveToPocketStatus(!savePost.isActivated());
        });
    }

    /**
     * Stores the post under its id, or deletes it by id, and then runs the matching save or remove
     * helper.
     */
    private void saveAndRemovePost(CommunityPost postObj, boolean save) {
        if (postObj == null) {
            return;
        }
        if (save) {
            detailedDBProvider.storePocketsData(postObj.getPostId(), postObj);
            Utils.saveToPocket(activity);
        } else {
            detailedDBProvider.deletePocketsData(postObj.getPostId());
            Utils.removeFromPOcket(activity);
        }
    }

    /**
     * Night mode 0 uses the day icons; any other value uses the night icons. The activated flag
     * mirrors the saved state.
     */
    private void updateSaveToPocketStatus(boolean save) {
        if (save) {
            savePost.setActivated(true);
            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                savePost.setImageResource(R.drawable.ic_detail_saved);
            } else {
                savePost.setImageResource(R.drawable.ic_detail_saved_night);
            }
        } else {
            savePost.setActivated(false);
            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                savePost.setImageResource(R.drawable.ic_detail_save);
            } else {
                savePost.setImageResource(R.drawable.ic_save_bt_night);
            }
        }
    }

    /**
     * Picks one of four share icons from two choices: whether WhatsApp is installed and whether
     * night mode is 0.
     */
    private void displayShareIcon() {
        if (SessionCache.getInstance().isWhatsappInstalled()) {
            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                post_share.setImageResource(R.drawable.ic_whatsapp_day);
            } else {
                post_share.setImageResource(R.drawable.ic_whatsapp_night);
            }
        } else {
            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                post_share.setImageResource(R.drawable.ic_detail_share);
            } else {
                post_share.setImageResource(R.drawable.ic_detail_share_night);
            }
        }
    }

    /**
     * Short toast through ToastMaster; shareArticle uses it for the no-network case.
     */
    private void showToastMsg(String msg) {
        ToastMaster.showToast(activity, msg, Toast.LENGTH_SHORT);
    }

    private void setOnClickListeners(final CommunityPost postObj, final int position) {
        Bundle analyticsParams = new Bundle();
        analyticsParams.putString("origin", pageName);
        comment_layout.setOnClickListener(view -> {
            // Opens the comments screen as an answer view, with type id "99", the adapter position
            // as a string and the image option hidden. Request code 3 lets the hosting activity's
            // result handler tell this launch apart.
            Intent intent = CommentsDisplayActivity.IntentBuilder.getBuilder()
                    .setNewsTypeId("99")
                    .setQuestionInfo(postObj)
                    .setAdapterPos(String.valueOf(position))
                    .setQuestionId(postObj.getPostId())
                    .setQuestionTitle(postObj.getTitle())
                    .hideImageOption(true)
                    .build(activity);
            intent.putExtra("origin_previous", pageName);
            activity.startActivityForResult(intent, 3);
            activity.overridePendingTransition(R.anim.new_pushup_in, R.anim.new_pushup_out);
        });
        post_share.setOnClickListener(view -> shareArticle());
        moreOptions.setOnClickListener(view -> {
            // The options sheet is opened with position 0 and the detail-page flag off. The cast
            // requires the host to be an AppCompatActivity.
            CardBottomSheetDialogue cardBottomSheetDialogue = new CardBottomSheetDialogue(activity, postObj, null, pageName, sourcePage, 0);
            cardBottomSheetDialogue.setPosition(0);
            cardBottomSheetDialogue.setDetailPageFlag(false);
            cardBottomSheetDialogue.show(((AppCompatActivity) activity).getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
        });
    }

    /**
     * Sets the like state and counters, then wires the two like buttons. Each tap logs "trk_like"
     * with dim1 "1" for like or "0" for unlike. A null post leaves the listeners from any earlier
     * bind.
     */
    public void displayReaction(CommunityPost postObj) {
        if (postObj != null) {
            updateReactionButtonAndStats();
            likeStatus.setOnClickListener(v -> {
                incrementReactions();
                Bundle analyticsParams = new Bundle();
                analyticsParams.putString("origin", pageName);
                analyticsParams.putString("post_id", postObj.getPostId());
                analyticsParams.putString("dim1", "1");
                AnalyticsHelper.getInstance().logEvent("trk_like", analyticsParams);
                if (reactionsChangeListener != null && postObj.getPosition() != -1) {
                    reactionsChangeListener.onReactionChanged();
                }
            });
            likedStatus.setOnClickListener(v -> {
                decrementReactions();
                Bundle analyticsParams = new Bundle();
                analyticsParams.putString("origin", pageName);
                analyticsParams.putString("post_id", postObj.getPostId());
                analyticsParams.putString("dim1", "0");
                AnalyticsHelper.getInstance().logEvent("trk_like", analyticsParams);
                if (reactionsChangeListener != null && postObj.getPosition() != -1) {
                    reactionsChangeListener.onReactionChanged();
                }
            });
        }
    }

    /**
     * A non-empty title gets the semi-bold font for its language and is shown; otherwise the title
     * view is hidden.
     */
    public void displayTitleView(final String questionText, String languageCode) {
        if(!TextUtils.isEmpty(questionText)) {
            TypefaceUtils.setFontSemiBold(questionTV, activity, languageCode);
            questionTV.setText(questionText);
            questionTV.setVisibility(View.VISIBLE);
        } else {
            questionTV.setVisibility(View.GONE);
        }

    }

    /**
     * Optimistically adds one like to the first reaction, creating and attaching a new one when
     * the post has none. It then marks the user's reaction, refreshes the views and posts the
     * change. It uses the post field inherited from PostViewHolder.
     */
    private void incrementReactions() {
        Reaction reaction = Util.getFirstReaction(postObj.getReactions());
        if(reaction == null) {
            reaction = createNewReaction();
            postObj.addReaction(reaction);
        }
        reaction.increment();
        if(postObj.getYou() == null) {
            postObj.setYou(new You());
        }
        postObj.getYou().setReaction("1"); // sending 1 as the reaction type
        updateReactionButton(true);
        updateStats();
        sendReactionRequest(getReactionPayload(postObj.getPostId(), postObj.getWho(), "1"), postObj.getNewsTypeId());
    }

    private Reaction createNewReaction() {
        return new Reaction(1, 0);
    }

    /**
     * Removes one like only when a first reaction exists with a count above 0. At 0, nothing
     * changes, the button stays as it is and no request is sent.
     */
    private void decrementReactions() {
        Reaction reaction = Util.getFirstReaction(postObj.getReactions());
        if(reaction != null && reaction.getCount() > 0) {
            reaction.decrement();
            if(postObj.getYou() == null) {
                postObj.setYou(new You());
            }
            postObj.getYou().setReaction(null);
            updateReactionButton(false);
            updateStats();
            sendReactionRequest(getReactionPayload(postObj.getPostId(), postObj.getWho(), null), postObj.getNewsTypeId());
        }
    }

    /**
     * Fire-and-forget POST to the react endpoint. The default parameters and the news type id go
     * in the query, and an API key is appended. The request is sent as soon as fire() is called.
     */
    public void sendReactionRequest(final JSONObject payload, String newsTypeId) {
        String url = "https://api.newsfeed.example/pvrest-2/restapi/vposts/react?"+ Util.getDefaultParamsOld() + "&newstypeid=" + newsTypeId;
        url = Util.appendApiKey(url);
        VolleyJsonObjectRequest req = new VolleyJsonObjectRequest(Request.Method.POST, url, payload, response -> {
            // response is ignored
        }, error -> {
            // failures are ignored
        });
        req.fire();
    }

    /**
     * Builds the JSON body for a like or unlike. Passing a null type removes the "type" key, since
     * org.json drops a mapping put with a null value. Member and owner fields are added only when
     * the cached profile or the owner id exists.
     */
    public JSONObject getReactionPayload(String postId, Who who, String reactionType) {
        JSONObject payload = new JSONObject();
        try {
            Member member = UserSharedPref.getInstance().getMemberProfileCached();
            payload.put("postId", postId);
            payload.put("type", reactionType);
            if(member != null) {
                payload.put("reactedUserId", member.getId());
                payload.put("anonymous", member.isAnonymous());
                if(!TextUtils.isEmpty(member.getName())) {
                    payload.put("reactedUserName", member.getName());
                }
            }
            if(who != null && !TextUtils.isEmpty(who.getId())) {
                payload.put("postOwnerId", who.getId());
            }
        } catch (JSONException e) {
            ThrowableX.printStackTraceIfDebug(e);
        }
        return payload;
    }

    /**
     * Refreshes the like, answer and share counters. Each has its own try block, so a bad value in
     * one shows "0" there without blocking the others.
     */
    private void updateStats() {
        try {
            String likesCount = Util.getDetailPageReactions(activity, postObj.getReactions(), postObj.getGenreId(),
                    postObj.getNewsTypeId());
            if (!TextUtils.isEmpty(likesCount)) {
                this.likesCount.setText(likesCount);
            } else {
                this.likesCount.setText("0");
            }
        } catch (Exception e) {
            likesCount.setText("0");
            ThrowableX.printStackTraceIfDebug(e);
        }
        try {
            if (!TextUtils.isEmpty(postObj.getAnswers())) {
                // Answer and share counts arrive as strings. A non-numeric value such as "12a"
                // throws NumberFormatException and the counter falls back to "0".
                int answersCount = Integer.parseInt(postObj.getAnswers());
                String answersCountStr = Util.shortCount(answersCount);
                this.answersCount.setText(answersCountStr);
            } else {
                this.answersCount.setText("0");
            }
        } catch (Exception e) {
            answersCount.setText("0");
            ThrowableX.printStackTraceIfDebug(e);
        }

        try {
            if (!TextUtils.isEmpty(postObj.getShares())) {
                int postShareCount = Integer.parseInt(postObj.getShares());
                String postShareCountStr = Util.shortCount(postShareCount);
                this.postSharesCount.setText(postShareCountStr);
            } else {
                this.postSharesCount.setText("0");
            }
        } catch (Exception e) {
            postSharesCount.setText("0");
            ThrowableX.printStackTraceIfDebug(e);
        }
    }

    /**
     * The post counts as liked only when the user's reaction is exactly "1"; a null You object
     * means not liked.
     */
    private void updateReactionButtonAndStats() {
        updateReactionButton(postObj.getYou() != null && "1".equals(postObj.getYou().getReaction()));
        updateStats();
    }

    private void updateReactionButton(boolean status) {
        if(status){
            likeStatus.setVisibility(View.GONE);
            likedStatus.setVisibility(View.VISIBLE);
        }else {
            likedStatus.setVisibility(View.GONE);
            likeStatus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Configures the description WebView and loads the HTML wrapper built below. Any exception
     * during setup or load is only logged, which leaves the WebView as it was.
     */
    private void loadWebViewData(String content, String languageCode) {
        try {
            descriptionWebView.requestFocus();
            descriptionWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            descriptionWebView.getSettings().setSupportMultipleWindows(true);
            descriptionWebView.getSettings().setDomStorageEnabled(true);
            descriptionWebView.getSettings().setAllowFileAccess(true);
            descriptionWebView.getSettings().setSupportZoom(true);
            descriptionWebView.setLayerType(View.LAYER_TYPE_HARDWARE,null);
            descriptionWebView.getSettings().setJavaScriptEnabled(true);
            descriptionWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            descriptionWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            descriptionWebView.setScrollbarFadingEnabled(true);
            // Remote debugging of web contents is turned on only when the app is built with the
            // debuggable flag.
            WebView.setWebContentsDebuggingEnabled((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            descriptionWebView.setWebChromeClient(new WebChromeClient());
            descriptionWebView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    try {
                        if (url != null && !url.startsWith("http")) {
                            view.getContext().startActivity(
                                    new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            return true;
                        }
                    } catch (Exception e) {
                        ThrowableX.printStackTraceIfDebug(e);
                    }
                    return false;
                }

                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    try {
                        String url = request.getUrl().toString();
                        if (url != null && !url.startsWith("http")) {
                            view.getContext().startActivity(
                                    new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } else {
                            return false;
                        }
                    } catch (Exception e) {
                        ThrowableX.printStackTraceIfDebug(e);
                        return false;
                    }
                    return true;
                }
            });

            // The font family comes from the language code. Only night mode value 1 switches to
            // the light text and dark background classes.
            String fontFamily = Utils.getWebViewDescriptionFont(languageCode);
            String fontclass = "description";
            String bgclass = "day_bg_color";
            if (CountrySharedPreference.getInstance().getNightMode() == 1) {
                fontclass = "light_description";
                bgclass = "dark_bg_color";
            }
            // The page declares the font from an asset file named after the family plus ".ttf" and
            // links styles.css from assets. The description is placed inside the paragraph as raw
            // HTML.
            String customWebViewBody = "<html>\n" +
                    "  <head>\n" +
                    "    <style>\n" +
                    "      @font-face {\n" +
                    "        font-family: '" + fontFamily + "';\n" +
                    "        src: url('file:///android_asset/" + fontFamily + ".ttf');\n" +
                    "      }\n" +
                    "    </style>\n" +
                    "    <link rel=stylesheet type=text/css href=file:///android_asset/styles.css" + ">" +
                    "  </head>\n" +
                    "  <body id='" + bgclass + "' style=\"font-family: " + fontFamily + "\"><p id='" + fontclass + "'>" + content + "</p></body>\n" +
                    "</html>";

            descriptionWebView.loadDataWithBaseURL("", customWebViewBody.trim(), "text/html", "UTF-8", null);
        } catch (Exception e) {
            ThrowableX.printStackTraceIfDebug(e);
        }
    }

    /**
     * Shares the post when it exists and the device is online; otherwise it shows the no-network
     * toast. The route depends on the news type, the link and the video type id. Any exception is
     * only logged.
     */
    public void shareArticle() {
        try {
            if (postObj != null && Util.isConnectedToNetwork(activity)) {
                // Type "98" with an .mp4 link takes the video route; other "98" posts take the
                // title-based routes below.
                if (("98".equalsIgnoreCase(postObj
                        .getNewsTypeId()))) {
                    if (!TextUtils.isEmpty(postObj.getLink())
                            && postObj.getLink().endsWith(".mp4")) {
                        // A link starting with "/storage" is a local file, so only the uploaded
                        // toast is shown. The share event is still logged afterwards.
                        if (postObj.getLink().startsWith("/storage")) {
                            Toast.makeText(activity,
                                    activity.getString(R.string.post_uploaded), Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            if (!Utils.isPostApproved(postObj.getStatus())) {
                                Toast.makeText(activity,
                                        activity.getString(R.string.cant_share_post),
                                        Toast.LENGTH_SHORT).show();
                                // An unapproved video returns early, which also skips the share
                                // analytics event.
                                return;
                            } else {
                                if (Util.isConnectedToNetwork(activity)) {
                                    new ShareHelper().shareVideoLinkORMedia(activity, postObj, pageName);
                                } else {
                                    Toast.makeText(activity, activity.getString(R.string.please_connect_to_network), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } else {
                        // With a title and a type other than "96", a link with video type "99" is
                        // shared directly. Otherwise the title, link, image, id and PV link go to
                        // NewsShareOthers.
                        if (!TextUtils.isEmpty(postObj.getTitle())
                                && !"96".equals(postObj.getNewsTypeId())) {
                            if (!TextUtils.isEmpty(postObj.getLink()) && "99".equals(postObj.getVideoTypeId())) {
                                Utils.shareLink(postObj, activity);
                            } else {
                                (new NewsShareOthers(activity, true)).execute(postObj.getTitle(), postObj.getLink(), postObj.getImageUrl(), postObj.getPostId(), postObj.getPVLink(), String.valueOf(postObj.getStatus()));
                            }
                        } else {
                            // Fallback for posts without a title or of type "96". The first
                            // large-card image, if any, is passed both as the image and in the
                            // fifth slot, and the description slot stays null.
                            String title = null;
                            if (!TextUtils.isEmpty(postObj.getTitle())) {
                                title = postObj.getTitle();
                            }
                            String postId = null;
                            if (!TextUtils.isEmpty(postObj.getPostId())) {
                                postId = postObj.getPostId();
                            }
                            String imageUrl = null;
                            String shortDescription = null;
                            final List<String> largeImageUrls = Util.getImagesForLargeCard(postObj);
                            if (!CollectionUtils.isEmpty(largeImageUrls)) {
                                imageUrl = largeImageUrls.get(0);
                            }
                            (new NewsShareOthers(activity, true)).execute(title, shortDescription, imageUrl, postId, imageUrl, String.valueOf(postObj.getStatus()));
                        }
                    }

                } else {
                    // Outside type "98", a direct-link post takes its own share path before any
                    // title check.
                    if (postObj != null && postObj.isDirectLink()) {
                        Utils.shareIsDirectPostLink(activity, postObj);
                    } else if (!TextUtils.isEmpty(postObj.getTitle())
                            && !"96".equals(postObj.getNewsTypeId())) {
                        if (!TextUtils.isEmpty(postObj.getLink()) && "99".equals(postObj.getVideoTypeId())) {
                            Utils.shareLink(postObj, activity);
                        } else {
                            (new NewsShareOthers(activity, true)).execute(postObj.getTitle(), postObj.getLink(), postObj.getImageUrl(), postObj.getPostId(), postObj.getPVLink(), String.valueOf(postObj.getStatus()));
                        }
                    } else {
                        // Same fallback as above, except that the PV link, when present, fills the
                        // fifth slot and the post's link is passed as the description.
                        String title = null;
                        if (!TextUtils.isEmpty(postObj.getTitle())) {
                            title = postObj.getTitle();
                        }
                        String postId = null;
                        if (!TextUtils.isEmpty(postObj.getPostId())) {
                            postId = postObj.getPostId();
                        }
                        String imageUrl = null;
                        String shortDescription = null;
                        final List<String> largeImageUrls = Util.getImagesForLargeCard(postObj);
                        if (!CollectionUtils.isEmpty(largeImageUrls)) {
                            imageUrl = largeImageUrls.get(0);
                        }
                        if (!TextUtils.isEmpty(postObj.getPVLink())) {
                            shortDescription = postObj.getPVLink();
                        }
                        (new NewsShareOthers(activity, true)).execute(title, postObj.getLink(), imageUrl, postId, shortDescription, String.valueOf(postObj.getStatus()));
                    }
                }
                // Logged after every online branch that does not return early, including the
                // local-file toast.
                Bundle eventParams = new Bundle();
                eventParams.putString("post_id", postObj.getPostId());
                eventParams.putString("origin", pageName);
                AnalyticsHelper.getInstance().logEvent("trk_share", eventParams);
            } else {
                showToastMsg(activity.getResources().getString(R.string.please_connect_to_network));
            }
        } catch (Exception e) {
            ThrowableX.printStackTraceIfDebug(e);
        }
    }

    @Override
    protected void fireViewAttached() {

    }

    @Override
    protected void fireViewDetached(long liveItemTime) {

    }

    /**
     * Returns the post from the inherited field, as set by the latest bind.
     */
    public CommunityPost getPost() {
        return postObj;
    }

    /** Whether the screen is still there for a late callback to update its views. */
    private boolean isSafe() {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
