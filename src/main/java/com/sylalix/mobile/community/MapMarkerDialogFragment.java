/*
 * Bottom sheet that lists the posts and interests behind a map marker, given as a mixed list of
 * MapPost and Interest objects. setupDialog inflates the sheet, sets a peek height when there is
 * more than one item, and splits the items: interests go straight into the display list, and map
 * posts are collected. When there are map posts and the device is online, fetchQuestionData
 * requests the full posts for their ids in one batch. The reply's posts are added to the display
 * list; an empty reply or an error falls back to updateMapPosts, which converts the map posts
 * locally. setAdapter builds a new CommunityMapMarkerAdapter over both lists on every call. Its
 * click callbacks dismiss the sheet and open profiles, post details, map directions, comments or a
 * card options sheet.
 */
package com.sylalix.mobile.community;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.answer.CommentsDisplayActivity;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.Interest;
import com.sylalix.mobile.community.model.MapPost;
import com.sylalix.mobile.community.model.PostResponse;
import com.sylalix.mobile.community.util.CardBottomSheetDialogue;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.profile.user.UserProfileActivity;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MapMarkerDialogFragment extends BottomSheetDialogFragment implements
        ResponseHandler.ResponseHandlerListener, OnNewsItemClickListener {

    private View contentView;
    private RecyclerView recyclerMapBottomSheet;
    private CommunityMapMarkerAdapter mRecyclerAdapter;
    private Context context;
    /**
     * Dismisses the fragment once the sheet is dragged to hidden; it is registered only when there
     * is more than one item.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };
    /**
     * Raw marker items as passed in; hidePost removes entries from this list by position.
     */
    private List<Object> items = new ArrayList<>();
    private ProgressBar loader;
    /**
     * Display list for the adapter, holding the interests plus either the fetched posts or the
     * posts converted by updateMapPosts.
     */
    private List<Object> refactoresItems = new ArrayList<>();
    private String pageName;
    private String sourcePage;

    /**
     * Passed to the adapter on each setAdapter call.
     */
    private LatLng firstLatiLong;

    /**
     * With this constructor items stays an empty list, so setupDialog goes straight to setAdapter
     * with nothing to show.
     */
    public MapMarkerDialogFragment() {
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so removals in hidePost also
     * change the caller's list.
     */
    public MapMarkerDialogFragment(List<Object> _items, LatLng firstLatiLong, String pageName, String sourfcePage) {
        items = _items;
        this.pageName = pageName;
        this.sourcePage = sourfcePage;
        this.firstLatiLong = firstLatiLong;
    }

    /**
     * Joins the non-empty post ids with commas and requests those posts in one batch; ids "12", ""
     * and "40" give "whitelist=12,40". A null or empty list, or no network at this point, sends
     * nothing.
     */
    private void fetchQuestionData(List<MapPost> mapPosts) {
        try {
            String finalUrl;
            String postIds = "";
            if (mapPosts != null && mapPosts.size() > 0) {
                for (MapPost mapPost : mapPosts) {
                    if (mapPost != null && !TextUtils.isEmpty(mapPost.getPostId())) {
                        if (TextUtils.isEmpty(postIds)) {
                            postIds = mapPost.getPostId();
                        } else {
                            postIds = postIds + "," + mapPost.getPostId();
                        }
                    }
                }
                if (Util.isConnectedToNetwork(context)) {
                    finalUrl = "https://api.localnews.example/pvrest-2/restapi/vposts/latest/batch/0?whitelist=" + postIds
                            + "&userid=" + AppContext.getCurrentUserId() + "&" + Util.getDefaultParamsOld();
                    ResponseHandler rHandler = new ResponseHandler(context);
                    rHandler.setClazz(PostResponse.class);
                    rHandler.setListener(this);
                    // Type 15 marks this batch request; onResponse and onErrorResponse act only on
                    // that type.
                    rHandler.setType(15);
                    rHandler.setFindStats(true);
                    loader.setVisibility(View.VISIBLE);
                    rHandler.makeRequest(finalUrl);
                }
            }
        } catch (Exception e) {
            // Any exception here is only logged, and no adapter is set on that path.
            Timber.e("Exception fetching the data " + e);
        }
    }

    /**
     * Converts each MapPost in items into a CommunityPost and appends it to the display list.
     * Integer.parseInt throws on a non-numeric category id, and the outer catch then ends the
     * loop, so posts after that one are not added.
     */
    private void updateMapPosts() {
        try {
            if (items != null && items.size() > 0) {
                for (Object mapPost : items) {
                    if (mapPost != null && mapPost instanceof MapPost) {
                        MapPost post = (MapPost) mapPost;
                        if (post != null) {
                            CommunityPost communityPost = new CommunityPost();
                            communityPost.setPostId(post.getPostId());
                            communityPost.setTitle(post.getTitle());
                            communityPost.setPublishedDate(post.getPublishedDate());
                            communityPost.setLocation(post.getLocation());
                            communityPost.setNewsTypeId(post.getNewsTypeId());
                            communityPost.setVideoTypeId(post.getVideoTypeId());
                            communityPost.setCategoryId(Integer.parseInt(post.getCategoryId()));

                            List<CommunityPost> tempCommunityPost = new ArrayList<>();
                            tempCommunityPost.add(communityPost);
                            refactoresItems.addAll(tempCommunityPost);
                            // Rebuilds the adapter after every converted post, so three posts
                            // build three adapters in a row.
                            setAdapter();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hidePost(int position) {
        // Removes the entry from items only; refactoresItems is left as it is, and a position past
        // the end is ignored.
        removeDataFromAdapter(position);
        if (mRecyclerAdapter != null)
            mRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for inflating the sheet, for network checks and requests, and for starting
        // activities from the adapter callbacks.
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error, int type) {
        if (getActivity() == null) {
            return;
        }
        Toast.makeText(getActivity(), "Error fetching the data", Toast.LENGTH_SHORT).show();
        // After a failed batch request, the map posts are converted locally; updateMapPosts
        // already sets the adapter, and the adapter is set once more afterwards.
        if (type == 15) {
            updateMapPosts();
            setAdapter();
        }
    }

    @Override
    public void onItemClicked(int position, String entityId, String type) {
        String posID = "" + position;
    }

    @Override
    public void onResponse(Object obj, int type) {

        // Replies that arrive after the fragment has been detached are dropped.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        if (type == 15) {
            loader.setVisibility(View.GONE);
            // A null reply or an empty post list falls back to local conversion of the map posts.
            if (obj == null) {
                updateMapPosts();
            } else {
                PostResponse response = (PostResponse) obj;
                if (CollectionUtils.isEmpty(response.getPosts())) {
                    updateMapPosts();
                } else {
                    List<CommunityPost> posts = response.getPosts();
                    if (posts != null && posts.size() > 0) {
                        refactoresItems.addAll(posts);
                        setAdapter();
                    } else {
                        Toast.makeText(context, "No data for the issue", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    public void removeDataFromAdapter(int position) {
        if (!CollectionUtils.isEmpty(items)) {
            if (items.size() > position) {
                items.remove(position);
            }
        }
    }

    //Invoke adapter
    public void setAdapter() {
        // Hides the loader and replaces any earlier adapter with a new one built from items and
        // the display list.
        loader.setVisibility(View.GONE);
        mRecyclerAdapter = new CommunityMapMarkerAdapter(getActivity(),
                items, refactoresItems, firstLatiLong, new CommunityMapMarkerAdapter.OnIssueItemClickListener() {

            @Override
            public void onInterestClicked(Interest interest) {
                // The sheet is dismissed before checking the id, so an interest with an empty id
                // only closes the sheet; the profile opens through the context saved in onAttach.
                dismiss();
                if (TextUtils.isEmpty(interest.getId())) return;
                Intent intent = UserProfileActivity.IntentBuilder.getBuilder().setMemberId(interest.getId()).hideFollow(false).build(context.getApplicationContext());
                intent.putExtra("origin_previous", pageName);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
            }

            @Override
            public void onIssueClicked(CommunityPost mapPost) {
                dismiss();

                if (TextUtils.isEmpty(mapPost.getPostId())) return;
                // Opens the post with the "localmap" origin, the OTHER card type and "list" as the
                // mode, passing pageName as the previous page.
                new Navigator(getActivity(), mapPost, 0, "localmap", null, CardType.OTHER,
                        false, 0L, null,
                        "list", null, pageName).navigate();
            }

            @Override
            public void onMapDirectionClicked(Double lat, Double lng) {
                dismiss();
                // Builds a directions URL from the coordinates; lat 12.5 and lng 77.1 give
                // "daddr=12.5,77.1", which is opened with ACTION_VIEW.
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("http://maps.google.com/maps?daddr=" + lat + "," + lng));
                startActivity(intent);
            }

            @Override
            public void onMessageUser(CommunityPost communityPost) {

                // Unlike the other callbacks, this one leaves the sheet open; the comments screen
                // is started for a result with request code 14.
                Intent intent = CommentsDisplayActivity.IntentBuilder.getBuilder().setNewsTypeId("95").setRedirectScreen("screen.news.detail").setQuestionInfo(communityPost).setQuestionId(communityPost.getPostId()).setQuestionTitle(communityPost.getTitle()).hideImageOption(true).build(getActivity());
                intent.putExtra("origin_previous", pageName);
                startActivityForResult(intent, 14);
                if (getActivity() != null) {
                    getActivity().overridePendingTransition(R.anim.new_pushup_in, R.anim.new_pushup_out);
                }
            }

            @Override
            public void onMoreOptions(CommunityPost newsNotification, int adapterPosition, OnNewsItemClickListener clickListener) {
                // Shows the card options sheet, then reports the position to clickListener with an
                // empty entity id and pageName as the type.
                CardBottomSheetDialogue cardBottomSheetDialogue = new CardBottomSheetDialogue(getActivity(), newsNotification, clickListener, pageName, sourcePage, adapterPosition);
                cardBottomSheetDialogue.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
                clickListener.onItemClicked(adapterPosition, "", pageName);
            }


        });
        // Registers this fragment as the item listener, so hidePost calls from the adapter reach
        // removeDataFromAdapter.
        mRecyclerAdapter.setNewsItemClickListener(this);
        recyclerMapBottomSheet.setAdapter(mRecyclerAdapter);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflates the sheet layout with the context saved in onAttach; setupDialog runs after
        // onAttach, so that context is set by then.
        contentView = View.inflate(context, R.layout.newsmapmarkersheetbottomlayout, null);
        dialog.setContentView(contentView);
        loader = contentView.findViewById(R.id.child_progressbar);
        recyclerMapBottomSheet = contentView.findViewById(R.id.recyclerMarkerBottom);
        recyclerMapBottomSheet.setLayoutManager(new LinearLayoutManager(context));
        recyclerMapBottomSheet.setItemAnimator(new DefaultItemAnimator());

        // The content view's parent is the bottom sheet container, whose CoordinatorLayout params
        // carry the sheet behavior.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            if (items != null && items.size() > 1) {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                // Peek height is 500 pixels, used only when there is more than one item; a single
                // item keeps the default.
                bottomSheetBehavior.setPeekHeight(500);
                bottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
                contentView.requestLayout();
            }
        }

        // Map posts are collected for the batch request, interests go straight into the display
        // list, and objects of any other type are skipped.
        List<MapPost> mapPosts = new ArrayList<>();
        if (items != null && items.size() > 0) {
            for (Object mapPost : items) {
                if (mapPost instanceof MapPost) {
                    mapPosts.add((MapPost) mapPost);
                } else if (mapPost instanceof Interest) {
                    refactoresItems.add(mapPost);
                }
            }
        }

        // With no map posts, or when offline, the adapter is shown at once; offline, the map posts
        // are not converted, so the display list holds only the interests.
        if (mapPosts.size() > 0 && Util.isConnectedToNetwork(getActivity())) {
            fetchQuestionData(mapPosts);
        } else {
            setAdapter();
        }
    }

    /**
     * This constructor leaves pageName and sourcePage null, and they reach the intents and the
     * Navigator as null.
     */
    public MapMarkerDialogFragment(List<Object> _items, LatLng firstLatiLong) {
        items = _items;
        this.firstLatiLong = firstLatiLong;
    }

}
