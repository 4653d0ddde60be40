/*
 * Binds one community issue post into a feed card: author, published info, category title, a
 * marker icon drawn for the category, an optional image, the reaction buttons and stats line, and
 * a distance label. bindIsssueViewHolder does the whole bind after PostViewHolder.bind and stores
 * postObj, which the reaction, stats and click handlers read later. Tapping like or liked changes
 * the post's first Reaction and its You object in place, refreshes the views, then posts the
 * change to the server without waiting for a reply. MyTask computes the distance off the main
 * thread, and pendingDistanceParams lets only the newest computation for this holder reach the
 * screen.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.community.answer.CommentPostActivity;
import com.sylalix.mobile.community.group.CommunityGroupActivity;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.Reaction;
import com.sylalix.mobile.community.model.Who;
import com.sylalix.mobile.community.model.You;
import com.sylalix.mobile.community.util.CardBottomSheetDialogue;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.home.views.main.viewholders.other.PostViewHolder;
import com.sylalix.mobile.location.LocationResults;
import com.sylalix.mobile.map.NewsMapActivity;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.other.ShareDialogFragment;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.ToastMaster;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MapPointViewHolder extends PostViewHolder {

    private static final String TAG = MapPointViewHolder.class.getSimpleName();

    /**
     * Tapping this opens NewsMapActivity at the post's location and then finishes the current
     * activity.
     */
    @BindView(R.id.newsMapRedirect)
    LinearLayout newsMapLinearLayout;

    @BindView(R.id.community_question_header)
    RelativeLayout communityHeaderItemView;

    @BindView(R.id.custom_header_item_view)
    RelativeLayout customHeaderItemView;

    @BindView(R.id.header_layout_custom)
    TextView headerTextview;

    @BindView(R.id.location_name)
    TextView locationTextView;

    /**
     * Shows the marker bitmap composed during bind. It opens the map on tap only when the post has
     * an author.
     */
    @BindView(R.id.marker_imageview)
    ImageView markerImageView;

    @BindView(R.id.questionLayout)
    LinearLayout questionLayout;

    @BindView(R.id.title)
    TextView titleTextView;

    @BindView(R.id.tv_issue_detail)
    TextView issueDetails;

    @BindView(R.id.txtTime)
    TextView txtTime;

    @BindView(R.id.important)
    TextView importantTextView;

    @BindView(R.id.dummy_view_custom)
    View headerView;

    /**
     * Shows time, location and second label joined with a bullet, and is hidden when the joined
     * text is empty. Tapping it opens the post's group.
     */
    @BindView(R.id.published_time_info)
    public TextView publishedInfoTextView;

    @BindView(R.id.author_designation)
    public TextView authorDesignationTextView;

    @BindView(R.id.author_imageview)
    public ImageView authorImageView;

    /**
     * Only one of likedStatus and likeStatus is visible at a time; updateReactionButton picks
     * which. likedStatus is shown after the viewer has reacted, and tapping it removes the
     * reaction.
     */
    @BindView(R.id.liked_status)
    public TextView likedStatus;

    @BindView(R.id.answers_info)
    public TextView answersInfoTextView;

    @BindView(R.id.like_post)
    public TextView likeStatus;

    @BindView(R.id.post_shareing)
    public TextView post_share;

    @BindView(R.id.author_name)
    public TextView authorTextView;

    /**
     * Shows the views, reactions and comments summary built by updateStats, and is hidden when
     * that summary is empty.
     */
    @BindView(R.id.likes_comments_txt)
    TextView likes_comments_text_view;

    @BindView(R.id.text_distance)
    TextView textDistanceView;

    /**
     * Distance label filled by MyTask. Every displayDirections call hides it first, so a recycled
     * card never shows the previous post's distance.
     */
    @BindView(R.id.distance_text_view)
    TextView textDistance;

    @BindView(R.id.more_options)
    public ImageButton moreOptionsImageButton;

    @BindView(R.id.image)
    ImageView imv;
    @BindView(R.id.image_attachment)
    LinearLayout imageAttacthment;

    /**
     * Used for resources, Glide loads, intents, toasts and fragment managers in every handler
     * below.
     */
    private Activity activity;
    /**
     * The holder passed to bindIsssueViewHolder. Author, info and button views are reached through
     * it, while other views use this holder's own fields.
     */
    private MapPointViewHolder viewHolder;
    /**
     * The Params of the most recent distance request, or null when none is pending. onPostExecute
     * compares by identity, so a result from an earlier bind of this recycled holder is dropped.
     */
    private Params pendingDistanceParams;

    /**
     * May be null; the item click checks it before calling. It is also handed to the options
     * bottom sheet.
     */
    private final OnNewsItemClickListener newsItemClickListener;
    private final String screenLocation;

    /**
     * ButterKnife.bind must run before any bound view field is used. pageName and sourcePage are
     * not declared in this class; they are set here and read later by click handlers, intents and
     * analytics.
     */
    public MapPointViewHolder(View convertView,
                              final Activity activity, String pageName,
                              String sourcePage, OnNewsItemClickListener newsItemClickListener,
                              String screenLocation, List<String> localImagesUri) {
        super(convertView);
        ButterKnife.bind(this, convertView);
        this.activity = activity;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
        this.newsItemClickListener = newsItemClickListener;
        this.screenLocation = screenLocation;
    }

    /**
     * Used when the post has no reaction yet. incrementReactions adds it to the post before
     * incrementing it.
     */
    private Reaction createNewReaction() {
        return new Reaction(1, 0);
    }

    /**
     * Undoes the viewer's reaction locally, then tells the server. It does nothing when there is
     * no first reaction or its count is already 0, so no request is sent in that case.
     */
    private void decrementReactions() {
        Reaction reaction = null;
        reaction = Util.getFirstReaction(postObj.getReactions());
        if (null != reaction && reaction.getCount() > 0) {
            reaction.decrement();
            if (null == postObj.getYou()) {
                postObj.setYou(new You());
            }
            // Clearing the viewer's reaction makes updateReactionButtonAndStats show the like
            // button on the next bind.
            postObj.getYou().setReaction(null);
            updateReactionButton(false, reaction.getCount());
            updateStats();
            // The type is null here. org.json's put removes the key for a null value, so the
            // un-react payload carries no "type" field.
            sendReactionRequest(getReactionPayload(postObj.getPostId(), postObj.getWho(), null), postObj.getNewsTypeId());
        }
    }

    /**
     * Builds the react request body. postId and type are always attempted; the reacting member's
     * id, anonymity and non-empty name are added only when a profile exists; the owner id is added
     * only when it is non-empty.
     */
    private JSONObject getReactionPayload(String postId, Who postOwner, String reaction) {

        JSONObject jsonObject = new JSONObject();
        try {
            Member member = UserSharedPref.getInstance().getMemberProfile();
            jsonObject.put("postId", postId);
            jsonObject.put("type", reaction);
            if (null != member) {
                jsonObject.put("reactedUserId", member.getId());
                jsonObject.put("anonymous", member.isAnonymous());
                if (!TextUtils.isEmpty(member.getName())) {
                    jsonObject.put("reactedUserName", member.getName());
                }
            }
            if (null != postOwner && !TextUtils.isEmpty(postOwner.getId())) {
                jsonObject.put("postOwnerId", postOwner.getId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Adds the viewer's reaction locally and then sends it. A missing reaction is created first,
     * so increment always has a target. The count grows on every call; nothing here prevents a
     * second increment.
     */
    private void incrementReactions() {
        Reaction reaction = null;
        reaction = Util.getFirstReaction(postObj.getReactions());
        if (null == reaction) {
            reaction = createNewReaction();
            postObj.addReaction(reaction);
        }
        reaction.increment();
        if (null == postObj.getYou()) {
            postObj.setYou(new You());
        }
        // Storing "1" as the viewer's reaction is what updateReactionButtonAndStats later checks
        // to decide the post counts as voted.
        postObj.getYou().setReaction("1");
        updateReactionButton(true, reaction.getCount());
        updateStats();

        sendReactionRequest(getReactionPayload(postObj.getPostId(), postObj.getWho(), "1"), postObj.getNewsTypeId());
    }

    /**
     * Sends the request and ignores the result. Both listeners are empty, so local counts changed
     * before the call stay as they are whether the server succeeds or fails.
     */
    private void sendReactionRequest(JSONObject jsonObject, String newsTypeId) {
        StringBuilder url = new StringBuilder("https://api.feedhost.example/pvrest-2/restapi/vposts/react?");
        // The default parameters come first, then newstypeid, and the API key is appended to the
        // finished string by Util.appendApiKey.
        url.append(Util.getDefaultParamsOld()).append("&newstypeid=").append(newsTypeId);
        String requestUrl = Util.appendApiKey(url.toString());

        Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Do nothing
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        };
        VolleyJsonObjectRequest request = new VolleyJsonObjectRequest(Request.Method.POST, requestUrl,
                jsonObject, listener, errorListener);
        request.fire();
    }

    private void showToastMsg(String message) {
        ToastMaster.showToast(activity, message, Toast.LENGTH_SHORT);
    }

    /**
     * Swaps visibility between likeStatus and likedStatus. Exactly one ends up VISIBLE and the
     * other GONE.
     */
    private void updateReactionButton(boolean isVoted, int votesCount) {
        if (isVoted) {
            likeStatus.setVisibility(View.GONE);
            likedStatus.setVisibility(View.VISIBLE);
        } else {
            likedStatus.setVisibility(View.GONE);
            likeStatus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Derives the button state from the post rather than from a click. It is used on bind, so a
     * recycled card reflects this post's stored reaction.
     */
    private void updateReactionButtonAndStats() {
        // The post counts as voted only when You exists and its reaction equals "1", the value
        // written by incrementReactions.
        boolean isVoted = null != postObj.getYou() && "1".equals(postObj.getYou().getReaction());
        Reaction reaction = Util.getFirstReaction(postObj.getReactions());
        updateReactionButton(isVoted, (null != reaction) ? reaction.getCount() : 0);
        updateStats();
    }

    /**
     * Rebuilds the stats line from the post's current views, reactions and answers. It is called
     * after every local reaction change, so the counts update at once.
     */
    private void updateStats() {
        String views = Util.getTotalViewsCount(postObj.getViews(), activity);
        String reactions = Util.getReactions(activity, postObj.getReactions(), postObj.getGenreId(), postObj.getNewsTypeId());
        String comments = Util.getCommentsText(postObj.getAnswers(), activity);
        String text = Util.getDelimitedString(new String[]{views, reactions, comments}, ", ");

        // When all three parts produce no text, the row is hidden instead of showing an empty
        // line.
        if (TextUtils.isEmpty(text)) {
            likes_comments_text_view.setVisibility(View.GONE);
        } else {
            likes_comments_text_view.setText(text);
            likes_comments_text_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds all views for one post. Because holders are recycled, every view that depends on the
     * post is reset or set on each call, and every click listener is replaced so handlers capture
     * this post and position.
     */
    public void bindIsssueViewHolder(final Activity activity, final CommunityPost postObj, MapPointViewHolder viewHolder, final int position,
                                     int fontSizeComment, int dateSize, Map<String, String> apiStatsParams) {
        // Runs the base bind first; the fields set below then override anything shared for this
        // card type.
        super.bind(activity, postObj, position, apiStatsParams);

        // Attachments and the share button are cleared on each bind. The share listener is still
        // set later, but the button stays GONE here.
        customHeaderItemView.setVisibility(View.VISIBLE);
        imageAttacthment.removeAllViews();
        imageAttacthment.setVisibility(View.GONE);
        post_share.setVisibility(View.GONE);

        this.postObj = postObj;
        this.viewHolder = viewHolder;

        // Cleared first because the author block below sets text only when the values exist.
        // Without this, a recycled card would keep the previous author.
        viewHolder.authorTextView.setText("");
        viewHolder.authorDesignationTextView.setText("");


        // The resolved language id picks the font for the issue details text.
        String actualId = Util.resolveLanguageId(String.valueOf(postObj.getLanguageId()), String.valueOf(postObj.getActualLanguageId()));

        TypefaceUtils.adjustFontViews(new TextView[]{issueDetails}, actualId);

        questionLayout.setVisibility(View.GONE);
        // Default image set before the author checks, so a post without an author shows the
        // default instead of a recycled picture.
        viewHolder.authorImageView.setImageResource(R.drawable.default_profile_image);

        //author info

        if (null != postObj.getWho()) {
            if (!TextUtils.isEmpty(postObj.getWho().getName())) {
                String who_name = postObj.getWho().getName();
                // Only the first character is upper-cased, for example "editor" becomes "Editor".
                // The rest of the name is left as is.
                who_name = Character.toUpperCase(who_name.charAt(0)) + who_name.substring(1);

                viewHolder.authorTextView.setText(who_name);

                viewHolder.authorTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.startUserActivity(activity, postObj, pageName);
                    }
                });
            }

            // Anonymous authors get the anonymous image and no role or photo load. Others get
            // their role, when set, and a Glide load with the default image as placeholder and
            // fallback.
            if (!postObj.getWho().isAnonymous()) {
                if (!TextUtils.isEmpty(postObj.getWho().getRole())) {
                    viewHolder.authorDesignationTextView.setText(postObj.getWho().getRole());
                    viewHolder.authorDesignationTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Utils.startUserActivity(activity, postObj, pageName);
                        }
                    });
                }

                // Glide is skipped when the activity is not a valid context for it, and the
                // default image set earlier remains.
                if (Utils.isValidContextForGlide(activity)) {
                    Glide.with(activity).load(postObj.getWho().getImageUrl()).placeholder(R.drawable.default_profile_image).error(R.drawable.default_profile_image).into(viewHolder.authorImageView);
                }

            } else {
                viewHolder.authorImageView.setImageResource(R.drawable.img_anonymous_profile_small);

            }

            viewHolder.authorImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.startUserActivity(activity, postObj, pageName);
                }
            });
        }


        // location|date
        String location = "";
        if (null != postObj.getLocation()) {
            location = postObj.getLocation().getName();
        }

        // Joins up to three parts with a spaced bullet: the relative publish time unless the post
        // hides time, the location name, and label2.
        String str = Util.getDelimitedString(new String[]{(postObj.isHideTime() ? ""
                        : Util.twoDatesBetweenTime(postObj.getPublishedDate(), activity)), location,
                TextUtils.isEmpty(postObj.getLabel2()) ? "" : postObj.getLabel2()}, " " + activity.getString(R.string.bullet) + " ");
        viewHolder.publishedInfoTextView.setText(str);
        // Visibility is decided from the text actually set, so an empty result hides the row.
        viewHolder.publishedInfoTextView.setVisibility(TextUtils.isEmpty(viewHolder.publishedInfoTextView.getText()) ? View.GONE : View.VISIBLE);
        viewHolder.publishedInfoTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the post's group by genre id, passing the source and origin pages.
                Intent intent = new Intent(activity, CommunityGroupActivity.class);
                intent.putExtra("selected.group.id", String.valueOf(postObj.getGenreId()));
                intent.putExtra("source.page", sourcePage);
                intent.putExtra("origin_previous", pageName);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

            }
        });

        newsMapLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts without a location ignore the tap, so no map screen opens with empty
                // coordinates.
                if (null == postObj.getLocation()) {
                    return;
                }

                CommunityLocation communityLocation = new CommunityLocation();
                communityLocation.setLatitude(String.valueOf(postObj.getLocation().getLatitude()));
                communityLocation.setLongitude(String.valueOf(postObj.getLocation().getLongitude()));
                communityLocation.setName(postObj.getLocation().getName());

                Intent intent = new Intent(activity, NewsMapActivity.class);
                intent.putExtra("community.location.object", communityLocation);
                intent.putExtra("origin_previous", pageName);
                activity.startActivity(intent);
                // The custom transition is applied only when the device is not reported as a notch
                // device.
                if (!Util.isNotchDevice(activity)) {
                    activity.overridePendingTransition(R.anim.activity_open_translate,
                            R.anim.activity_close_scale);
                }
                // The current activity is finished after starting the map, so back navigation does
                // not return to this list.
                activity.finish();
            }
        });

        // The marker opens the same map as the layout above, but only for posts with an author.
        if (null != postObj.getWho()) {
            viewHolder.markerImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null == postObj.getLocation()) {
                        return;
                    }

                    CommunityLocation communityLocation = new CommunityLocation();
                    communityLocation.setLatitude(String.valueOf(postObj.getLocation().getLatitude()));
                    communityLocation.setLongitude(String.valueOf(postObj.getLocation().getLongitude()));
                    communityLocation.setName(postObj.getLocation().getName());

                    Intent intent = new Intent(activity, NewsMapActivity.class);
                    intent.putExtra("community.location.object", communityLocation);
                    intent.putExtra("origin_previous", pageName);
                    activity.startActivity(intent);
                    if (!Util.isNotchDevice(activity)) {
                        activity.overridePendingTransition(R.anim.activity_open_translate,
                                R.anim.activity_close_scale);
                    }
                    activity.finish();
                }
            });
        } else {
            // The listener is cleared for posts without an author, so a recycled marker does not
            // keep the previous post's handler.
            viewHolder.markerImageView.setOnClickListener(null);
        }
        // header

        if (!TextUtils.isEmpty(postObj.getLabel())) {
            // The header text and its divider view are shown together, and both only when the
            // label is non-empty.
            headerTextview.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);
            headerTextview.setText(postObj.getLabel());
        } else {
            headerTextview.setVisibility(View.GONE);
            headerView.setVisibility(View.GONE);
        }


        //reactions

        displayReaction();

        // Direction Icon

        displayDirections(postObj);


        // The location text is cleared rather than left alone when there is no name, because the
        // view is recycled.
        if (!(postObj.getLocation() == null) && !(TextUtils.isEmpty(postObj.getLocation().getName()))) {
            locationTextView.setText(postObj.getLocation().getName());
        } else {
            locationTextView.setText("");
        }

        // issues

        String categoryName = LabelHelper.getLevel2GenreName(String.valueOf(postObj.getCategoryId()));
        String categoryId = String.valueOf(postObj.getCategoryId());
        // Letter drawn on the marker: the first character of the issue name for this category, or
        // "O" when the lookup gives nothing.
        String alphabet = "O";
        if (!TextUtils.isEmpty(categoryId)) {
            String issu = LabelHelper.getIssueNameForId(categoryId);
            if (!TextUtils.isEmpty(issu)) {
                alphabet = String.valueOf(issu.charAt(0));
            } else {
                alphabet = "O";
            }
        }

        // The title is hidden only when categoryName is null. An empty but non-null name is still
        // set and the view shown.
        if (TextUtils.isEmpty(categoryName) && categoryName == null) {
            titleTextView.setText("");
            titleTextView.setVisibility(View.GONE);
        } else {
            titleTextView.setText(categoryName);
            titleTextView.setVisibility(View.VISIBLE);
        }

        // Same pattern for the issue text: it is hidden only when the title is null.
        if (TextUtils.isEmpty(postObj.getTitle()) && postObj.getTitle() == null) {
            issueDetails.setText("");
            issueDetails.setVisibility(View.GONE);
        } else {
            issueDetails.setText(postObj.getTitle());
            issueDetails.setVisibility(View.VISIBLE);
        }

        int imageID = -1;

        // Maps the category id string to its marker drawable. Any id not listed, including ids
        // beyond these cases, falls to the default marker.
        switch (categoryId) {
            case "1":
                imageID = R.drawable.marker_health_large;
                break;
            case "2":
                imageID = R.drawable.marker_agriculture_large;
                break;
            case "3":
                imageID = R.drawable.marker_education_large;
                break;
            case "4":
                imageID = R.drawable.marker_water_large;
                break;
            case "5":
                imageID = R.drawable.marker_road_transport_large;
                break;
            case "6":
                imageID = R.drawable.marker_food_large;
                break;
            case "7":
                imageID = R.drawable.marker_crime_large;
                break;
            case "8":
                imageID = R.drawable.marker_govt_policies_large;
                break;
            case "9":
                imageID = R.drawable.marker_employment_large;
                break;
            case "10":
                imageID = R.drawable.marker_electricity_large;
                break;
            case "11":
                imageID = R.drawable.marker_traffic_large;
                break;
            case "12":
                imageID = R.drawable.marker_accident_large;
                break;
            case "30":
                imageID = R.drawable.ic_crn_marker_virus_suspected;
                break;
            case "31":
                imageID = R.drawable.ic_crn_marker_virus_confirmed;
                break;
            case "32":
                imageID = R.drawable.ic_crn_marker_hospitals;
                break;
            case "33":
                imageID = R.drawable.ic_crn_marker_masks;
                break;
            case "34":
                imageID = R.drawable.ic_crn_marker_sanitizers;
                break;
            case "35":
                imageID = R.drawable.ic_crn_marker_foriegner_located;
                break;
            default:
                imageID = R.drawable.marker_default_issue_large;
        }

        // Draw the category marker, with the issue's first letter centred on it when required
        Bitmap bm = BitmapFactory.decodeResource(activity.getResources(), imageID);
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        // A Canvas needs a mutable bitmap, so the decoded marker is drawn onto a new ARGB_8888
        // bitmap of the same size.
        Bitmap b = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), config);
        Canvas canvas = new Canvas(b);
        Paint p = new Paint();
        // The paint is used both to copy the marker and to draw the letter. Text is centred
        // horizontally by the CENTER alignment.
        p.setTextSize(30);
        p.setTextAlign(Paint.Align.CENTER);
        p.setColor(Color.WHITE);
        p.setTypeface(TypefaceUtils.getFontSemiBold(activity, "1"));
        canvas.drawBitmap(bm, 0, 0, p);
        if (Util.isTextRequiredForCategory(categoryId)) {
            // The baseline is moved down by half the glyph height so the letter centres
            // vertically. For example, ascent -28 and descent 7 give (7 - 28) / 2 = -10.5, so the
            // baseline sits at height/2 + 10.5.
            canvas.drawText(alphabet, bm.getWidth() / 2, bm.getHeight() / 2 - ((p.descent() + p.ascent()) / 2), p);
        }

        markerImageView.setImageBitmap(b);


        // The post image is shown only when a URL exists; otherwise the view is hidden so recycled
        // images do not appear.
        if (!TextUtils.isEmpty(postObj.getImageUrl())) {
            imv.setVisibility(View.VISIBLE);
            if (Utils.isValidContextForGlide(activity)) {
                Glide.with(activity)
                        .load(postObj.getImageUrl())
                        .placeholder(R.drawable.placeholder_community_cards)
                        .error(R.drawable.placeholder_community_cards)
                        .into(imv);
            }
        } else {
            imv.setVisibility(View.GONE);
        }

        // The importance badge follows Util.isImportant for this post on every bind.
        viewHolder.importantTextView.setVisibility(Util.isImportant(postObj) ? View.VISIBLE : View.GONE);

        viewHolder.answersInfoTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the comment screen for this post with a fixed news type id and redirect
                // screen, and with image attachment hidden.
                Intent intent = CommentPostActivity.IntentBuilder.getBuilder()
                        .setNewsTypeId("95").setRedirectScreen("screen.news.detail")
                        .setQuestionInfo(postObj).setQuestionId(postObj.getPostId())
                        .setQuestionTitle(postObj.getTitle()).hideImageOption(true).build(activity);
                intent.putExtra("origin_previous", pageName);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.new_pushup_in, R.anim.new_pushup_out);
            }
        });

        viewHolder.post_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Sharing needs a network connection and an approved post; each missing
                    // condition shows its own toast. Any exception while building the dialog is
                    // logged and the tap does nothing further.
                    if (Util.isConnectedToNetwork(activity)) {
                        if (Utils.isPostApproved(postObj.getStatus())) {
                            // Show the share dialog
                            DialogFragment dialogFragment = new ShareDialogFragment("community",
                                    pageName, pageName);
                            dialogFragment.setStyle(android.R.style.Theme_Black_NoTitleBar, android.R.style.Theme_Black_NoTitleBar);
                            // Send data to dialog fragment
                            Bundle args = new Bundle();
                            args.putString("post.id", postObj.getPostId());
                            // The first medium image URL is passed only when the list is
                            // non-empty.
                            if (postObj.getImageUrlMedium() != null && postObj.getImageUrlMedium().size() > 0) {
                                args.putString("image.url", postObj.getImageUrlMedium().get(0));
                            }
                            args.putString("channel", postObj.getWho().getName());
                            args.putString("title", postObj.getTitle());
                            if (postObj != null && !TextUtils.isEmpty(postObj.getPVLink()))
                                args.putString("share.pvlink", postObj.getPVLink());
                            dialogFragment.setArguments(args);
                            dialogFragment.show(activity.getFragmentManager(), "share");
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.cant_share_post), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        showToastMsg(activity.getResources().getString(R.string.please_connect_to_network));
                    }
                } catch (Exception e) {
                    // Exceptions are only logged, so a failed share leaves the UI unchanged.
                    Log.e(TAG, "Exception sharing " + e);
                }
            }
        });

        /*kebab menu*/
        viewHolder.moreOptionsImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom sheet gets the post, listener and adapter position so it can act on
                // this item.
                CardBottomSheetDialogue openOptionsFragment = new CardBottomSheetDialogue(activity, postObj, newsItemClickListener, pageName, sourcePage, position);
                // The cast requires the hosting activity to be an AppCompatActivity, since the
                // support fragment manager is needed to show the sheet.
                openOptionsFragment.show(((AppCompatActivity) activity).getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");

            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told about the click first, then navigation starts whether or
                // not a listener exists.
                if (newsItemClickListener != null) {
                    newsItemClickListener.onItemClicked(position, null, null);
                }

                // Navigate to detail page
                Navigator navigator = new Navigator(activity, postObj, position,
                        pageName, screenLocation, CardType.NEWS, false, 0L, null,
                        "list", null, pageName);
                // Opens the detail page for this post as a news card.
                navigator.setItemView(true).navigate();
            }
        });
    }

    /**
     * Starts a distance computation between the device and the post when the post asks for
     * directions. Every call first hides the label and clears the pending request, so with no new
     * request the label stays hidden.
     */
    public void displayDirections(CommunityPost post) {

            textDistance.setVisibility(View.GONE);
            pendingDistanceParams = null;
            String latitude = LocationResults.getInstance().getLatitude();
            String longitude = LocationResults.getInstance().getLongitude();
            boolean showDirection = false;
            if (null != post) {
                showDirection = post.isShowDirection();
            }

            // A device latitude that is empty or exactly "0" counts as no known location.
            if (showDirection && !TextUtils.isEmpty(latitude) && !"0".equals(latitude)) {
                double postLat = 0, postLong = 0;
                if (post != null) {
                    if (post.getLocation() != null) {
                        postLat = post.getLocation().getLatitude();
                        postLong = post.getLocation().getLongitude();
                    }
                }
                // A post coordinate of 0 counts as missing, so posts without a location, or with
                // either coordinate at 0, show no distance.
                if (postLat != 0 && postLong != 0) {
                    Params params = new Params(Double.parseDouble(latitude), Double.parseDouble(longitude), postLat, postLong);
                    // Recorded before execute so onPostExecute can recognise this request as the
                    // current one.
                    pendingDistanceParams = params;
                    new MyTask().execute(params);

                }

            }
    }

    /**
     * Sets the vote text and both reaction click handlers, and refreshes the button and stats from
     * the stored post. It does nothing when postObj has not been set.
     */
    public void displayReaction() {

        if (null != postObj) {
            updateReactionButtonAndStats();
            // The same label goes on both buttons, so only visibility tells the states apart.
            String vote = Util.getVoteButtonText(activity,
                    1, postObj.getGenreId(), postObj.getNewsTypeId());
            likeStatus.setText(vote);
            likedStatus.setText(vote);

            likeStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The like tap and the unlike tap both log the same analytics event with the
                    // origin page.
                    incrementReactions();

                    Bundle params = new Bundle();
                    params.putString("origin", pageName);
                    AnalyticsHelper.getInstance().logEvent("trk_like", params);
                }
            });

            likedStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    decrementReactions();

                    Bundle params = new Bundle();
                    params.putString("origin", pageName);
                    AnalyticsHelper.getInstance().logEvent("trk_like", params);
                }
            });
        }
    }

    /**
     * Carries the two coordinate pairs into MyTask and the result back out. The same instance
     * flows through, which is what the identity check in onPostExecute relies on.
     */
    class Params {

        double currentLat = 0;
        double currentLong = 0;
        double postLat = 0;
        double postLong = 0;
        /**
         * Despite the name, MyTask stores the central angle in radians here; onPostExecute
         * converts it to kilometres.
         */
        double distance = 0;

        public Params(double currentLat, double currentLong, double postLat, double postLong) {
            this.currentLat = currentLat;
            this.currentLong = currentLong;
            this.postLat = postLat;
            this.postLong = postLong;
        }

        public double getDistance() {
            return distance;
        }

        public double getPostLat() {
            return postLat;
        }

        public double getPostLong() {
            return postLong;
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
     * Computes the great-circle angle in the background and updates the label on the main thread,
     * but only if the holder has not started a newer request since.
     */
    private class MyTask extends AsyncTask<Params, Void, Params> {

        @Override
        protected Params doInBackground(Params... params) {

            Params params1 = params[0];
            // Differences are in radians, current minus post; the sign does not matter because
            // each is only used squared through the sine.
            double latDiff = Math.toRadians(params1.currentLat - params1.postLat);
            double longDiff = Math.toRadians(params1.currentLong - params1.postLong);

            // Haversine formula: central angle between the two points, in radians
            double haversine = Math.sin(latDiff / 2) * Math.sin(latDiff / 2) +
                    Math.cos(Math.toRadians(params[0].currentLat)) * Math.cos(Math.toRadians(params[0].postLat)) *
                            Math.sin(longDiff / 2) * Math.sin(longDiff / 2);
            // For two points 0.001 rad apart along a meridian this gives 0.001, which becomes
            // 6.371 km later.
            double centralAngle = 2 * Math.atan2(Math.sqrt(haversine), Math.sqrt(1 - haversine));


            // Returning the same object keeps its identity for the staleness check.
            params1.setDistance(centralAngle);
            return params1;
        }

        @Override
        protected void onPostExecute(Params params) {
            // A result for an older request, or for a holder rebound to a post without directions
            // (pending null), is discarded.
            if (params != pendingDistanceParams) {
                return;
            }
            try {

                // The angle is scaled by the Earth radius below, giving kilometres.
                Double distance = (Double) params.getDistance();
                // Earth radius in km
                distance = 6371 * distance;
                DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
                DecimalFormat df = new DecimalFormat("####0.0", otherSymbols);
                // Rounds to one decimal using US symbols so parseDouble accepts the output in any
                // locale. For example 6.371 becomes 6.4, and anything under 0.05 becomes 0.0.
                distance = Double.parseDouble(df.format(distance));
                // A distance that rounds to zero hides the label instead of showing "0.0 km".
                if (distance != 0 && distance != 0.0 && textDistance != null) {
                    textDistance.setText(String.format(Locale.US, "%.1f", distance) + " km");
                    textDistance.setVisibility(View.VISIBLE);
                    textDistance.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PackageManager manager = activity.getPackageManager();
                            // Builds a maps directions URI to the post's coordinates.
                            String map = "http://maps.google.com/maps?daddr=" + params.getPostLat() + "," + params.getPostLong();
                            Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(map));
                            // The intent starts only when some installed app can handle it, so the
                            // tap does nothing otherwise.
                            if (it.resolveActivity(manager) != null) {
                                activity.startActivity(it);
                            }
                        }
                    });

                } else if (textDistance != null) {
                    textDistance.setVisibility(View.GONE);
                }
            } catch (Exception e) {

            }
        }
    }
}
