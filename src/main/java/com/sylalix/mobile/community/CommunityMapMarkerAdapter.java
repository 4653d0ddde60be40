/*
 * Binds a RecyclerView of map-marker cards, each holding either a community post or a point of
 * interest, and handles the user's actions on them. onBindViewHolder branches on the item's
 * runtime type to fill labels, marker image and distance, and onClicks wires the buttons. Most
 * clicks hand the item to the OnIssueItemClickListener, but up and down votes change the post's
 * reaction inside the adapter. A vote first edits the post's reaction counts and icons in place,
 * then posts the change to the server, whose reply replaces the post's reaction list. Distances
 * come from a haversine calculation between the item and an origin fixed at construction or read
 * from LocationResults.
 */
package com.sylalix.mobile.community;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityIssuesLabelInfo;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.Interest;
import com.sylalix.mobile.community.model.MapPost;
import com.sylalix.mobile.community.model.Reaction;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.location.LocationResults;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.reactions.ReactionResponseModel;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class CommunityMapMarkerAdapter extends RecyclerView.Adapter<CommunityMapMarkerAdapter.MyViewHolder> {

    /**
     * Mean earth radius that turns the central angle from distance_calculation into kilometres;
     * changing it scales every distance shown on the cards and used in the vote radius check.
     */
    public static final double AVERAGE_RADIUS_OF_EARTH_KM = 6371;

    private Activity mActivity;
    /**
     * Passed down both vote paths into createReactionJsonrequest and requsetToNetWork as their
     * newsTypeId argument.
     */
    private String newsTypeId = "95";
    /**
     * Receives the card actions that leave this adapter; each handler that uses it checks it for
     * null and does nothing when it is absent.
     */
    private OnIssueItemClickListener onIssueCardClickListener;
    /**
     * Loaded once in the constructor; getNameFromLabels searches it by category id for a post's
     * title.
     */
    private List<CommunityIssuesLabelInfo> labelIssues2List;
    /**
     * Fixed origin for distances; when null, getIssueDistance reads the coordinates held by
     * LocationResults at each call.
     */
    private LatLng latiLong;
    /**
     * Lookup list only: getLocationFromPost scans its MapPost entries for a place name, while the
     * cards themselves come from items.
     */
    private List<Object> originalItems = new ArrayList<>();
    /**
     * Items shown, indexed by adapter position; entries are expected to be CommunityPost or
     * Interest, and any other type binds nothing, keeping whatever the recycled holder showed
     * before.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Read once at construction; its name goes into every reaction request as reactedUserName.
     */
    private Member userProfile;
    private UserSharedPref userSharedPref;
    /**
     * Set through setNewsItemClickListener and handed on unchanged with each more-options click.
     */
    public OnNewsItemClickListener newsItemClickListener;


    /**
     * Keeps both lists as the given references rather than copies, so a caller's later edits to
     * them are what binding and the click handlers read.
     */
    public CommunityMapMarkerAdapter(Activity mActivity, List<Object> originalItems, List<Object> items,LatLng latiLong, OnIssueItemClickListener onIssueCardClickListener) {
        this.mActivity = mActivity;
        this.originalItems = originalItems;
        this.items = items;
        this.onIssueCardClickListener = onIssueCardClickListener;
        userSharedPref = UserSharedPref.getInstance();
        userProfile = userSharedPref.getMemberProfile();
        this.latiLong = latiLong;
        labelIssues2List = LabelsDatabase.getInstance().getIssuesLabel2List();
    }

    /**
     * Callbacks for card actions; votes and dialing are handled inside the adapter and never reach
     * it.
     */
    public interface OnIssueItemClickListener {
        void onIssueClicked(CommunityPost post);
        void onInterestClicked(Interest interest);
        void onMessageUser(CommunityPost post);
        /**
         * Receives the item's stored latitude and longitude, not the distance origin.
         */
        void onMapDirectionClicked(Double destlat, Double destLng);
        /**
         * position is the adapter position captured when the card was bound, and the listener
         * argument is whatever setNewsItemClickListener last stored, possibly null.
         */
        void onMoreOptions(CommunityPost communityPost, int position, OnNewsItemClickListener onNewsItemClickListener);
    }

    /**
     * Looks up every child view once per inflated row so binding does not search the layout again.
     * Several field names differ from their view ids, for example relativeUpVote is the
     * LinearLayout with id linearUpVote and txtDistance is txtImgDistance, so check the id when
     * editing the layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txtReportedType, txtLocation, txtTime, txtDistance, txtDescription, txtInterestName;
        public ImageView imgMarker, imgDownVote, imgUpVote;
        public LinearLayout relativeUpVote, relativedownVote;
        public ImageView imgCall;
        public RelativeLayout relativeComment, relativeGroupCheck;
        public RelativeLayout imgShare;
        public TextView likeTxt, unlikeTxt;
        public RelativeLayout relativeImgDistance;
        public RelativeLayout relativeDescription;
        public LinearLayout linearReactions, linearCall, linearDirections;
        public RelativeLayout cardMapmarker;
        public ImageButton moreOptions;
        public LinearLayout linearMessageUser;
        public MyViewHolder(View view) {
            super(view);
            txtReportedType = (TextView) view.findViewById(R.id.txtReportedType);
            txtLocation = (TextView) view.findViewById(R.id.txtLocation);
            txtTime = (TextView) view.findViewById(R.id.txtTime);
            txtDistance = (TextView) view.findViewById(R.id.txtImgDistance);
            txtDescription = (TextView) view.findViewById(R.id.txtDescription);
            imgMarker = (ImageView) view.findViewById(R.id.imgMarker);
            relativeUpVote = (LinearLayout) view.findViewById(R.id.linearUpVote);
            relativedownVote = (LinearLayout) view.findViewById(R.id.linearDownVote);
            relativeComment = (RelativeLayout) view.findViewById(R.id.imgComment);
            imgDownVote = (ImageView) view.findViewById(R.id.imgDownVote);
            imgUpVote = (ImageView) view.findViewById(R.id.imgUpVote);
            likeTxt = (TextView) view.findViewById(R.id.like_txt);
            unlikeTxt = (TextView) view.findViewById(R.id.unlike_txt);
            relativeImgDistance = (RelativeLayout) view.findViewById(R.id.relativeImgDistance);
            relativeDescription = (RelativeLayout) view.findViewById(R.id.relativeDescription);
            linearReactions = (LinearLayout) view.findViewById(R.id.linearReactions);
            cardMapmarker = (RelativeLayout) view.findViewById(R.id.issueDetailCard);
            txtInterestName = (TextView) view.findViewById(R.id.txtInterestName);
            relativeGroupCheck = (RelativeLayout) view.findViewById(R.id.relativeGroupCheck);
            linearCall = (LinearLayout) view.findViewById(R.id.linearCall);
            linearDirections = (LinearLayout) view.findViewById(R.id.linearDirections);
            moreOptions = (ImageButton) view.findViewById(R.id.more_options);
            linearMessageUser = (LinearLayout) view.findViewById(R.id.linearMessageUser);

        }

    }

    /**
     * Every row uses the same layout whatever the item type; inflating with attachToRoot false
     * leaves attaching to RecyclerView, as it requires.
     */
    @Override
    public CommunityMapMarkerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.newsmapmarkersheetbottomitem, parent, false);

        return new CommunityMapMarkerAdapter.MyViewHolder(itemView);
    }

    /**
     * Binds one card. Because holders are recycled between posts and interests, each branch sets
     * the visibility of the views it depends on; for example the interest branch hides the vote
     * buttons and the post branch shows them again. Any exception thrown while binding, such as
     * from parsing the reaction string, is caught and logged, leaving the card as far as it was
     * filled.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {

            Object commItem = items.get(position);

            if (commItem instanceof CommunityPost) {

                final CommunityPost post = (CommunityPost) commItem;

                // Title fallback order: the label's alt label, then the level-2 genre name, then
                // the group name, then the text Other; since the last step is never empty, a post
                // card always shows its title.
                String issueName = "";
                if (post != null) {
                    String categoryId = String.valueOf(post.getCategoryId());
                    issueName = getNameFromLabels(categoryId);
                }

                String level1Genre = LabelHelper.getGroupName(String.valueOf(post.getGenreId()));
                String level2Genre = LabelHelper.getLevel2GenreName(String.valueOf(post.getCategoryId()));
                if (TextUtils.isEmpty(issueName)) {
                    if (!TextUtils.isEmpty(level2Genre)) {
                        issueName = level2Genre;
                    } else if (!TextUtils.isEmpty(level1Genre)) {
                        issueName = level1Genre;
                    } else {
                        issueName = "Other";
                    }
                }
                if (!TextUtils.isEmpty(issueName)) {
                    holder.txtReportedType.setText(issueName);
                    holder.txtReportedType.setVisibility(View.VISIBLE);
                } else {
                    holder.txtReportedType.setVisibility(View.GONE);
                }

                // The interest branch hides this block, so it is shown again for every post.
                holder.relativeDescription.setVisibility(View.VISIBLE);

                // A matching MapPost in originalItems wins over the post's own location; if both
                // carry a name, the MapPost name is shown.
                String locationName = getLocationFromPost(post.getPostId());
                if(TextUtils.isEmpty(locationName) && post.getLocation() !=null){
                    locationName = post.getLocation().getName();
                }

                if (!TextUtils.isEmpty(locationName)) {
                    holder.txtLocation.setText(locationName);
                    holder.txtLocation.setVisibility(View.VISIBLE);
                } else {
                    holder.txtLocation.setVisibility(View.GONE);
                }
                // The interest name and call button belong only to interest cards and are hidden
                // here for recycled holders.
                holder.txtInterestName.setVisibility(View.GONE);

                holder.linearCall.setVisibility(View.GONE);

                // The relative time comes from Util and the author is appended when known, giving
                // text of the form "<time> by <name>"; without a published date the line is hidden
                // even if an author exists.
                if (!TextUtils.isEmpty(post.getPublishedDate())) {
                    String timestamp = Util.twoDatesBetweenTimeExtended(post.getPublishedDate());
                    if (post.getWho() != null) {
                        if (!TextUtils.isEmpty(post.getWho().getName())) {
                            timestamp = timestamp + " by " + post.getWho().getName() ;
                        }
                    }
                    holder.txtTime.setText(timestamp);
                    holder.txtTime.setVisibility(View.VISIBLE);
                } else {
                    holder.txtTime.setVisibility(View.GONE);
                }
                // A new bitmap is decoded and drawn on each bind; see getPostBitmap.
                holder.imgMarker.setImageBitmap(getPostBitmap(post));
                if (!TextUtils.isEmpty(post.getSimpleDescription())) {
                    holder.txtDescription.setText(post.getSimpleDescription());
                    holder.txtDescription.setVisibility(View.VISIBLE);
                } else {
                    holder.txtDescription.setVisibility(View.GONE);
                }

                // getIssueDistance returns -1 when no distance can be computed, which hides the
                // label; any other value is shown to one decimal.
                String distance = "0";
                double dist = getIssueDistance(post);
                if (dist != -1) {
                    // Locale.US keeps the decimal separator a dot so the "0.0" test below works on
                    // any device locale. A distance of 0.04 km formats as "0.0" and shows "0 km
                    // away"; 12.345 km formats as "12.3" and shows "12.3 km away".
                    String issueDistance = String.format(Locale.US, "%.1f", dist);
                    if (!issueDistance.equalsIgnoreCase("0.0")) {
                        distance = issueDistance;
                    }
                    holder.txtDistance.setText(distance + " km away");
                    holder.txtDistance.setVisibility(View.VISIBLE);
                } else {
                    holder.txtDistance.setVisibility(View.GONE);
                }

                // The user's own reaction is a numeric string; "1" highlights the up icon and "4"
                // the down icon, while no reaction passes 0 and highlights neither.
                if (post != null) {
                    if (post.getYou() != null && !TextUtils.isEmpty(post.getYou().getReaction())) {
                        int reactionType = Integer.parseInt(post.getYou().getReaction());
                        updateReactionsData(post.getReactions(), reactionType, holder);
                    } else {
                        updateReactionsData(post.getReactions(), 0, holder);
                    }
                }

                holder.linearCall.setVisibility(View.GONE);

                // Shown again because an interest card bound to this holder earlier hides them.
                holder.relativeUpVote.setVisibility(View.VISIBLE);
                holder.relativedownVote.setVisibility(View.VISIBLE);
                holder.linearDirections.setVisibility(View.VISIBLE);

                // Handlers are attached after the fields are set; see onClicks for which item each
                // click acts on.
                onClicks(holder, position, commItem);

            } else if (commItem instanceof Interest) {
                final Interest item = (Interest) commItem;

                // For interests the vote, message and more-options handlers return without acting,
                // so only directions and the card click do anything.
                onClicks(holder, position, commItem);

                if (item != null) {
                    String issueName = getInterestTitle(item);
                    if (!TextUtils.isEmpty(issueName)) {
                        holder.txtReportedType.setText(issueName);
                        holder.txtReportedType.setVisibility(View.VISIBLE);
                    } else {
                        holder.txtReportedType.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(item.getName())) {
                        holder.txtInterestName.setVisibility(View.VISIBLE);
                        holder.txtInterestName.setText(item.getName());
                    } else {
                        holder.txtInterestName.setVisibility(View.GONE);
                    }
                    if(item.getLocation() !=null && !TextUtils.isEmpty(item.getLocation().getName())){
                        holder.txtLocation.setText(item.getLocation().getName());
                        holder.txtLocation.setVisibility(View.VISIBLE);
                    }else{
                        holder.txtLocation.setVisibility(View.GONE);
                    }
                    // An empty type id becomes "Default", which reaches the default case; ids 5, 6
                    // and 7 select the ambulance, police and fire markers, matching the titles
                    // from getInterestTitle.
                    String categoryId = item.getInterestTypeId();
                    if (TextUtils.isEmpty(categoryId)) {
                        categoryId = "Default";
                    }
                    int drawableId = 0;
                    switch (categoryId) {
                        case "5":
                            drawableId = R.drawable.marker_ambulance_large;
                            break;
                        case "6":
                            drawableId = R.drawable.marker_police_large;
                            break;
                        case "7":
                            drawableId = R.drawable.marker_fire_large;
                            break;
                        default:
                            drawableId = R.drawable.marker_default_interest_large;
                            break;
                    }
                    holder.imgMarker.setImageResource(drawableId);

                    String distance = "0";
                    double dist = getIssueDistance(item);
                    if (dist != -1) {
                        String issueDistance = String.format(Locale.US, "%.1f", dist);
                        if (!issueDistance.equalsIgnoreCase("0.0")) {
                            distance = issueDistance;
                        }
                        holder.txtDistance.setText(distance + " km away");
                        holder.txtDistance.setVisibility(View.VISIBLE);
                    } else {
                        holder.txtDistance.setVisibility(View.GONE);
                    }

                    // Interest cards have no time, description or votes, so these views are
                    // hidden; the post branch shows them again.
                    holder.txtTime.setVisibility(View.GONE);
                    holder.relativeDescription.setVisibility(View.GONE);

                    // The call button appears only when a phone string is present; its click below
                    // dials it.
                    if(item.getPhone() !=null && !TextUtils.isEmpty(item.getPhone())){
                        holder.linearCall.setVisibility(View.VISIBLE);
                    }else{
                        holder.linearCall.setVisibility(View.GONE);
                    }

                    holder.relativeUpVote.setVisibility(View.GONE);
                    holder.relativedownVote.setVisibility(View.GONE);

                    holder.linearDirections.setVisibility(View.VISIBLE);
                    holder.linearMessageUser.setVisibility(View.VISIBLE);
                }
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call, so no call permission is needed; any failure to start it, such as no app
                // handling the intent, is swallowed.
                holder.linearCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:"+item.getPhone()));
                            mActivity.startActivity(callIntent);
                        } catch (Exception ex){
                        }
                    }
                });
            }

        } catch (Exception e) {
            Timber.e("Exception setting the data");
        }
    }

    /**
     * Wires the card's click handlers. Directions uses the item captured at bind time, while the
     * card, vote, message and more-options handlers re-read items at the captured position when
     * clicked.
     */
    private void onClicks(final MyViewHolder holder, final int position, final Object item) {

        // Only an item with a location triggers the callback, and it gets the item's stored
        // coordinates, not the computed distance.
        holder.linearDirections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item instanceof Interest) {
                    Interest interest = (Interest) item;
                    if (interest != null && interest.getLocation() != null) {
                        if (onIssueCardClickListener == null) {
                            return;
                        }
                        onIssueCardClickListener.onMapDirectionClicked(interest.getLocation().getLatitude(), interest.getLocation().getLongitude());
                    }
                } else if (item instanceof CommunityPost) {
                    CommunityPost post = (CommunityPost) item;
                    if (post != null && post.getLocation() != null) {
                        if (onIssueCardClickListener == null) {
                            return;
                        }
                        onIssueCardClickListener.onMapDirectionClicked(post.getLocation().getLatitude(), post.getLocation().getLongitude());
                    }
                }
            }
        });

        // Posts and interests go to different callbacks; any other type at the position is
        // ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onIssueCardClickListener == null) {
                    return;
                }
                Object cmItem = items.get(position);
                if (cmItem instanceof CommunityPost) {
                    onIssueCardClickListener.onIssueClicked((CommunityPost) cmItem);
                } else if (cmItem instanceof Interest) {
                    onIssueCardClickListener.onInterestClicked((Interest) cmItem);
                }
            }
        });

        // Up vote flow: only posts react, and with no network a toast is shown and nothing
        // changes. Otherwise a non-admin must be within the reaction radius, while for an admin
        // the radius check is skipped.
        holder.relativeUpVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object cmItem = items.get(position);
                if (cmItem instanceof CommunityPost) {
                } else {
                    return;
                }
                if (Util.isConnectedToNetwork(mActivity)) {
                    CommunityPost post = (CommunityPost)cmItem;
                    // The distance is truncated to whole kilometres before comparison, so with a
                    // radius of "2" a post 2.9 km away counts as 2 and may be voted on, but one
                    // 3.0 km away may not.
                    int issueDistance = (int)getIssueDistance(post);
                    // The radius comes from Util as a string and must parse as an integer; the
                    // same string is inserted into the toast text.
                    int rektRadius = Integer.parseInt(Util.getReactRadius());
                    if (!Util.isAdmin()) {
                        if (issueDistance <= rektRadius) {
                            modifyReactionsData(post, holder);
                        } else {
                            Toast.makeText(mActivity, mActivity.getString(R.string.react_distance, Util.getReactRadius()), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        modifyReactionsData(post, holder);
                    }
                } else {
                    Util.displayNoNetworkToast(mActivity);
                }
            }
        });

        // Mirrors the up vote flow above but changes reaction 4 through
        // modifyDownVoteReactionsData.
        holder.relativedownVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object commItem = items.get(position);
                if (commItem instanceof CommunityPost) {
                } else {
                    return;
                }
                if (Util.isConnectedToNetwork(mActivity)) {
                    CommunityPost post = (CommunityPost)commItem;
                    int issueDistance = (int)getIssueDistance(post);
                    int rektRadius = Integer.parseInt(Util.getReactRadius());
                    if (!Util.isAdmin()) {
                        if (issueDistance <= rektRadius) {
                            modifyDownVoteReactionsData(post, holder);
                        } else {
                            Toast.makeText(mActivity, mActivity.getString(R.string.react_distance, Util.getReactRadius()), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        modifyDownVoteReactionsData(post, holder);
                    }
                } else {
                    Util.displayNoNetworkToast(mActivity);
                }
            }
        });

        // Forwards only posts, and only when a listener is set.
        holder.linearMessageUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object commItem = items.get(position);
                if (onIssueCardClickListener == null) {
                    return;
                }
                if (!(commItem instanceof CommunityPost)) {
                    return;
                }
                CommunityPost post = (CommunityPost)commItem;
                onIssueCardClickListener.onMessageUser(post);
            }
        });

        // Hands the post, its bound position and the news item listener to the card listener,
        // which handles the menu.
        holder.moreOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object commItem = items.get(position);
                if (onIssueCardClickListener == null) {
                    return;
                }
                if (!(commItem instanceof CommunityPost)) {
                    return;
                }
                CommunityPost post = (CommunityPost)commItem;
                onIssueCardClickListener.onMoreOptions(post, position, newsItemClickListener);
            }
        });
    }

    /**
     * Toggles the user's up vote. If the current reaction is "1" it is cleared: the type-1 count
     * drops by one, floored at 0, both icons show unselected and a request with no type is sent.
     * Otherwise the vote is set, but only when the post already has at least one reaction entry;
     * with a null or empty list nothing changes and nothing is sent. Without a You record the
     * method does nothing.
     */
    private void modifyReactionsData(CommunityPost newsModel, MyViewHolder holder) {
        if (newsModel.getYou() == null) {
            return;
        }
        if (!TextUtils.isEmpty(newsModel.getYou().getReaction()) && newsModel.getYou().getReaction().equals("1")) {
            if (!TextUtils.isEmpty(newsModel.getYou().getReaction()) && newsModel.getYou().getReaction().equals("1")) {
                updateDecrementReactionLocal(newsModel.getReactions(), Integer.parseInt(newsModel.getYou().getReaction()));
                newsModel.getYou().setReaction(null);
                updateReactionsData(newsModel.getReactions(),0, holder);
                createReactionJsonrequest(newsModel.getPostId(), null, newsModel, holder, newsTypeId);
            }
        } else {
            if (newsModel.getReactions() != null && newsModel.getReactions().size() >= 1) {
                // Adds one to the type-1 count and removes one from the previous reaction's count;
                // likes 5 and dislikes 2 with the user on "4" become likes 6 and dislikes 1.
                updateReactionsLocal(newsModel.getReactions(), newsModel.getYou().getReaction(), 1);
                newsModel.getYou().setReaction("1");
                updateReactionsData(newsModel.getReactions(), Integer.parseInt(newsModel.getYou().getReaction()), holder);
                // Sent after the local change, so the card already shows the new state while the
                // request is pending; a failed request leaves the local counts as they are.
                createReactionJsonrequest(newsModel.getPostId(), "1", newsModel, holder, newsTypeId);
            }
        }
    }

    /**
     * Same toggle as modifyReactionsData for reaction "4", with its own network check, so it also
     * returns quietly when offline.
     */
    private void modifyDownVoteReactionsData(CommunityPost newsModel, MyViewHolder holder) {

        if (!Util.isConnectedToNetwork(mActivity)) {
            return;
        }
        if (newsModel.getYou() == null) {
            return;
        }

        if (!TextUtils.isEmpty(newsModel.getYou().getReaction()) && newsModel.getYou().getReaction().equals("4")) {
            if (!TextUtils.isEmpty(newsModel.getYou().getReaction()) && newsModel.getYou().getReaction().equals("4")) {
                updateDecrementReactionLocal(newsModel.getReactions(), Integer.parseInt(newsModel.getYou().getReaction()));
                newsModel.getYou().setReaction(null);
                updateReactionsData(newsModel.getReactions(), 0, holder);
                createReactionJsonrequest(newsModel.getPostId(), null, newsModel, holder, newsTypeId);
            }
        } else {
            // Switching from an up vote moves one count from type 1 to type 4; with no prior
            // reaction only type 4 increases.
            if (newsModel.getReactions() != null && newsModel.getReactions().size() >= 1) {
                updateReactionsLocal(newsModel.getReactions(), newsModel.getYou().getReaction(), 4);
                newsModel.getYou().setReaction("4");
                updateReactionsData(newsModel.getReactions(), Integer.parseInt(newsModel.getYou().getReaction()), holder);
                createReactionJsonrequest(newsModel.getPostId(), "4", newsModel, holder, newsTypeId);
            }
        }
    }

    /**
     * A null list is treated as empty.
     */
    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Returns the great-circle distance in km from the current origin to the item, or -1 when no
     * origin is known. The origin is latiLong when given, otherwise the location held by
     * LocationResults. A result of -1 is also returned when the origin or the item has no
     * coordinates.
     */
    private double getIssueDistance(Object commItem) {

        double distance = 0.0;
        double lat1 = 0;
        double long1 = 0;
        double lat2 = 0.0;
        double long2 = 0.0;

        String latii = "";
        String longi = "";
        CommunityLocation cl = UserSharedPref.getInstance().getCommunityLocation();
        if(latiLong !=null){
            latii = String.valueOf(latiLong.latitude);
            longi = String.valueOf(latiLong.longitude);
        }else if(cl !=null){
            latii = LocationResults.getInstance().getLatitude();
            longi = LocationResults.getInstance().getLongitude();
        }else{
            latii = LocationResults.getInstance().getLatitude();
            longi = LocationResults.getInstance().getLongitude();
        }
        // An empty origin string on either coordinate counts as no origin; a non-empty one must
        // parse as a double.
        if (!TextUtils.isEmpty(latii) && !TextUtils.isEmpty(longi)) {
            lat1 = Double.parseDouble(latii);
            long1 = Double.parseDouble(longi);
            // The item coordinates stay 0 when the item has no location or is neither a post nor
            // an interest.
            if (commItem instanceof CommunityPost) {
                CommunityPost post = (CommunityPost) commItem;
                if (post != null && post.getLocation() != null){
                    lat2 = post.getLocation().getLatitude();
                    long2 = post.getLocation().getLongitude();
                }
            } else if (commItem instanceof Interest) {
                Interest item = (Interest) commItem;
                if (item != null && item.getLocation() != null) {
                    lat2 = item.getLocation().getLatitude();
                    long2 = item.getLocation().getLongitude();
                }
            }
            // A point at exactly 0,0 counts as missing, so an origin or item there yields -1
            // instead of a distance.
            if ((lat1 != 0 || long1 != 0) && (lat2 != 0 || long2 != 0)) {
                distance = distance_calculation(lat1, long1, lat2, long2);
                return distance;
            }
            return -1;
        }
        return -1;
    }

    /**
     * Haversine distance in kilometres between two points given in degrees. For points one degree
     * of latitude apart on the same meridian the central angle is π/180, about 0.01745 radians,
     * giving 6371 × 0.01745 ≈ 111.2 km; identical points give 0.
     */
    public double distance_calculation(double lat1, double long1, double lat2, double long2) {

        double distance;
        double degreesNorth = 0.0;
        double result = 0.0;

        try {
            degreesNorth = Math.toRadians(lat1-lat2);
            double degreesEast  = Math.toRadians(long1-long2);

            // step04 is sin²(Δlat/2) and step13 is cos(lat1)·cos(lat2)·sin²(Δlong/2); their sum
            // step14 is the haversine of the central angle, between 0 and 1 for valid coordinates.
            double step01 = degreesNorth / 2.0;
            double step02 = Math.sin(step01);
            double step03 = Math.sin(step01);
            double step04 = step02 * step03;

            double step05 = Math.toRadians(lat1);
            double step06 = Math.toRadians(lat2);

            double step07 = Math.cos(step05);
            double step08 = Math.cos(step06);

            double step09 = step07 * step08;

            double step10 = degreesEast / 2.0;
            double step11 = Math.sin(step10);
            double step12 = Math.sin(step10);

            double step13 = step09 * step11 * step12;
            double step14 = step04 + step13;
            double step15 = Math.sqrt(step14);

            double step16 =  1.0  -  step14;
            double step17 = Math.sqrt(step16);

            // atan2(√a, √(1−a)) gives half the central angle and stays defined when a reaches 1,
            // so result is the full angle in radians.
            double step18 = Math.atan2(step15,step17);
            result = 2.0 * step18;
        } catch (Exception ex) {
        }

        distance = AVERAGE_RADIUS_OF_EARTH_KM * result;
        return distance;
    }

    // Builds the category marker and draws the issue's initial on it when the category needs one.
    private Bitmap getPostBitmap(CommunityPost communityPost) {

        Bitmap result;
        Bitmap bitmap;
        // String.valueOf turns the numeric category id into the key used both by the label lookup
        // and by the switch below.
        String categoryId = String.valueOf(communityPost.getCategoryId());
        // The marker letter defaults to O when no issue name is found; otherwise it is the first
        // character of the name, so Water gives W.
        String issueName = "O";
        if (!TextUtils.isEmpty(categoryId)) {
            issueName = LabelHelper.getIssueNameForId(categoryId);
            if (TextUtils.isEmpty(issueName)) {
                issueName = "O";
            } else {
                issueName = String.valueOf(issueName.charAt(0));
            }
        } else {
            issueName = "O";
        }
        // Ids outside the cases keep the default issue marker.
        int drawableId = R.drawable.marker_default_issue_large;
        switch (categoryId) {
            case "1":
                drawableId = R.drawable.marker_health_large;
                break;
            case "2":
                drawableId = R.drawable.marker_agriculture_large;
                break;
            case "3":
                drawableId = R.drawable.marker_education_large;
                break;
            case "4":
                drawableId = R.drawable.marker_water_large;
                break;
            case "5":
                drawableId = R.drawable.marker_road_transport_large;
                break;
            case "6":
                drawableId = R.drawable.marker_food_large;
                break;
            case "7":
                drawableId = R.drawable.marker_crime_large;
                break;
            case "8":
                drawableId = R.drawable.marker_govt_policies_large;
                break;
            case "9":
                drawableId = R.drawable.marker_employment_large;
                break;
            case "10":
                drawableId = R.drawable.marker_electricity_large;
                break;
            case "11":
                drawableId = R.drawable.marker_traffic_large;
                break;
            case "12":
                drawableId = R.drawable.marker_accident_large;
                break;
            case "30":
                drawableId = R.drawable.ic_crn_marker_virus_suspected;
                break;
            case "31":
                drawableId = R.drawable.ic_crn_marker_virus_confirmed;
                break;
            case "32":
                drawableId = R.drawable.ic_crn_marker_hospitals;
                break;
            case "33":
                drawableId = R.drawable.ic_crn_marker_masks;
                break;
            case "34":
                drawableId = R.drawable.ic_crn_marker_sanitizers;
                break;
            case "35":
                drawableId = R.drawable.ic_crn_marker_foriegner_located;
                break;
        }
        bitmap = BitmapFactory.decodeResource(mActivity.getResources(), (drawableId));
        // The marker is copied onto a fresh mutable ARGB_8888 bitmap of the same size, because a
        // bitmap decoded from a resource is immutable and cannot be drawn on.
        result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        Paint textPaint = new Paint();
        // The letter is 30 pixels high in the semi-bold app font, white and centred horizontally
        // on its x.
        textPaint.setTextSize(30);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(TypefaceUtils.getFontSemiBold(mActivity, "1"));

        canvas.drawBitmap(bitmap, 0, 0, textPaint);
        // drawText puts the baseline at y, so half of descent plus ascent is subtracted to centre
        // the glyphs vertically; with ascent −28 and descent 7 on a 100-pixel marker the baseline
        // lands at 50 + 10.5 = 60.5. Only categories for which Util.isTextRequiredForCategory is
        // true get the letter.
        if(Util.isTextRequiredForCategory(categoryId))
            canvas.drawText(issueName, bitmap.getWidth() / 2, (bitmap.getHeight() / 2) - ((textPaint.descent() + textPaint.ascent()) / 2), textPaint);
        return result;
    }

    /**
     * Returns the location name of the first MapPost in originalItems whose id matches ignoring
     * case and whose location name is non-empty; null when the list is empty or nothing matches.
     */
    private String getLocationFromPost(String postId) {
        if (originalItems == null || originalItems.size() == 0) {
            return null;
        }
        for (Object commItem : originalItems) {
            if (commItem instanceof MapPost) {
                MapPost mapPost = (MapPost) commItem;
                if (postId.equalsIgnoreCase(mapPost.getPostId()) && mapPost.getLocation() != null && !TextUtils.isEmpty(mapPost.getLocation().getName())) {
                    return mapPost.getLocation().getName();
                }
            }
        }
        return null;
    }

    /**
     * Same scan as getLocationFromPost but returns the MapPost's stored distance text with " km
     * away" appended, so "3.2" becomes "3.2 km away".
     */
    private String getDistanceFromPost(String postId) {
        if (originalItems == null || originalItems.size() == 0) {
            return null;
        }
        for (Object commItem : originalItems) {
            if (commItem instanceof MapPost) {
                MapPost mapPost = (MapPost) commItem;
                if (postId.equalsIgnoreCase(mapPost.getPostId()) && mapPost.getLocation() != null && !TextUtils.isEmpty(mapPost.getLocation().getDistance())) {
                    return mapPost.getLocation().getDistance() + " km away";
                }
            }
        }
        return null;
    }

    /**
     * Redraws the vote icons and counts. select 1 highlights up, 4 highlights down, anything else
     * neither. Only reaction types 1 and 4 update their labels, with counts shortened by
     * Util.shortCount; a label whose type is missing from the list is left as it was.
     */
    private void updateReactionsData(List<Reaction> reactions, int select, MyViewHolder holder) {
        if (select == 1) {
            holder.imgUpVote.setImageResource(R.drawable.ic_thumb_up_selected);
        } else {
            holder.imgUpVote.setImageResource(R.drawable.ic_thumb_up);
        }
        if (select == 4) {
            holder.imgDownVote.setImageResource(R.drawable.ic_thumb_down_selected);
        } else {
            holder.imgDownVote.setImageResource(R.drawable.ic_thumb_down);
        }
        if (reactions != null && reactions.size() > 0) {
            for (Reaction reaction : reactions) {
                switch (reaction.getType()) {
                    case 1: {
                        holder.likeTxt.setText(mActivity.getString(R.string.marker_item_like) + "(" + Util.shortCount(reaction.getCount()) + ")");
                        break;
                    }
                    case 4:
                        holder.unlikeTxt.setText(mActivity.getString(R.string.marker_item_unlike) + "(" + Util.shortCount(reaction.getCount()) + ")");
                        break;
                }
            }
        }
    }


    /**
     * Applies a reaction change to the counts in place: the new type gains one and the old type,
     * taken as 0 when the string is empty, loses one. Unlike updateDecrementReactionLocal this
     * lowering has no floor at 0.
     */
    private void updateReactionsLocal(List<Reaction> reactions, String oldReactionType, int newReactionType) {
        if (reactions == null) return;
        int oldType = TextUtils.isEmpty(oldReactionType) ? 0 : Integer.parseInt(oldReactionType);
        for (int i = 1; i <= reactions.size(); i++) {
            Reaction reaction = reactions.get(i - 1);
            int localCount = reaction.getCount();
            if (reaction != null) {
                if (reaction.getType() == newReactionType) {
                    localCount = localCount + 1;
                    reaction.setCount(localCount);
                } else {
                    if (reaction.getType() == oldType) {
                        localCount = localCount - 1;
                        reaction.setCount(localCount);
                    }
                }
            }
        }
    }

    /**
     * Removes one from the count of the given type, never going below 0; other types are untouched
     * and null entries are skipped.
     */
    private void updateDecrementReactionLocal(List<Reaction> reactions, int oldReactionType) {
        if (reactions == null || reactions.size() == 0) {
            return;
        }
        for (int i = 1; i <= reactions.size(); i++) {
            Reaction reaction = reactions.get(i - 1);
            if (reaction != null) {
                int localCount = reaction.getCount();
                if (reaction.getType() == oldReactionType) {
                    localCount = localCount - 1;
                    if (localCount < 0) {
                        localCount = 0;
                    }
                    reaction.setCount(localCount);
                }
            }
        }
    }

    /**
     * Builds the reaction request body; the post id and news type id are both read from
     * communityPost.
     */
    private void createReactionJsonrequest(String postId, String reactionType, final CommunityPost communityPost, MyViewHolder holder, String newsTypeId) {
        JSONObject jsonObjectReactionRequest = new JSONObject();
        try {
            jsonObjectReactionRequest.put("postId", communityPost.getPostId());
            // org.json drops a key whose value is null, so clearing a reaction sends a body
            // without "type".
            jsonObjectReactionRequest.put("type", reactionType);
            jsonObjectReactionRequest.put("reactedUserId", AppContext.getCurrentUserId());
            // Unlike type, a missing name is sent explicitly as JSON null through JSONObject.NULL.
            jsonObjectReactionRequest.put("reactedUserName", (userProfile.getName() != null) ? userProfile.getName() : JSONObject.NULL);
            jsonObjectReactionRequest.put("anonymous", AppContext.getAnonymousStatus());
            // The owner id is included only when the post has an author record.
            if (communityPost.getWho() != null) {
                jsonObjectReactionRequest.put("postOwnerId", communityPost.getWho().getId());
            }
            jsonObjectReactionRequest.put("newsTypeId", communityPost.getNewsTypeId());
            requsetToNetWork(jsonObjectReactionRequest, reactionType, communityPost, holder, newsTypeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the body and, on a reply with a non-empty reactions list, replaces the post's
     * reactions with it, overwriting the local counts; the card is redrawn with them only on its
     * next bind. An error is only logged, leaving the local change shown.
     */
    private void requsetToNetWork(JSONObject jsonObjectReactionRequest, String reactionTypes, final CommunityPost postObj, final MyViewHolder holder, String newsTypeId) {
        // The query carries Util's default parameters and the whole URL passes through
        // Util.appendApiKey before use.
        String url = Util.appendApiKey("https://api.community.example/pvrest-2/restapi/vposts/react?"+Util.getDefaultParamsOld()+"&newstypeid=95");
        VolleyJsonObjectRequest jsonReqObWork = new VolleyJsonObjectRequest(Request.Method.POST, url, jsonObjectReactionRequest,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObjectResponce) {
                        Gson gson = new Gson();
                        if (jsonObjectResponce == null) {
                            return;
                        }
                        // Parses the reply through its string form with Gson into
                        // ReactionResponseModel.
                        ReactionResponseModel response = gson.fromJson(jsonObjectResponce.toString(), ReactionResponseModel.class);
                        if (response == null) {
                            return;
                        }
                        List<Reaction> reactions = response.getReactions();
                        if (reactions == null || reactions.size() == 0) {
                            return;
                        }
                        postObj.setReactions(reactions);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Timber.e("error",volleyError);
            }
        });

        jsonReqObWork.fireOneTime();
    }

    /**
     * Returns the alt label of the first entry whose id equals categoryId ignoring case, or an
     * empty string so the caller falls back to genre names.
     */
    private String getNameFromLabels(String categoryId) {
        for (CommunityIssuesLabelInfo labelInfo: labelIssues2List) {
            if (labelInfo != null && categoryId.equalsIgnoreCase(labelInfo.getId())) {
                return labelInfo.getAltLabel();
            }
        }
        return "";
    }

    /**
     * Interest type ids 5, 6 and 7 map to Ambulance, Police and Fire Station; an empty or any
     * other id gives Others, with a final s, unlike the Other fallback used for post titles.
     */
    public String getInterestTitle(Interest item) {
        String categoryId = item.getInterestTypeId();
        if (TextUtils.isEmpty(categoryId)) {
            return "Others";
        }
        String issueName = "Others";
        switch (categoryId) {
            case "5":
                issueName = "Ambulance";
                break;
            case "6":
                issueName = "Police";
                break;
            case "7":
                issueName = "Fire Station";
                break;
            default:
                break;
        }
        return issueName;
    }

    /**
     * A listener set after a card was bound is still used, since the more-options click reads this
     * field at click time.
     */
    public void setNewsItemClickListener(OnNewsItemClickListener onNewsItemClickListener) {
        newsItemClickListener = onNewsItemClickListener;
    }

}
