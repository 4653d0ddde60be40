/*
 * Binds an article-style slider card. The card shows a title, a description built from HTML, one
 * image loaded by ImageLoadingTask and a play button. Clicks lead to fullscreen video, the detail
 * Navigator or sharing. The card's state (postObj, activity, pageName, screenLocation, the item
 * click listener and several views) comes from WowBasicCardViewHolder. Every method here reads
 * postObj when it is called or clicked, so postObj must be set before setImageView,
 * displayTitleView or any click handler runs. setImageView hands off to bindViews, and
 * setOnClickListeners wires the buttons. Both share buttons end in shareCard, which chooses a
 * share path from the post's type, link and title.
 */
package com.sylalix.mobile.home.views.wowheaderview.viewholders;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.customviews.ImageViewTopCrop;
import com.sylalix.mobile.detailed.NewsShareOthers;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.tasks.ImageLoadingTask;
import com.sylalix.mobile.utils.ShareHelper;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.sylalix.mobile.video.FullscreenVideoActivity;

import java.util.List;

public class ArticleViewHolder extends WowBasicCardViewHolder {
    private static final String TAG = "ArticleViewHolder";

    /**
     * Filled by ButterKnife.bind in the constructor, and by ArticleViewHolder_ViewBinding. All
     * four fields are null until the constructor returns.
     */
    @BindView(R.id.playButton)
    public ImageView videoPlayButtonView;
    @BindView(R.id.imageView)
    public ImageViewTopCrop imageView;
    @BindView(R.id.title_view)
    public TextView titleView;
    @BindView(R.id.simple_description_view)
    public TextView simpleDescription;


    /**
     * The superclass takes screenLocation before the click listener and sectionName, which is a
     * different order from this constructor's parameters. Keep the order in mind when changing
     * either signature.
     */
    public ArticleViewHolder(View itemView, Activity activity, String pageName, OnNewsItemClickListener newsItemClickListener, String sectionName, String screenLocation) {
        super(itemView, activity, pageName, screenLocation, newsItemClickListener, sectionName);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Sets the card background and starts loading postObj's adaptive "image" URL into imageView.
     * The play button starts hidden and is handed to ImageLoadingTask together with the post's
     * news and video type ids. The click listener captures position, so each bind replaces it with
     * a listener holding the new position. postObj must be non-null here.
     */
    private void bindViews(ImageViewTopCrop imageView, ImageViewTopCrop gradientImageView, int position) {
        rootLayoutView.setBackgroundColor(activity.getResources().getColor(R.color.wow_card_bg));
        videoPlayButtonView.setVisibility(View.GONE);


        String image = postObj.getAdaptiveUrl("image");
        ImageLoadingTask.ImageParams imageParams = new ImageLoadingTask.ImageParams(
                image, imageView, videoPlayButtonView,
                postObj.getNewsTypeId(), postObj.getVideoTypeId(), true);
        new ImageLoadingTask(activity).execute(imageParams);
        // For type "98" the click opens FullscreenVideoActivity with the post, page name, list
        // position and type "slider". Any other type goes through Navigator with CardType.BASIC,
        // the "slider" origin and setItemView(false).
        videoPlayButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "98" marks a short video post
                if ("98".equalsIgnoreCase(postObj.getNewsTypeId())) {
                    Intent intent = new Intent(activity, FullscreenVideoActivity.class);
                    intent.putExtra("post.object", postObj);
                    intent.putExtra("source.page", pageName);
                    intent.putExtra("post.position.in.list", position);
                    intent.putExtra("type", "slider");
                    intent.putExtra("origin_previous", pageName);
                    activity.startActivity(intent);
                    // The custom open/close animation is applied only when Util.isNotchDevice
                    // reports false. Otherwise the default transition is used.
                    if (!Util.isNotchDevice(activity)) {
                        activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                } else {
                    new Navigator(activity, postObj, position, pageName, screenLocation, CardType.BASIC, false, 0L,
                            null, "slider", null, pageName)
                            .setItemView(false).navigate();
                }
            }
        });
    }


    @Override
    public void displayDescriptionView(String description, String postSubTitle, String languageId) {
        // The description font is chosen from languageId before the text is set. An empty or null
        // description hides the view, so the card leaves no blank gap.
        if (!TextUtils.isEmpty(description)) {
            AppContext.getInstance().setDescriptionFont(simpleDescription, languageId);
            simpleDescription.setText(Utils.setHtmlText(description));
            simpleDescription.setVisibility(View.VISIBLE);
        } else {
            simpleDescription.setVisibility(View.GONE);
        }

    }

    @Override
    public void displayTitleView(String title, boolean hasImage) {
        // Hides the inherited questionTV, so the title appears only in titleView.
        questionTV.setVisibility(View.GONE);
        // The font language comes from the post's language and actual language ids via
        // Util.resolveLanguageId. When postObj is null the id is null, and adjustFontViews
        // receives null. The font is applied even when the title turns out to be empty.
        String selectedApiLanguageId = postObj != null
                && !TextUtils.isEmpty(String.valueOf(postObj.getLanguageId()))
                ? Util.resolveLanguageId(String.valueOf(postObj.getLanguageId()), String.valueOf(postObj.getActualLanguageId())) : null;
        TypefaceUtils.adjustFontViews(new TextView[]{titleView}, selectedApiLanguageId);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setImageView(Activity activity, CommunityPost post, int position) {
        // Delegates to bindViews, which reads postObj rather than the post argument. postObj must
        // therefore already hold the post being shown.
        bindViews(imageView, imageView, position);
    }

    @Override
    public void setOnClickListeners(WowBasicCardViewHolder viewHolder, final int position) {
        // A tap on the card first reports position to the listener, if one is set, with two null
        // extras. It then toggles the footer.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newsItemClickListener != null) {
                    newsItemClickListener.onItemClicked(position, null, null);
                }
                toggleFooter();
            }
        });
        viewHolder.exploreButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExploreDetailPage();
            }
        });
        viewHolder.expandIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandView(position);
            }
        });
        viewHolder.shareButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareCard(position);
            }
        });
        // The WhatsApp button runs the same shareCard(position) as the plain share button. No
        // separate WhatsApp path exists here.
        viewHolder.whatsAppShareButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareCard(position);
            }
        });
        // Tapping the title expands the card, just like the expand icon. titleView belongs to this
        // holder, while the other views come from the viewHolder argument.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandView(position);
            }
        });
    }

    /**
     * Sharing needs a post and a network connection; otherwise a toast is shown. For "98" posts
     * with an .mp4 link, the result depends on where the link points and on approval status. Other
     * posts either open Navigator with the share flag or are handed to NewsShareOthers. Any
     * exception is logged.
     */
    @Override
    public void shareCard(int position) {

        try {
            // A null postObj and a missing connection both end in the please_connect_to_network
            // toast at the bottom.
            if (postObj != null && Util.isConnectedToNetwork(activity)) {
                if ("98".equalsIgnoreCase(postObj.getNewsTypeId())) {
                    if (!TextUtils.isEmpty(postObj.getLink()) && postObj.getLink().endsWith(".mp4")) {
                        if (postObj.getLink().startsWith("/storage")) {
                            Toast.makeText(activity, activity.getString(R.string.post_uploaded), Toast.LENGTH_SHORT).show();
                        } else if (Utils.isPostApproved(postObj.getStatus())) {
                            if (Util.isConnectedToNetwork(activity)) {
                                new ShareHelper().shareVideoLinkORMedia(activity, postObj, pageName);
                            } else {
                                Toast.makeText(activity, activity.getString(R.string.please_connect_to_network), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.cant_share_post), Toast.LENGTH_SHORT).show();
                        }

                    } else if (!TextUtils.isEmpty(postObj.getTitle())
                            && !"96".equals(postObj.getNewsTypeId())) {
                        // Opens the detail screen with the "list" origin, the true share flag and
                        // setItemView(true). The non-"98" branch uses the "recommendation" origin
                        // instead.
                        new Navigator(activity, postObj, position, pageName, screenLocation, CardType.BASIC, false, 0L, null, "list",
                                true, null, pageName).setItemView(true).navigate();
                    } else {
                        // Builds the NewsShareOthers arguments. Heading and post id stay null when
                        // the post's values are empty. The back image is the first URL from
                        // Util.getImagesForLargeCard, or null when that list is empty.
                        String shareHeading = null;
                        String sharedPostId = null;
                        String shareBackImageUrl = null;
                        if (!TextUtils.isEmpty(postObj.getTitle())) {
                            shareHeading = postObj.getTitle();
                        }
                        if (!TextUtils.isEmpty(postObj.getPostId())) {
                            sharedPostId = postObj.getPostId();
                        }

                        List<String> listImagesURL = Util.getImagesForLargeCard(postObj);
                        if (!CollectionUtils.isEmpty(listImagesURL)) {
                            shareBackImageUrl = listImagesURL.get(0);
                        }

                        if (!TextUtils.isEmpty(shareHeading) && !"96".equals(postObj.getNewsTypeId())) {
                            // In this branch postObj.getLink() is passed as both the second and
                            // the fifth argument. The non-"98" branch passes the PV link as the
                            // fifth.
                            new NewsShareOthers(activity, "community").execute(shareHeading, postObj.getLink(), shareBackImageUrl, sharedPostId,
                                    postObj.getLink(), String.valueOf(postObj.getStatus()));
                        } else {
                            new NewsShareOthers(activity, true).execute(shareHeading, postObj.getLink(), shareBackImageUrl, sharedPostId,
                                    postObj.getLink(), String.valueOf(postObj.getStatus()));
                        }
                    }

                } else {
                    // A direct-link post is shared through Utils.shareIsDirectPostLink before the
                    // title and "96" checks are made.
                    if (postObj != null && postObj.isDirectLink()) {
                        Utils.shareIsDirectPostLink(activity, postObj);
                    } else if (!TextUtils.isEmpty(postObj.getTitle()) && !"96".equals(postObj.getNewsTypeId())) {
                        new Navigator(activity, postObj, position, pageName, screenLocation, CardType.BASIC, false, 0L, null, "recommendation", true, null, pageName).setItemView(true).navigate();
                    } else {
                        String shareHeading = null;
                        String sharedPostId = null;
                        String shareBackImageUrl = null;
                        if (!TextUtils.isEmpty(postObj.getTitle())) {
                            shareHeading = postObj.getTitle();
                        }
                        if (!TextUtils.isEmpty(postObj.getPostId())) {
                            sharedPostId = postObj.getPostId();
                        }

                        List<String> listImagesURL = Util.getImagesForLargeCard(postObj);
                        if (!CollectionUtils.isEmpty(listImagesURL)) {
                            shareBackImageUrl = listImagesURL.get(0);
                        }
                        // The PV link stays null when empty. It is the fifth NewsShareOthers
                        // argument, in place of the post link used in the "98" branch.
                        String sharePVLink = null;
                        if (!TextUtils.isEmpty(postObj.getPVLink())) sharePVLink = postObj.getPVLink();

                        if (!TextUtils.isEmpty(shareHeading) && !"96".equals(postObj.getNewsTypeId())) {
                            new NewsShareOthers(activity, "community").execute(shareHeading, postObj.getLink(), shareBackImageUrl, sharedPostId,
                                    sharePVLink, String.valueOf(postObj.getStatus()));
                        } else {
                            new NewsShareOthers(activity, true).execute(shareHeading, postObj.getLink(), shareBackImageUrl, sharedPostId,
                                    sharePVLink, String.valueOf(postObj.getStatus()));
                        }
                    }
                }
            } else {
                showToastMsg(activity.getResources().getString(R.string.please_connect_to_network));
            }
        } catch (Exception e) {
            // Any exception from the branches above is only logged, and the user sees no message.
            Log.e(TAG, "shareCard failed", e);
        }

    }

}
