/*
 * Shows an audio community post as a card, reusing BasicCardViewHolder's bind() flow and replacing
 * three of the hooks it calls. The title goes to a separate title view, and no image item is
 * inflated. Tapping the card or its play button opens an audio player for the post's link instead
 * of the navigator. The share button keeps the base class's branching. Every listener reads the
 * postObj field that bind() stored before the listeners were attached.
 */
package com.sylalix.mobile.home.views.headerview.viewholders;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.detailed.NewsShareOthers;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.others.AndroidAudioRecorder;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.ShareHelper;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.List;

public class AudioViewHolder extends BasicCardViewHolder {
    private static final String TAG = AudioViewHolder.class.getSimpleName();

    /**
     * Shown in place of the base class's questionTV, which displayTitleView hides on this card.
     */
    @BindView(R.id.title)
    public TextView titleView;
    @BindView(R.id.play_pause)
    ImageButton playButtonView;

    public AudioViewHolder(View itemView, Activity activity, String pageName, OnNewsItemClickListener mNewsItemClickListener, String screenLocation, String sourcePage) {
        super(itemView, activity, pageName, mNewsItemClickListener, screenLocation, sourcePage);
        ButterKnife.bind(this, itemView);
        // rootLayoutView was already bound by the super constructor's ButterKnife call, so the
        // background colour can be applied here, replacing the one from the card layout.
        rootLayoutView.setCardBackgroundColor(activity.getResources().getColor(R.color.poll_bg_color));
    }

    @Override
    public void displayTitleView(String title, boolean hasImages, String languageId) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
            // Fonts are adjusted after the text is set here, the reverse of the base version;
            // languageId is the published language that bind() resolved.
            TypefaceUtils.adjustFontViews(new TextView[]{titleView}, languageId);
        } else {
            titleView.setVisibility(View.GONE);
        }
        // questionTV is hidden in both branches, so an empty or null title leaves this card with
        // no title at all.
        questionTV.setVisibility(View.GONE);
    }

    /**
     * Passes the post's link as the file path, with request code 1 and auto-start set to false;
     * postObj is read when this runs, so it follows whatever post bind() stored last.
     */
    private void redirectToAudioPlayActivity() {
        AndroidAudioRecorder.with(activity)
                .setFilePath(postObj.getLink())
                .setColor(ContextCompat.getColor(activity, R.color.red_color))
                .setRequestCode(1)
                .setAutoStart(false)
                .setKeepDisplayOn(true)
                .audioPlay();
    }

    @Override
    public void setOnClickListeners(BasicCardViewHolder viewHolder, int position, int positionInPopularList) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole-card tap still reports positionInPopularList to the listener, but it
                // then opens the audio player rather than the Navigator used by the base card.
                if (newsItemClickListener != null) {
                    newsItemClickListener.onItemClicked(positionInPopularList, null, null);
                }
                redirectToAudioPlayActivity();
            }
        });

        playButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The play button opens the same player but skips newsItemClickListener, so these
                // taps are not reported.
                redirectToAudioPlayActivity();
            }
        });
        //Share button
        shareButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception thrown while sharing is caught below and only logged with TAG, so
                // a failed share shows the user no message.
                try {
                    if (Util.isConnectedToNetwork(activity)) {
                        Util.sendShareEvent(postObj, pageName, sourcePage);
                        List<String> imgUrlList = null;
                        if ("98".equalsIgnoreCase(postObj.getNewsTypeId())) {
                            if (!TextUtils.isEmpty(postObj.getLink()) && postObj.getLink().endsWith(".mp4")) {
                                if (postObj.getLink().startsWith("/storage")) {
                                    Toast.makeText(activity, activity.getString(R.string.post_uploaded), Toast.LENGTH_SHORT).show();
                                } else if (Util.isConnectedToNetwork(activity)) {
                                    if (Utils.isPostApproved(postObj.getStatus())) {
                                        ShareHelper shareHelper = new ShareHelper();
                                        shareHelper.shareVideoLinkORMedia(activity, postObj, pageName);
                                    } else {
                                        Toast.makeText(activity, activity.getString(R.string.cant_share_post), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                } else {
                                    Toast.makeText(activity, activity.getString(R.string.please_connect_to_network), Toast.LENGTH_SHORT).show();
                                }
                            } else if (!TextUtils.isEmpty(postObj.getTitle()) && !"96".equals(postObj.getNewsTypeId())) {
                                Navigator navigator = new Navigator(activity, postObj, position, pageName, screenLocation, CardType.BASIC, false, 0L, null, "list", true, null, pageName);
                                navigator.setItemView(true)
                                        .navigate();
                            } else {
                                String title = null;
                                String postId = null;
                                String videoThumb = null;

                                if (!TextUtils.isEmpty(postObj.getTitle())) {
                                    title = postObj.getTitle();
                                }
                                if (!TextUtils.isEmpty(postObj.getPostId())) {
                                    postId = postObj.getPostId();
                                }
                                imgUrlList = Util.getImagesForLargeCard(postObj);
                                String imageUrl = imgUrlList != null && !CollectionUtils.isEmpty(imgUrlList) ? imgUrlList.get(0) : null;

                                // videoThumb is always null on this path, and imageUrl fills both
                                // the third and fifth arguments.
                                new NewsShareOthers(activity, true).execute(title,
                                        videoThumb, imageUrl, postId, imageUrl, String.valueOf(postObj.getStatus()));
                            }
                        } else if (postObj != null && postObj.isDirectLink()) {
                            Utils.shareIsDirectPostLink(activity, postObj);
                        } else if (TextUtils.isEmpty(postObj.getTitle()) || "96".equals(postObj.getNewsTypeId())) {
                            String title = null;
                            String postId = null;
                            String pvLink = null;

                            if (!TextUtils.isEmpty(postObj.getTitle())) {
                                title = postObj.getTitle();
                            }
                            if (!TextUtils.isEmpty(postObj.getPostId())) {
                                postId = postObj.getPostId();
                            }

                            imgUrlList = Util.getImagesForLargeCard(postObj);
                            String imageUrl = imgUrlList != null && !CollectionUtils.isEmpty(imgUrlList) ? imgUrlList.get(0) : null;
                            // An empty preview link is passed as null, so "" becomes null before
                            // NewsShareOthers sees it.
                            pvLink = !TextUtils.isEmpty(postObj.getPVLink()) ? postObj.getPVLink() : null;

                            new NewsShareOthers(activity, true).execute(title,
                                    postObj.getLink(), imageUrl, postId, pvLink, String.valueOf(postObj.getStatus()));
                        }
                    }
                    else
                        showToastMsg(activity.getResources().getString(R.string.please_connect_to_network));
                } catch (Exception e){
                    Log.e(TAG,"Exception sharing "+e);
                }
            }
        });
    }

    /**
     * An empty override keeps bind() from inflating the slider image item, so imageAttacthment
     * stays empty after bind() clears it, and the share button is never hidden by bindViews.
     */
    @Override
    public void setImageView(Activity activityName, CommunityPost communityPost, int position, int positionInPopularList) {
        // Audio cards show no image attachment.
    }
}
