/*
 * Renders and drives the header of a post detail screen: the author row with a follow button, the
 * title, a publication info line, like, comment, share, save and more-options actions, tag chips
 * and an optional banner. bind is the entry point: it hides or shows each part for the given post
 * and wires the click handlers. Several helpers read the inherited postObj field rather than their
 * post argument. Like and unlike change the in-memory post first, refresh the buttons and
 * counters, then send a reaction request whose response is ignored. Follow and save toggles treat
 * their button's activated flag as the current state.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appdb.DetailedDBProvider;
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
import com.sylalix.mobile.detailed.TagActivity;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.FollowEventChanged;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.messaging.event.UnFollowEventChanged;
import com.sylalix.mobile.other.CardExploreItem;
import com.sylalix.mobile.other.CardExploreList;
import com.sylalix.mobile.other.ShareDialogFragment;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.DisplayUtils;
import com.sylalix.mobile.utils.MemberUtils;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.ShareHelper;
import com.sylalix.mobile.utils.ToastMaster;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoDetailHeaderViewHolder extends PostViewHolder {

    public static final int REQUEST_EXTERNAL_STORAGE = 113 ;

    /**
     * Views injected by ButterKnife.bind in the constructor; they stay null until that call has
     * run.
     */
    @BindView(R.id.header_layout)
    LinearLayout headerLayout;
    @BindView(R.id.author_imageview)
    NewCircularImageView authorImageView;
    @BindView(R.id.author_name)
    TextView authorTextView;
    @BindView(R.id.author_designation)
    TextView authorDesignationTextView;
    @BindView(R.id.verified_image)
    ImageView verifiyImage;
    @BindView(R.id.role_image)
    NewCircularImageView roleImageView;
    /**
     * Its activated flag is the current follow status; the click handler reads it to decide
     * whether to follow or unfollow.
     */
    @BindView(R.id.follow_btn)
    Button followButtonView;

    @BindView(R.id.recommendations_layout)
    RelativeLayout recommendationsLayout;

    @BindView(R.id.title_txt)
    TextView questionTV;

    @BindView(R.id.published_time_info)
    TextView publishedInfoTextView;

    @BindView(R.id.dummy_view_two)
    View dividerTwo;

    @BindView(R.id.answers_info)
    ImageButton comment_layout;

    /**
     * Its activated flag mirrors whether the post is saved; the click handler reads it to choose
     * between storing and deleting.
     */
    @BindView(R.id.save_icon)
    ImageButton savePost;
    @BindView(R.id.banner_image)
    public ImageView bannerImage;

    @BindView(R.id.space_redirection_banner_layout)
    public RelativeLayout spaceRedirectionBannerLayout;

    @BindView(R.id.answers_count)
    TextView answersCount;

    @BindView(R.id.tags_layout)
    LinearLayout tagsLayout;

    @BindView(R.id.tags_scroll_view)
    HorizontalScrollView tagsScrollView;
    @BindView(R.id.tags_root_layout)
    LinearLayout tagsRootLayout;

    @BindView(R.id.shares_count)
    TextView postSharesCount;

    /**
     * likeStatus and likedStatus are shown one at a time by updateReactionButton. likeStatus shows
     * while the user has not reacted, likedStatus once they have. Their clicks call
     * incrementReactions and decrementReactions.
     */
    @BindView(R.id.like_post)
    ImageButton likeStatus;

    @BindView(R.id.liked_status)
    ImageButton likedStatus;

    @BindView(R.id.like_count)
    TextView likesCount;

    @BindView(R.id.post_shareing)
    ImageView post_share;
    @BindView(R.id.more_options)
    ImageButton moreOptions;
    @BindView(R.id.post_type_text)
    TextView postTypeText;
    @BindView(R.id.label_flag)
    public ShimmerTextView labelFlagTextView;
    /**
     * Replaced by a new Shimmer each time a non-empty label2 is shown, and started on
     * labelFlagTextView.
     */
    public Shimmer shimmer;
    /**
     * Set from the database lookup in displaySaveButton. Later toggles read savePost's activated
     * flag rather than this field.
     */
    private boolean isSaved;

    /**
     * Created once per holder. It answers whether a post id is saved and stores or deletes saved
     * posts by id.
     */
    private DetailedDBProvider detailedDBProvider;
    private Activity activity;
    private int position;

    /**
     * Fields are assigned before ButterKnife.bind, and bind must run before any call to bind(...),
     * since every display helper touches the injected views.
     */
    public VideoDetailHeaderViewHolder(Activity activity, View view, String pageName, String sourcePage) {
        super(view);
        this.pageName = pageName ;
        this.sourcePage = sourcePage ;
        this.activity = activity ;
        ButterKnife.bind(this, view);
        this.detailedDBProvider = new DetailedDBProvider();
    }

    /**
     * The recommendations block and its divider are always shown or hidden together, following
     * hideReco. When post is null, only the header is hidden and the banner check below still
     * runs.
     */
    public void bind(Activity activity, CommunityPost post, int position, boolean hideReco, String extra, Map<String, String> viewParams) {
        super.bind(activity, post, position, viewParams);
        this.position = position;
        if (hideReco) {
            recommendationsLayout.setVisibility(View.GONE);
            dividerTwo.setVisibility(View.GONE);
        } else {
            recommendationsLayout.setVisibility(View.VISIBLE);
            dividerTwo.setVisibility(View.VISIBLE);
        }

        // The steps below only set up views and listeners for this post. displayReaction and the
        // follow status code also read the inherited postObj, so they rely on the parent bind
        // having run first.
        if (post != null) {
            headerLayout.setVisibility(View.VISIBLE);
            displayFollowButton(post);
            TypefaceUtils.setFontRegular(followButtonView, activity);

            String entityId = null;
            if (!TextUtils.isEmpty(post.getNewsTypeId())) {
                entityId = post.getNewsTypeId();
            }

            String languageName = null;
            String languageId = null;
            // The language id and the actual language id are resolved together into a language
            // name, which displayTitleView uses to pick the title font.
            if (!TextUtils.isEmpty(String.valueOf(post.getLanguageId()))) {
                languageId = String.valueOf(post.getLanguageId());
                String actLangId = String.valueOf(post.getActualLanguageId());
                languageName = Util.resolveLanguageId(languageId, actLangId);
            }

            String questionTitle = null;
            if (!TextUtils.isEmpty(post.getTitle())) {
                questionTitle = post.getTitle();
            }

            // Each display call resets or overwrites its own views, so a holder bound again to a
            // different post does not keep stale text, icons or listeners in the parts handled
            // this way.
            displayHeaderView(post);

            displayTitleView(questionTitle, languageName);

            displaySaveButton(post);

            setOnClickListeners(post, position);

            displayReaction(post);

            displayShareIcon();

            if(post != null)
                displayTags(post);

        } else {
            headerLayout.setVisibility(View.GONE);
        }
        // The banner shows only when extra equals "notification", ignoring case, and
        // Util.isNotificationBannerEnabled() is true. In every other case the banner layout is
        // hidden, including when post is null.
        if (!TextUtils.isEmpty(extra) && extra.equalsIgnoreCase("notification") && Util.isNotificationBannerEnabled()) {
            displayBanner();
        } else {
            spaceRedirectionBannerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void fireViewAttached() {

    }

    /**
     * Falls back to an empty Who when the post or its author is missing. An author without a name
     * is labelled "Popular". When the post has a Who, setName writes into that same object, so the
     * post itself now carries the "Popular" name.
     */
    public void displayHeaderView(CommunityPost postObj) {
        Who who;
        who = new Who();

        if (postObj != null && postObj.getWho() != null) {
            who = postObj.getWho();
        }

        if (TextUtils.isEmpty(who.getName())) {
            who.setName("Popular");
        }

        // Name, designation and avatar are cleared first so that values from a previous binding
        // don't remain when the new author lacks them.
        authorTextView.setText("");
        authorDesignationTextView.setText("");
        authorImageView.setImageResource(R.drawable.default_profile_image);

        if (who != null) {
            if (!TextUtils.isEmpty(who.getName())) {
                String name = who.getName();
                // Only the first character is upper-cased, and the rest is kept as is; for example
                // "popular" becomes "Popular". The name is known to be non-empty here, so
                // charAt(0) cannot fail.
                name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
                authorTextView.setText(name);

                // The name opens the user screen only when the author allows redirection.
                // Otherwise the listener is removed, so one set by an earlier binding no longer
                // fires.
                if (who.isRedirection()) {
                    authorTextView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            Utils.startUserActivity(activity, postObj, pageName);
                        }
                    });
                } else {
                    authorTextView.setOnClickListener(null);
                }
            }


            // Anonymous authors get the anonymous placeholder avatar and no Glide load. The
            // designation view keeps whatever visibility it had, but its text was cleared above.
            if (!who.isAnonymous()) {
                String designation = who.getFunctionName();
                // When no function name is given but a function id is, the designation is looked
                // up from that id.
                if (TextUtils.isEmpty(designation) && !TextUtils.isEmpty(who.getFunctionId())) {
                    designation = Utils.getDesignationFromFunctions(who.getFunctionId());
                }
                if (!TextUtils.isEmpty(designation)) {
                    authorDesignationTextView.setVisibility(View.VISIBLE);
                    authorDesignationTextView.setText(designation);
                    authorDesignationTextView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            Utils.startUserActivity(activity, postObj, pageName);
                        }
                    });
                } else {
                    authorDesignationTextView.setVisibility(View.GONE);
                }

                // Glide runs only when Utils.isValidContextForGlide accepts the activity. The
                // default profile image serves as both placeholder and error image.
                if (Utils.isValidContextForGlide(activity)) {
                    Glide.with(activity).load(who.getImageUrl())
                            .placeholder(R.drawable.default_profile_image)
                            .error(R.drawable.default_profile_image).into(authorImageView);
                }
            } else {
                authorImageView.setImageResource(R.drawable.img_anonymous_profile_small);
            }

            // The avatar opens the user screen regardless of the redirection flag, unlike the
            // name.
            authorImageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Utils.startUserActivity(activity, postObj, pageName);
                }
            });

            String roleImageURL = Util.getRoleImageUrl();
            // A role id equal to "49" (case ignored) shows the role badge loaded from
            // Util.getRoleImageUrl(). In that branch the verified tick is left as it was. Any
            // other role hides the badge and shows the tick only for verified authors.
            if ("49".equalsIgnoreCase(who.getRoleId())) {
                roleImageView.setVisibility(View.VISIBLE);
                if (Utils.isValidContextForGlide(activity))
                    Glide.with(activity).load(roleImageURL)
                            .placeholder(R.drawable.default_profile_image)
                            .error(R.drawable.default_profile_image).into(roleImageView);
            } else {
                roleImageView.setVisibility(View.GONE);
                if (who.isVerified()) {
                    verifiyImage.setVisibility(View.VISIBLE);
                } else {
                    verifiyImage.setVisibility(View.GONE);
                }
            }
        }
        String publishedDate = null;
        String views = null;
        String location = null;
        String label2 = null;
        if (postObj != null) {
            LabelHelper.getGenreName(String.valueOf(postObj.getGenreId()));
            // A missing location becomes an empty string. A post with hideTime set contributes an
            // empty date instead of the relative time.
            location = postObj.getLocation() == null ? "" : postObj.getLocation().getName();
            publishedDate = (postObj.isHideTime() ? "" : Util.twoDatesBetweenTime(postObj.getPublishedDate(),activity));
            label2 = !TextUtils.isEmpty(postObj.getLabel2()) ? postObj.getLabel2() : "";
            views = Util.getTotalViewsCount(postObj.getViews(),activity);
        }


        String bulletChar = activity.getResources().getString(R.string.bullet);

        // Date, view count and location are joined by Util.getDelimitedString, with the bullet
        // string resource padded by a space on each side as the separator.
        String postInfo = Util.getDelimitedString(new String[]{publishedDate, views, location}, " " + bulletChar + " ");

        // A non-empty label2 shows the label view with a running shimmer; otherwise the label view
        // is hidden.
        if (!TextUtils.isEmpty(label2)) {
            labelFlagTextView.setVisibility(View.VISIBLE);
            TypefaceUtils.setFontRegular(labelFlagTextView, activity);
            labelFlagTextView.setText(label2);
            shimmer = new Shimmer();
            shimmer.start(labelFlagTextView);
        } else {
            labelFlagTextView.setVisibility(View.GONE);
        }

        publishedInfoTextView.setText(postInfo);
        // Visibility is judged from the text actually set, so an empty joined string hides the
        // info line.
        publishedInfoTextView.setVisibility(!TextUtils.isEmpty(publishedInfoTextView.getText()) ? View.VISIBLE : View.GONE);
    }

    /**
     * First syncs the like buttons and counters with the post, then wires both buttons. Each click
     * updates local state and the server, logs "trk_like" with dim1 "1" for like or "0" for
     * unlike, and, when the post's position is not -1, posts a PostInfoChangedEvent so other
     * holders of the same post can refresh.
     */
    public void displayReaction(CommunityPost postObj) {
        if (postObj != null) {

            updateReactionButtonAndStats();

            likeStatus.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    incrementReactions();

                    Bundle bundle = new Bundle();
                    bundle.putString("origin", pageName);
                    bundle.putString("post_id", postObj.getPostId());
                    bundle.putString("dim1", "1");
                    AnalyticsHelper.getInstance().logEvent("trk_like", bundle);

                    if (postObj.getPosition() != -1)
                        BusHandler.getInstance().getBus().post(new PostInfoChangedEvent(String.valueOf(postObj.getPosition()), postObj.getPosition(), postObj.getPosition(), postObj));
                }
            });

            likedStatus.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    decrementReactions();

                    Bundle bundle = new Bundle();
                    bundle.putString("origin", pageName);
                    bundle.putString("post_id", postObj.getPostId());
                    bundle.putString("dim1", "0");
                    AnalyticsHelper.getInstance().logEvent("trk_like", bundle);


                    if (postObj.getPosition() != -1)
                        BusHandler.getInstance().getBus().post(new PostInfoChangedEvent(String.valueOf(postObj.getPosition()), postObj.getPosition(), postObj.getPosition(), postObj));
                }
            });

        }
    }


    /**
     * The title font depends on the resolved language name. An empty or null title hides the view.
     */
    public void displayTitleView(String titleTxt, String languageName) {
        if (!TextUtils.isEmpty(titleTxt)) {
            TypefaceUtils.setFontSemiBold(questionTV, activity, languageName);
            questionTV.setText(titleTxt);
            questionTV.setVisibility(View.VISIBLE);
        } else {
            questionTV.setVisibility(View.GONE);
        }
    }

    private void setOnClickListeners(CommunityPost privatePostObj, int position) {
        Bundle args = new Bundle();
        args.putString("origin", pageName);

        // Opens the comments screen with news type id "99", the adapter position as a string and
        // the image option hidden. It uses request code 3, so the result arrives in the hosting
        // activity's onActivityResult.
        comment_layout.setOnClickListener(v -> {
            Intent intent = CommentsDisplayActivity.IntentBuilder.getBuilder()
                    .setNewsTypeId("99")
                    .setQuestionInfo(privatePostObj)
                    .setAdapterPos(String.valueOf(position))
                    .setQuestionId(privatePostObj.getPostId())
                    .setQuestionTitle(privatePostObj != null ? privatePostObj.getTitle() : "")
                    .hideImageOption(true)
                    .build(activity);
            intent.putExtra("origin_previous", pageName);
            activity.startActivityForResult(intent, 3);
            activity.overridePendingTransition(R.anim.new_pushup_in, R.anim.new_pushup_out);
        });

        post_share.setOnClickListener(v -> shareData());

        // The bottom sheet always gets position 0 and a detail-page flag of false. The activity
        // must be an AppCompatActivity, or the cast throws when clicked.
        moreOptions.setOnClickListener(v -> {
            CardBottomSheetDialogue cardBottomSheetDialogue = new CardBottomSheetDialogue(activity, privatePostObj, null, pageName, sourcePage, 0);
            cardBottomSheetDialogue.setPosition(0);
            cardBottomSheetDialogue.setDetailPageFlag(false);
            cardBottomSheetDialogue.show(((AppCompatActivity) activity).getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
        });
    }


    /**
     * Only posts with news type id "98" get a share flow. For other types the method just logs
     * "trk_share". The whole body sits in a try/catch that only prints exceptions, so a failure
     * inside it leaves no visible message.
     */
    private void shareData() {
        try {
            if (postObj != null && Util.isConnectedToNetwork(activity)) {
                if ("98".equalsIgnoreCase(postObj.getNewsTypeId())) {
                    // An .mp4 link starting with "/storage" is a local file, and the user only
                    // sees the post_uploaded message. A remote .mp4 must pass Utils.isPostApproved
                    // before ShareHelper shares it. Any other link opens ShareDialogFragment
                    // instead.
                    if (!TextUtils.isEmpty(postObj.getLink()) && postObj.getLink().endsWith(".mp4")) {
                        if (postObj.getLink().startsWith("/storage")) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.post_uploaded), Toast.LENGTH_SHORT).show();
                        } else {
                            if (!Utils.isPostApproved(postObj.getStatus())) {
                                Toast.makeText(activity, activity.getResources().getString(R.string.cant_share_post), Toast.LENGTH_SHORT).show();
                                // Returning here is the only path that skips the "trk_share"
                                // analytics event below.
                                return;
                            }
                            if (Util.isConnectedToNetwork(activity)) {
                                new ShareHelper().shareVideoLinkORMedia(activity, postObj, pageName);
                            } else {
                                Toast.makeText(activity, activity.getResources().getString(R.string.please_connect_to_network), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        DialogFragment shareDialog = new ShareDialogFragment("community", pageName, sourcePage);
                        // The dialog gets a full-screen, no-title theme. Its arguments carry the
                        // post id, the first medium image URL if any, the author name or "", the
                        // title and the PV link when present.
                        shareDialog.setStyle(android.R.style.Theme_Black_NoTitleBar, android.R.style.Theme_Black_NoTitleBar);
                        Bundle imageUrl = new Bundle();
                        imageUrl.putString("post.id", postObj.getPostId());
                        if (postObj.getImageUrlMedium() != null && postObj.getImageUrlMedium().size() > 0) {
                            imageUrl.putString("image.url", postObj.getImageUrlMedium().get(0));
                        }
                        imageUrl.putString("channel", postObj.getWho() != null ? postObj.getWho().getName() : "");
                        imageUrl.putString("title", postObj.getTitle());
                        if (postObj != null && !TextUtils.isEmpty(postObj.getPVLink())) {
                            imageUrl.putString("share.pvlink", postObj.getPVLink());
                        }
                        shareDialog.setArguments(imageUrl);

                        // ShareDialogFragment is used as an android.app.DialogFragment, so it goes
                        // through the framework fragment manager rather than the support one.
                        shareDialog.show(activity.getFragmentManager(), "share");

                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("post_id", postObj.getPostId());
                bundle.putString("origin", pageName);
                AnalyticsHelper.getInstance().logEvent("trk_share", bundle);
            } else {
                showToastMsg(activity.getResources().getString(R.string.please_connect_to_network));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showToastMsg(String msg) {
        ToastMaster.showToast(activity, msg, Toast.LENGTH_SHORT);
    }

    /**
     * Uses the first reaction of the post. If there is none, it adds one built by
     * createNewReaction before incrementing. It marks the user's reaction as "1", creating the You
     * object if needed, refreshes the buttons and counters, then sends the like to the server. The
     * local change stays even if the request fails.
     */
    private void incrementReactions() {
        Reaction reaction = Util.getFirstReaction(postObj.getReactions());
        if (reaction == null) {
            reaction = createNewReaction();
            postObj.addReaction(reaction);
        }
        reaction.increment();
        if (postObj.getYou() == null) {
            postObj.setYou(new You());
        }
        postObj.getYou().setReaction("1");
        updateReactionButton(true, reaction.getCount());
        updateStats();
        sendReactionRequest(getReactionPayload(postObj.getPostId(), postObj.getWho(), "1"), postObj.getNewsTypeId());
    }

    /**
     * Does nothing at all, not even a button change or request, unless a first reaction exists
     * with a count above 0. The user's reaction is set to null, and the payload is built with a
     * null type.
     */
    private void decrementReactions() {
        Reaction reaction = Util.getFirstReaction(postObj.getReactions());
        if (reaction != null && reaction.getCount() > 0) {
            reaction.decrement();
            if (postObj.getYou() == null) {
                postObj.setYou(new You());
            }
            postObj.getYou().setReaction(null);
            updateReactionButton(false, reaction.getCount());
            updateStats();
            sendReactionRequest(getReactionPayload(postObj.getPostId(), postObj.getWho(), null), postObj.getNewsTypeId());
        }
    }

    private Reaction createNewReaction() {
        return new Reaction(1, 0);
    }

    /**
     * Only the visibility of the two like buttons depends on isYouReacted. The count argument is
     * not used here, because the numbers come from updateStats.
     */
    private void updateReactionButton(boolean isYouReacted, int count) {
        if (isYouReacted) {
            likeStatus.setVisibility(View.GONE);
            likedStatus.setVisibility(View.VISIBLE);
        } else {
            likedStatus.setVisibility(View.GONE);
            likeStatus.setVisibility(View.VISIBLE);
        }
    }

    private void updateReactionButtonAndStats() {
        // The user counts as having reacted only when a You object exists and its reaction equals
        // "1" exactly. A missing reaction list gives a count of 0.
        boolean isYouReacted = postObj.getYou() != null && "1".equals(postObj.getYou().getReaction());
        Reaction reaction = Util.getFirstReaction(postObj.getReactions());
        int count = reaction != null ? reaction.getCount() : 0;
        updateReactionButton(isYouReacted, count);
        updateStats();
    }

    /**
     * Each of the three counters has its own try block, so a bad value breaks only that counter.
     * For example, answers "abc" throws NumberFormatException and shows "0", while likes and
     * shares still update. An empty string also shows "0".
     */
    private void updateStats() {
        try {
            String updatedReactionstr = Util.getDetailPageReactions(activity, postObj.getReactions(), postObj.getGenreId(),postObj.getNewsTypeId());
            if (!TextUtils.isEmpty(updatedReactionstr)) {
                likesCount.setText(updatedReactionstr);
            } else {
                likesCount.setText("0");
            }
        } catch (Exception e) {
            likesCount.setText("0");
            e.printStackTrace();
        }
        try {
            // Answers and shares arrive as strings, are parsed to int and are formatted by
            // Util.shortCount.
            if (!TextUtils.isEmpty(postObj.getAnswers())) {
                int answers = Integer.parseInt(postObj.getAnswers());
                answersCount.setText(Util.shortCount(answers));
            } else {
                answersCount.setText("0");
            }
        } catch (Exception e) {
            answersCount.setText("0");
            e.printStackTrace();
        }
        try {
            if (!TextUtils.isEmpty(postObj.getShares())) {
                int noOfShares = Integer.parseInt(postObj.getShares());
                postSharesCount.setText(Util.shortCount(noOfShares));
            } else {
                postSharesCount.setText("0");
            }
        } catch (Exception e) {
            postSharesCount.setText("0");
            e.printStackTrace();
        }
    }

    private void displayFollowButton(final CommunityPost postObj) {

        // Without an author the button is left as the previous binding set it, listener included.
        // An empty author id is passed to LabelHelper.isFollowing as null.
        if (postObj != null && postObj.getWho() != null) {
            String whoId = null;

            if (!TextUtils.isEmpty(postObj.getWho().getId())) {
                whoId = postObj.getWho().getId();
            }

            boolean isFollowed = LabelHelper.isFollowing(whoId, CommunityTypeEnum.MEMBER);

            updateFollowStatus(isFollowed);

            followButtonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both lines read the flag before updateFollowStatus flips it, so the API call
                    // and the UI agree. Swapping the two lines would send the opposite action to
                    // the server.
                    invokeFollowUnfollowApi(postObj.getWho(), !followButtonView.isActivated());
                    updateFollowStatus(!followButtonView.isActivated());
                }
            });
        }
    }

    private void displayPostType(final CommunityPost postObj, final String entityId) {
        if (postObj == null) {
            postTypeText.setVisibility(View.GONE);
            return;
        }

        final String postType = LabelHelper.getGenreName(String.valueOf(postObj.getGenreId()));

        if (TextUtils.isEmpty(postType)) {
            postTypeText.setVisibility(View.GONE);
        } else {
            postTypeText.setVisibility(View.VISIBLE);
            postTypeText.setText("#" + postType + "   ");
            postTypeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent m = new Intent(activity, CommunityGroupActivity.class);
                    m.putExtra("selected.group.id", String.valueOf(postObj.getGenreId()));
                    m.putExtra("selected.group.name", postType);
                    m.putExtra("source.page", sourcePage);
                    m.putExtra("origin_previous", pageName);
                    activity.startActivity(m);
                    if (!Util.isNotchDevice(activity)) {
                        activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                }
            });
        }
    }

    /**
     * Returns without a call when there is no author. Following shows a long toast and passes the
     * author's name, image URL and "1" to MemberUtils.follow. Unfollowing shows no toast.
     */
    private void invokeFollowUnfollowApi(Who who, boolean status) {
        if (who == null) {
            return;
        }

        if (status) {
            Toast.makeText(activity, R.string.follow_user, Toast.LENGTH_LONG).show();
            MemberUtils.follow(who.getId(), CommunityTypeEnum.MEMBER, who.getName(), who.getImageUrl(), "1", pageName);
        } else {
            MemberUtils.unfollow(who.getId(), CommunityTypeEnum.MEMBER, pageName);
        }
    }

    /**
     * Old chips are removed first, so a rebind never stacks chips.
     */
    private void displayTags(final CommunityPost communityPost) {
        tagsLayout.removeAllViews();

        List<TagModel> tags = new ArrayList<>();
        if(!CollectionUtils.isEmpty(communityPost.getTags())) {
            int count = 0;
            // count grows for every tag examined, including skipped ones, so
            // Util.getNumTagsToDisplay() caps how many tags are inspected, not how many are kept.
            // With a limit of 3 and tags [A, invalid, B, C], only A and B are shown. Tags need
            // both an id and a label name, and duplicates are dropped through List.contains, which
            // uses TagModel.equals.
            for (final TagModel tagModel : communityPost.getTags()) {
                if (!TextUtils.isEmpty(tagModel.getId()) && !TextUtils.isEmpty(tagModel.getLabelName())) {
                    if (!tags.contains(tagModel))
                        tags.add(tagModel);
                }
                count = count + 1;
                if (count >= Util.getNumTagsToDisplay()) {
                    break;
                }
            }
        }

        String postType = LabelHelper.getGenreName(String.valueOf(communityPost.getGenreId()));
        // The scroll view and layout are hidden only when there are no valid tags and no genre
        // name.
        if(CollectionUtils.isEmpty(tags) && TextUtils.isEmpty(postType)){
            tagsScrollView.setVisibility(View.GONE);
            tagsLayout.setVisibility(View.GONE);
        } else {

            // The genre chip comes first and opens CommunityGroupActivity with the genre id and
            // name. The slide transition is skipped on notch devices.
            if (!TextUtils.isEmpty(postType)) {
                // Inflating with a null parent means the root layout params from tag_text_item are
                // not applied when the chip is added.
                View tagTextItemView = LayoutInflater.from(activity).inflate(R.layout.tag_text_item, null);
                LinearLayout tagTextLayout = (LinearLayout) tagTextItemView.findViewById(R.id.tag_text_layout);
                TextView textView = (TextView) tagTextItemView.findViewById(R.id.locationName);
                textView.setText(postType);
                tagTextLayout.setVisibility(View.VISIBLE);
                tagTextItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent m = new Intent(activity, CommunityGroupActivity.class);
                        m.putExtra("selected.group.id", String.valueOf(communityPost.getGenreId()));
                        m.putExtra("selected.group.name", postType);
                        m.putExtra("source.page", sourcePage);
                        m.putExtra("origin_previous", pageName);
                        activity.startActivity(m);
                        if (!Util.isNotchDevice(activity)) {
                            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    }
                });
                tagsLayout.addView(tagTextItemView);
            }

            if (!CollectionUtils.isEmpty(tags)) {
                // Each tag chip opens TagActivity with the tag id and label, with the same
                // transition rule as the genre chip.
                for (final TagModel model : tags) {
                    View tagTextItemView = LayoutInflater.from(activity).inflate(R.layout.tag_text_item, null);
                    LinearLayout tagTextLayout = (LinearLayout) tagTextItemView.findViewById(R.id.tag_text_layout);
                    TextView textView = (TextView) tagTextItemView.findViewById(R.id.locationName);
                    textView.setText(model.getLabelName());
                    tagTextLayout.setVisibility(View.VISIBLE);
                    tagTextItemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (model != null) {
                                Intent intent = new Intent(activity, TagActivity.class);
                                if (!TextUtils.isEmpty(model.getId())) {
                                    intent.putExtra("tag.id", model.getId());
                                    intent.putExtra("key.title", model.getLabelName());
                                    intent.putExtra("source.page", pageName);
                                    intent.putExtra("origin_previous", pageName);

                                    activity.startActivity(intent);
                                    if (!Util.isNotchDevice(activity)) {
                                        activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                                    }
                                }
                            }
                        }
                    });
                    tagsLayout.addView(tagTextItemView);
                }
            }
            tagsScrollView.setVisibility(View.VISIBLE);
            tagsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null post or one with an empty id returns early, leaving the icon and listener from any
     * previous binding in place.
     */
    private void displaySaveButton(final CommunityPost data) {
        if (data == null || TextUtils.isEmpty(data.getPostId())) {
            return;
        }

        isSaved = detailedDBProvider.isPostSavedInPocket(data.getPostId());
        updateSaveToPocketStatus(isSaved);

        savePost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with the follow button, both calls use the pre-toggle activated flag, so
                // storage and icon change in step.
                saveAndRemovePost(data, !savePost.isActivated());
                updateSaveToPocketStatus(!savePost.isActivated());
            }
        });
    }

    /**
     * Saving stores the whole post keyed by its id, and removing deletes by id. Each is followed
     * by the matching Utils call with the activity.
     */
    private void saveAndRemovePost(CommunityPost data, boolean status) {
        if (data == null) {
            return;
        }

        if (status) {
            detailedDBProvider.storePocketsData(data.getPostId(), data);
            Utils.saveToPocket(activity);
        } else {
            detailedDBProvider.deletePocketsData(data.getPostId());
            Utils.removeFromPOcket(activity);
        }
    }

    /**
     * A night mode value of 0 selects the day drawables; any other value selects the night ones.
     */
    private void updateSaveToPocketStatus(boolean isSaved) {
        if (isSaved) {
            savePost.setActivated(true);
            if (CountrySharedPreference.getInstance().getNightMode() == 0)
                savePost.setImageResource(R.drawable.ic_detail_saved);
            else
                savePost.setImageResource(R.drawable.ic_detail_saved_night);
        } else {
            savePost.setActivated(false);
            if (CountrySharedPreference.getInstance().getNightMode() == 0)
                savePost.setImageResource(R.drawable.ic_detail_save);
            else
                savePost.setImageResource(R.drawable.ic_save_bt_night);
        }
    }

    /**
     * Besides setting the activated flag, text and colour, this posts FollowEventChanged or
     * UnFollowEventChanged whenever postObj's position is not -1. That also happens during the
     * initial display from displayFollowButton, not only on clicks. postObj must be non-null here.
     */
    public void updateFollowStatus(boolean status) {
        if (status) {
            followButtonView.setActivated(true);
            followButtonView.setText(R.string.unfollow);
            followButtonView.setTextColor(activity.getResources().getColor(R.color.white));
            if (postObj.getPosition() != -1)
                BusHandler.getInstance().getBus().post(new FollowEventChanged(true, postObj.getPosition()));
        } else {
            followButtonView.setActivated(false);
            followButtonView.setText(R.string.channelfollow);
            followButtonView.setTextColor(Color.parseColor("#1DA1F2"));
            if (postObj.getPosition() != -1)
                BusHandler.getInstance().getBus().post(new UnFollowEventChanged(true, postObj.getPosition()));
        }
    }

    /**
     * Loads R.anim.view_animation afresh on each call and does nothing when the activity or view
     * is missing. stopAnimatingShareIcon clears it.
     */
    public void startAnimatingShareIcon() {
        if (activity != null && post_share != null) {
            Animation shake = AnimationUtils.loadAnimation(activity, R.anim.view_animation);
            post_share.startAnimation(shake);
        }
    }

    public void stopAnimatingShareIcon() {
        if (post_share != null) {
            post_share.clearAnimation();
        }
    }

    private void displayShareIcon() {
        // When Util.appInstalledOrNot finds the "com.whatsapp" package, the ic_whatsapp drawables
        // are used; otherwise the generic share icons are. Day or night follows the same night
        // mode rule as the save icon.
        if (Util.appInstalledOrNot("com.whatsapp", activity)) {
            if (CountrySharedPreference.getInstance().getNightMode() == 0)
                post_share.setImageResource(R.drawable.ic_whatsapp_day);
            else
                post_share.setImageResource(R.drawable.ic_whatsapp_night);
        } else {
            if (CountrySharedPreference.getInstance().getNightMode() == 0)
                post_share.setImageResource(R.drawable.ic_detail_share);
            else
                post_share.setImageResource(R.drawable.ic_detail_share_night);
        }
    }

    private void displayBanner() {
        // Only the first item of the stored card explore list is shown. A missing list, an empty
        // list or a null first item hides the banner layout.
        CardExploreList cardExploreList = CountrySharedPreference.getInstance().getCardExploreList();
        if (cardExploreList != null && !CollectionUtils.isEmpty(cardExploreList.getList())) {
            final CardExploreItem cardExploreItemObject = cardExploreList.getList().get(0);
            if (cardExploreItemObject != null) {
                spaceRedirectionBannerLayout.setVisibility(View.VISIBLE);
                String imageUrl = cardExploreItemObject.getImageUrl();
                // The banner height is the larger of the default banner height and the height
                // taken from the image URL. For example, a default of 150 and a URL height of 200
                // gives 200; a URL height of 90 gives 150.
                int heightOfImage = (int) Utils.extractHeightFromUrlForBanner(imageUrl);
                int roundHeight = 0;
                int defaultAdHeightPixels = (int) DisplayUtils.getInstance().getDefBannerAdImageHeight();
                roundHeight = (int) Math.ceil(defaultAdHeightPixels);
                heightOfImage = Math.max(roundHeight, heightOfImage);
                bannerImage.getLayoutParams().height = heightOfImage;
                if (Utils.isValidContextForGlide(activity)) {
                    Glide.with(activity)
                            .load(imageUrl)
                            .placeholder(R.drawable.grad_pink_orange_90)
                            .error(R.drawable.grad_pink_orange_90)
                            .into(bannerImage);
                }
                // The click builds a Navigator from the item's activity, title, params, web URL
                // and API fields, with "card_banner" and "explore" as fixed arguments, and
                // navigates.
                bannerImage.setOnClickListener(v -> new Navigator(activity,
                        cardExploreItemObject.getActivity(),
                        cardExploreItemObject.getTitle(),
                        cardExploreItemObject.getActivityParams(),
                        cardExploreItemObject.getWebUrl(),
                        cardExploreItemObject.getActivityAPIUrl(),
                        cardExploreItemObject.getActivityAPIParams(), "card_banner", null, cardExploreItemObject.getImageUrl(), "explore", null, pageName
                ).navigate());
            } else {
                spaceRedirectionBannerLayout.setVisibility(View.GONE);
            }
        } else {
            spaceRedirectionBannerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void fireViewDetached(long visibleDuration) {
    }

    /**
     * Returns the inherited postObj, which the reaction and follow code here mutates in place.
     */
    public CommunityPost getPost() {
        return postObj;
    }

    /**
     * Method to get the payload object for reactions
     */
    public JSONObject getReactionPayload(String postId, Who who, String type) {
        // Member fields are added only when a profile is stored, and postOwnerId only when the
        // author has a non-empty id. A JSONException is printed and the payload built so far is
        // returned. With org.json, putting a null type removes the key, so an unlike payload has
        // no "type".
        JSONObject payload = new JSONObject();
        try {
            Member member = UserSharedPref.getInstance().getMemberProfile();
            payload.put("postId", postId);
            payload.put("type", type); // type 1 for like
            if (member != null) {
                payload.put("reactedUserId", member.getId());
                payload.put("anonymous", member.isAnonymous());
                if (!TextUtils.isEmpty(member.getName()))
                    payload.put("reactedUserName", member.getName());
            }
            if (who != null && !TextUtils.isEmpty(who.getId())) {
                payload.put("postOwnerId", who.getId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payload;
    }

    public void sendReactionRequest(JSONObject payload, String newsTypeId) {
        String bUrl = "https://api.newsportal.example/pvrest-2/restapi/vposts/";
        // The URL is the base path plus "react?", the default query params and the news type id,
        // with the API key appended last by Util.appendApiKey.
        String url = "react?" + Util.getDefaultParamsOld() + "&newstypeid=" + newsTypeId;
        String strUrl = bUrl + url;
        strUrl = Util.appendApiKey(strUrl);

        // Both listeners are empty, so the POST is fire-and-forget: neither success nor failure
        // changes the UI, and the optimistic local count is never rolled back.
        VolleyJsonObjectRequest jsonObjReq = new VolleyJsonObjectRequest(Request.Method.POST,
                strUrl, payload,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        jsonObjReq.fire();
    }
}
