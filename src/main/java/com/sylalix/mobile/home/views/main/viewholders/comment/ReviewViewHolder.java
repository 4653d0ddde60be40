/*
 * Displays one comment (answer) in a list row. bind fills in the author line, the comment body
 * with inline images, and the like/unlike counters, and wires clicks for the profile, the options
 * sheet, the gallery and reactions. A reaction click first changes the Comment's counts and the
 * user's own reaction in place. It then redraws both labels from those counts through
 * updateReactionsData and posts the change. A non-empty server reply replaces the Comment's
 * reaction list but does not redraw the row. The Comment object is the state shared by the click
 * handlers and the network callback, so a later bind shows whatever it then holds.
 */
package com.sylalix.mobile.home.views.main.viewholders.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.CommentBottomSheetDialog;
import com.sylalix.mobile.community.model.Comment;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.Reaction;
import com.sylalix.mobile.detailed.TopAlignedImageView;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.pagination.DescriptionSplit;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.photos.PhotosFullscreenActivity;
import com.sylalix.mobile.profile.user.UserProfileActivity;
import com.sylalix.mobile.reactions.ReactionResponseModel;
import com.sylalix.mobile.utils.DisplayUtils;
import com.sylalix.mobile.utils.ToastMaster;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewViewHolder extends RecyclerView.ViewHolder{

    private static final String TAG = "ReviewViewHolder";

    @BindView(R.id.answerLayout)
    LinearLayout answerCommentLayout;

    @BindView(R.id.author_name)
    TextView authorTextView;

    @BindView(R.id.author_imageview)
    ImageView authorImageView;

    @BindView(R.id.more_options)
    TextView moreOptionsImageButton;

    @BindView(R.id.like_txt)
    TextView likeTxt;

    @BindView(R.id.unlike_txt)
    TextView unlikeTxt;

    @BindView (R.id.rl)
    RelativeLayout rl;

    /**
     * Used for resource strings in the reaction labels and for toasts; the Activity passed to bind
     * is used for everything else.
     */
    private Context context;
    /**
     * Set on every bind and sent as the origin extra when the profile or the gallery is opened.
     */
    public String pageName;
    public final OnNewsItemClickListener newsItemClickListener;

    /**
     * Passed unchanged to the options bottom sheet.
     */
    public String postOwnerId;

    public ReviewViewHolder(Context context, View itemView, OnNewsItemClickListener newsItemClickListener,String postOwnerId) {
        super(itemView);
        // ButterKnife fills the @BindView fields here, so each bound id must be present in
        // itemView's layout; the fields are null before this call.
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.newsItemClickListener = newsItemClickListener;
        this.postOwnerId = postOwnerId;
    }

    public void bind(final Activity activity, final Comment answerInfo, String pageName, int position, int pos) {
        String languageId;

        // Language id chosen by Util from the comment's two language ids; it is used only when
        // splitting the body text.
        languageId = Util.resolveLanguageId(String.valueOf(answerInfo.getLanguageId()), String.valueOf(answerInfo.getActualLanguageId()));
        this.pageName = pageName;

        // Holders are recycled, so the author text and picture are reset before filling them;
        // without this a row with no author would keep the previous row's name and image.
        authorTextView.setText("");
        authorImageView.setImageResource(R.drawable.default_profile_image);// set default image

        if(answerInfo.getWho() != null) {

            // When the author has no name, the stored profile of the signed-in member supplies it;
            // the first character is then upper-cased, e.g. "reviewer" becomes "Reviewer".
            String name = "";
            if (!TextUtils.isEmpty(answerInfo.getWho().getName())) {
                name = answerInfo.getWho().getName();
            }else{
                Member member = UserSharedPref.getInstance().getMemberProfile();
                name = Util.getName(member);
            }
            if(!TextUtils.isEmpty(name)) {
                if(name.length() > 0) {
                    name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
                }
                authorTextView.setText(name);
            }
            // Both the name and the picture open the author's profile; startProfileActivity
            // ignores anonymous authors.
            authorTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startProfileActivity(answerInfo,activity);
                }
            });

            // Glide is called only while the activity is valid for it; otherwise the default image
            // set above stays.
            if (!answerInfo.getWho().isAnonymous()) {
                if (Utils.isValidContextForGlide(activity)) {
                    Glide.with(activity)
                            .load(answerInfo.getWho().getImageUrl())
                            .placeholder(R.drawable.default_profile_image)
                            .error(R.drawable.default_profile_image)
                            .into(authorImageView);
                }
            } else {
                authorImageView.setImageResource(R.drawable.img_anonymous_profile_small);
            }

           authorImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    startProfileActivity(answerInfo,activity);

                }
            });

            String publishedDateAgo = "";


            if(answerInfo != null) {
                 // A comment marked hideTime gets an empty time string; otherwise the relative
                 // time since its published date is used.
                 if (answerInfo.isHideTime()) {
                    publishedDateAgo = "";
                } else {
                    publishedDateAgo = Util.twoDatesBetweenTime(answerInfo.getPublishedDate(),activity);

                }
            }
            String bullet = activity.getString(R.string.bullet);
            // The name and the relative time are joined with the bullet string as separator, and
            // the view is hidden when the resulting text is empty.
            name = Util.getDelimitedString(new String[]{name, publishedDateAgo}, " " + bullet + " ");

            authorTextView.setText(name);
            authorTextView.setVisibility(TextUtils.isEmpty(authorTextView.getText()) ? View.GONE : View.VISIBLE);

        }
        // Utils.addChilds splits the body for this layout, and the returned pieces are passed on
        // so that image pieces get their own views; an empty comment hides the layout entirely.
        if (!TextUtils.isEmpty(answerInfo.getComment())) {
            answerCommentLayout.setVisibility(View.VISIBLE);
            List<DescriptionSplit> childs = Utils.addChilds(answerCommentLayout, answerInfo.getComment(), languageId, 2);
            appenDescriptionAlongWithImages(childs,answerCommentLayout,activity);
        } else {
            answerCommentLayout.setVisibility(View.GONE);
        }
        moreOptionsImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at click time, so the sheet gets the row's current
                // position even if items moved since bind; the cast requires the activity to be an
                // AppCompatActivity.
                CommentBottomSheetDialog dialog = new CommentBottomSheetDialog(activity,answerInfo,newsItemClickListener,pageName,getAdapterPosition(),postOwnerId);
              dialog.show(((AppCompatActivity)activity).getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
            }
        });

        likeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An offline click only shows a toast and leaves the counts untouched; when the
                // comment has no own-reaction object, nothing happens.
                if (Util.isConnectedToNetwork(activity)) {

                    if(answerInfo.getYou() != null) {
                        // Clicking like when the own reaction is already "1" removes it: the like
                        // count drops by one (never below zero), the own reaction is cleared, the
                        // labels redraw, and a request with a null type is sent.
                        if (!TextUtils.isEmpty(answerInfo.getYou().getReaction()) && answerInfo.getYou().getReaction().equals("1")) {
                            if (!TextUtils.isEmpty(answerInfo.getYou().getReaction()) &&
                                    answerInfo.getYou().getReaction().equals("1")) {
                                updateDecrementReactionLocal(answerInfo.getReactions(), Integer.parseInt(answerInfo.getYou().getReaction()));
                                answerInfo.getYou().setReaction(null);
                                updateReactionsData(answerInfo.getReactions(), 0);
                                createReactionJsonrequest(answerInfo.getAnswerId(), null,answerInfo);
                            }
                        } else {
                            // Otherwise the like replaces any previous reaction, e.g. like 4,
                            // unlike 3 and own reaction "2" become like 5, unlike 2 and own
                            // reaction "1"; with an empty reaction list the click does nothing.
                            if (answerInfo.getReactions().size() >= 1) {
                                updateReactionsLocal(answerInfo.getReactions(), answerInfo.getYou().getReaction(), 1);
                                answerInfo.getYou().setReaction("1");
                                updateReactionsData(answerInfo.getReactions(), Integer.parseInt(answerInfo.getYou().getReaction()));
                                createReactionJsonrequest(answerInfo.getAnswerId(), "1",answerInfo);
                            }
                        }
                    }
                } else {
                    Util.displayNoNetworkToast(activity);
                }
            }
        });

        unlikeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Util.isConnectedToNetwork(activity)) {

                    if(answerInfo.getYou() != null) {
                        // Same toggle as the like button, for reaction "2": a repeat click removes
                        // the unlike, and any other state moves one count from the previous
                        // reaction to unlike.
                        if (!TextUtils.isEmpty(answerInfo.getYou().getReaction()) && answerInfo.getYou().getReaction().equals("2")) {
                            if (!TextUtils.isEmpty(answerInfo.getYou().getReaction()) &&
                                    answerInfo.getYou().getReaction().equals("2")) {
                                updateDecrementReactionLocal(answerInfo.getReactions(), Integer.parseInt(answerInfo.getYou().getReaction()));
                                answerInfo.getYou().setReaction(null);
                                updateReactionsData(answerInfo.getReactions(), 0);
                                createReactionJsonrequest(answerInfo.getAnswerId(), null,answerInfo);
                            }
                        } else {
                            if (answerInfo.getReactions().size() >= 1) {
                                updateReactionsLocal(answerInfo.getReactions(), answerInfo.getYou().getReaction(), 2);
                                answerInfo.getYou().setReaction("2");
                                updateReactionsData(answerInfo.getReactions(), Integer.parseInt(answerInfo.getYou().getReaction()));
                                createReactionJsonrequest(answerInfo.getAnswerId(), "2",answerInfo);
                            }
                        }
                    }
                } else {
                    Util.displayNoNetworkToast(activity);
                }
            }
        });

        // Sets the initial labels from the stored counts; a non-numeric own reaction would make
        // parseInt throw here.
        if (answerInfo.getYou() != null && !TextUtils.isEmpty(answerInfo.getYou().getReaction())) {
            updateReactionsData(answerInfo.getReactions(), Integer.parseInt(answerInfo.getYou().getReaction()));
        } else {
            updateReactionsData(answerInfo.getReactions(), 0);
        }


    }

    /**
     * Creates one image view per image piece of the split body, each opening the fullscreen
     * gallery at its own place among all images of this comment.
     */
    private void appenDescriptionAlongWithImages(List<DescriptionSplit> childs, LinearLayout questionsLayout, Activity activity) {
        int index = 0, imagePosition = 0;
        // All image URLs are collected first so that every click handler gets the full list; e.g.
        // pieces [text, image, text, image] give two URLs, and the second image opens at index 1.
        final ArrayList < String > imageUrls = new ArrayList < > ();
        // type -1 is plain text, anything else is an image
        for (int i = 0; childs != null && i < childs.size(); i++) {
            if (childs.get(i).getType() != -1) {
                imageUrls.add(childs.get(i).getTextOrUrl());
            }
        }
        if (childs == null) {
            return;
        }

        for (index = 0; index < childs.size(); index++) {
            if (childs.get(index).getType() != -1) {
                final View view = LayoutInflater.from(activity).inflate(R.layout.desc_page_article_sub_img, null);
                final TopAlignedImageView imageView = (TopAlignedImageView) view.findViewById(R.id.image);
                // imagePosition counts only image pieces, so it matches the index into imageUrls
                // rather than the index into childs.
                final int finalImg = imagePosition;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        launchPhotoActivity(imageUrls, finalImg,activity);
                    }
                });

                imagePosition += 1;

                try {
                    // The piece's type value is used as the child index in the layout; if addView
                    // throws, the view is appended at the end instead.
                    questionsLayout.addView(view, childs.get(index).getType());
                } catch (Exception e) {
                    questionsLayout.addView(view);
                }
                // The image is made visible only once loading completes, with its height capped at
                // the device display height; on failure or cancel it keeps its inflated
                // visibility.
                ImageLoader.getInstance().displayImage(childs.get(index).getTextOrUrl(), imageView, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        imageView.setMaxHeight(DisplayUtils.getDeviceDisplayHeightInPx(activity.getResources()));
                        imageView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });

            }
        }
    }

    /**
     * Wraps the URLs in a CommunityPost, the form in which the gallery receives them, using the
     * same list for every size and for the thumbnails; a null or empty list leaves those fields
     * unset, and position.in.list is always 0 here.
     */
    private void launchPhotoActivity(List < String > imageUrls, int startPosition,Activity activity) {
        CommunityPost communityPost = new CommunityPost();

        if (imageUrls != null && imageUrls.size() > 0) {
            communityPost.setImageUrlLarge(imageUrls);
            communityPost.setImageUrlMedium(imageUrls);
            communityPost.setImageUrlSmall(imageUrls);
            communityPost.setThumbnails(imageUrls);
        }
        Intent intent = new Intent(activity, PhotosFullscreenActivity.class);
        intent.putExtra("page.name", pageName);
        intent.putExtra("post.object", communityPost);
        intent.putExtra("position.in.list", 0);
        intent.putExtra("image.position", startPosition);
        intent.putExtra("origin_previous", pageName);
        activity.startActivity(intent);
    }

    /**
     * Resets both labels to their zero text, then for each reaction of type 1 or 2 writes the
     * label name with the shortened count; other types are skipped, and if a type appears twice
     * the last entry wins.
     */
    private void updateReactionsData(List<Reaction> reactionList, int type) {

        likeTxt.setText(R.string.likes_zero);
        unlikeTxt.setText(R.string.unlike_zero);

        if (reactionList != null && reactionList.size() > 0) {

            for (Reaction reaction : reactionList) {
                switch (reaction.getType()) {
                    case 1:

                        likeTxt.setText(context.getResources().getString(R.string.like) + "(" + Util.shortCount(reaction.getCount()) + ")");
                        break;
                    case 2:
                        unlikeTxt.setText(context.getResources().getString(R.string.unlike) + "(" + Util.shortCount(reaction.getCount()) + ")");

                        break;

                }
            }
        }

    }

    /***
     * Moves one count from the previous reaction type to the new one.
     */
    private void updateReactionsLocal(List<Reaction> reactionList, String currentReactedType, int newReactedType) {

        if (reactionList == null) {
            return;
        }
        // An empty current reaction leaves preReacted at 0, so only the new type is incremented;
        // e.g. like 2, unlike 6 with no prior reaction and new type 1 give like 3, unlike 6.
        int preReacted = 0;

        if (!TextUtils.isEmpty(currentReactedType)) {
            preReacted = Integer.parseInt(currentReactedType);
        }

        for (int index = 1; index <= reactionList.size(); index++) {

            Reaction reaction = reactionList.get(index - 1);

            if (reaction != null) {
                int count = reaction.getCount();
                if (reaction.getType() == newReactedType) {
                    count += 1;
                    reaction.setCount(count);
                } else if (reaction.getType() == preReacted) {
                    count -= 1;
                    reaction.setCount(count);
                }
            }
        }

    }

    /**
     * Lowers the count of the given type by one, floored at zero, so 1 becomes 0 and 0 stays 0;
     * null entries and other types are left as they are.
     */
    private void updateDecrementReactionLocal(List<Reaction> reactionList, int type) {

        if (reactionList == null) {
            return;
        }

        if (reactionList.size() == 0) {
            return;
        }

        for (int index = 1; index <= reactionList.size(); index++) {

            Reaction reaction = reactionList.get(index - 1);
            int count = 0;
            if (reaction != null) {
                count = reaction.getCount();
                if (reaction.getType() == type) {

                    count -= 1;

                    if (count < 0) {
                        count = 0;
                    }

                    reaction.setCount(count);
                }
            }

        }

    }

    /**
     * Builds the reaction body. When answerInfo.getWho() is null the owner id is sent as an
     * explicit null. A JSONException is only logged, and then no request is sent.
     */
    private void createReactionJsonrequest(String id, String reaction, Comment answerInfo) {


        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("answerId", id);
            // An empty or null reaction is sent as JSON null, which is how a removed reaction is
            // posted.
            jsonObject.put("type", !TextUtils.isEmpty(reaction) ? reaction : JSONObject.NULL);
            // The reacting user's id and name come from app-wide state; with no stored member or
            // an empty name, the name is JSON null.
            jsonObject.put("reactedUserId", AppContext.getCurrentUserId());

            Member member = UserSharedPref.getInstance().getMemberProfile();
            if (member != null && !TextUtils.isEmpty(member.getName())) {
                jsonObject.put("reactedUserName", member.getName());
            } else {
                jsonObject.put("reactedUserName", JSONObject.NULL);
            }

            jsonObject.put("answerOwnerId", answerInfo.getWho() != null ? answerInfo.getWho().getId() : JSONObject.NULL);

            // The anonymous flag comes from AppContext, not from the comment.
            jsonObject.put("anonymous", AppContext.getAnonymousStatus());
            requsetToNetWork(jsonObject, reaction,answerInfo);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the body as a POST request whose URL carries the default query parameters followed by
     * the API key appended by Util.
     */
    private void requsetToNetWork(JSONObject jsonObject, String reaction, Comment answerInfo) {
          /*
         * creating url
         */
        StringBuilder url = new StringBuilder();
        url.append("https://api.reviews.example/rest-2/restapi/answers/react?" + Util.getDefaultParamsOld());
        url = new StringBuilder(Util.appendApiKey(url.toString()));

        new VolleyJsonObjectRequest(Request.Method.POST, url.toString(), jsonObject, new Response.Listener < JSONObject > () {
            @Override
            public void onResponse(JSONObject response) {

                if (response == null) {
                    return;
                }
                // Gson maps the reply into ReactionResponseModel; a null reply, a null model or an
                // empty reaction list leaves the local counts as they are.
                ReactionResponseModel reactionResponseModel = new Gson().fromJson(response.toString(), ReactionResponseModel.class);
                if (reactionResponseModel == null) {
                    return;
                }

                List < Reaction > reactions = reactionResponseModel.getReactions();
                if (reactions == null || reactions.size() == 0) {
                    return;
                }

                // Only the Comment's data is replaced; the labels keep showing the local counts
                // until the row is bound again.
                answerInfo.setReactions(reactions);

            }
        }, new Response.ErrorListener() {
            // Errors are ignored, so the local change stays even when the request fails.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }).fireOneTime();
    }

    private void showToastMsg(String msg) {
        ToastMaster.showToast(context, msg, 0);
    }

    /**
     * Reached only from the author's name and picture, which are wired only when getWho() is
     * non-null; anonymous authors open nothing. The member id and the page name go to the profile
     * screen, which opens with a custom transition.
     */
    private void startProfileActivity(Comment answerInfo, Activity activity) {
        if (answerInfo.getWho().isAnonymous()) {
            return;
        }
        Intent intent = UserProfileActivity.IntentBuilder.getBuilder()
                .setMemberId(answerInfo.getWho().getId())
                .build(activity);
        intent.putExtra("origin_previous", pageName);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_open_translate,R.anim.activity_close_scale);
    }
}
