/*
 * Binds one community post into a header card inside a RecyclerView and wires its taps. bind() is
 * the entry point: it stores the post and holder in fields, clears the image container, resolves
 * the display language and writes the rank label. It then calls displayTitleView,
 * displayLabelName, setImageView and setOnClickListeners, followed by a row of per-type bind hooks
 * that are empty here. Subclasses change the card by overriding those hooks, as AudioViewHolder
 * does. Every click listener reads postObj when it fires, not when it was attached, so bind() must
 * have set that field before any tap.
 */
package com.sylalix.mobile.home.views.headerview.viewholders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.customviews.ImageViewTopCrop;
import com.sylalix.mobile.detailed.NewsShareOthers;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.photos.PhotosFullscreenActivity;
import com.sylalix.mobile.tasks.ImageLoadingTask;
import com.sylalix.mobile.utils.ShareHelper;
import com.sylalix.mobile.utils.ToastMaster;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class BasicCardViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = BasicCardViewHolder.class.getSimpleName();

    /**
     * Base title view; AudioViewHolder hides it and shows its own title view instead.
     */
    @BindView(R.id.main_title)
    TextView questionTV;
    @BindView(R.id.main_card_layout)
    CardView rootLayoutView;
    @BindView(R.id.count_text_view)
    TextView countTextView;

    /**
     * setImageView appends one inflated image item to this container on each bind, and bind()
     * empties it first.
     */
    @BindView(R.id.image_attachment)
    LinearLayout imageAttacthment;
    @BindView(R.id.genre_name)
    TextView genreName;

    @BindView(R.id.share_button)
    ImageView shareButtonView;
    public ImageLoader imageLoader;
    public Activity activity;
    public BasicCardViewHolder viewHolder;
    /**
     * Replaced on every bind(); listeners attached earlier also see the new post because they read
     * this field when tapped.
     */
    public CommunityPost postObj;
    /**
     * Also gates displayLabelName: the genre label shows only when this equals "vibe", ignoring
     * case.
     */
    public final String pageName;
    public final String sourcePage;
    public final String screenLocation;
    public final OnNewsItemClickListener newsItemClickListener;

    public BasicCardViewHolder(View itemView, Activity context, String pageName, OnNewsItemClickListener newsItemClickListener, String screenLocation, String sourcePage) {
        super(itemView);
        this.activity = context;
        this.pageName = pageName;
        this.sourcePage = sourcePage;
        this.newsItemClickListener = newsItemClickListener;
        // Binding happens before anything else touches the views, so subclasses such as
        // AudioViewHolder can use inherited views right after super() returns.
        ButterKnife.bind(this, itemView);
        imageLoader = AppContext.getInstance().getmGlobalImageLoader();
        this.screenLocation = screenLocation;
    }

    /**
     * Overridable card type; bindViews passes it to PhotosFullscreenActivity and Navigator, while
     * the card-tap and share paths pass CardType.BASIC directly.
     */
    public CardType getCardType() {
        return CardType.BASIC;
    }

    /**
     * Called from bind() on every rebind; a View keeps only one click listener, so each call
     * replaces the listeners from the previous post.
     */
    public void setOnClickListeners(BasicCardViewHolder viewHolder, int position, int positionInPopularList) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newsItemClickListener != null) {
                    newsItemClickListener.onItemClicked(positionInPopularList, null, null);
                }
                // Card taps open the post with type "slider"; the share path below builds its
                // Navigator with "list" and an extra true argument.
                Navigator navigator = new Navigator(activity, postObj, position, pageName, screenLocation, CardType.BASIC, false, 0L, null, "slider", null, pageName);
                navigator.setItemView(true)
                        .navigate();
            }
        });

        //Share button

        shareButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the network check and exception handling wrap the share flow; a failure is
                // logged with TAG and the user sees nothing.
                try {
                    if (Util.isConnectedToNetwork(activity)) {
                        Util.sendShareEvent(postObj, pageName, sourcePage);
                        List<String> imgUrlList = null;
                        // For type "98", an .mp4 link starting with "/storage" only gets the
                        // post_uploaded toast, and other .mp4 links need an approved status before
                        // ShareHelper shares them. A type "98" post without an .mp4 link opens
                        // through Navigator when titled and not type "96"; otherwise it goes to
                        // NewsShareOthers with imageUrl in both image slots.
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
                            // An empty preview link becomes null, so "" is passed to
                            // NewsShareOthers as null.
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
     * Fills one freshly inflated slider item: it hides the share button, starts an asynchronous
     * image load and sets the image tap. Because only setImageView calls it, a holder that keeps
     * the base setImageView ends up with the share button hidden unless a later hook shows it
     * again.
     */
    private void bindViews(ImageViewTopCrop imageView, ImageViewTopCrop imageViewGradient, ImageView
            playButton, int position, int positionInPopularList) {
        shareButtonView.setVisibility(View.GONE);
        // An untitled post gets both views cleared to no drawable before the load starts.
        if(TextUtils.isEmpty(postObj.getTitle())) {
            imageView.setImageResource(0);
            imageViewGradient.setImageResource(0);
        }
        // The adaptive "image" URL, the target view, the play button and both type ids travel
        // together in one ImageParams to the task.
        ImageLoadingTask.ImageParams imageParams = new ImageLoadingTask.ImageParams(postObj.getAdaptiveUrl("image"), imageView, playButton, postObj.getNewsTypeId(), postObj.getVideoTypeId());
        ImageLoadingTask task = new ImageLoadingTask(activity);
        task.execute(imageParams);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newsItemClickListener != null) {
                    newsItemClickListener.onItemClicked(positionInPopularList, null, null);
                }
                // Posts without a title, or newspapers, open in the fullscreen photo viewer; others go through the navigator.
                if(null != postObj && (TextUtils.isEmpty(postObj.getTitle()) || Util.isNewspaper(postObj))) {
                    // image.position 0 opens the viewer at the first image; card.type is
                    // getCardType().toString(), or null if a subclass returns null.
                    Intent mIntent = new Intent(activity, PhotosFullscreenActivity.class);
                    mIntent.putExtra("page.name", pageName);
                    mIntent.putExtra("post.object", postObj);
                    mIntent.putExtra("position.in.list", position);
                    mIntent.putExtra("type", "slider");
                    mIntent.putExtra("image.position", 0);
                    mIntent.putExtra("card.type", getCardType() != null ? getCardType().toString() : null);
                    mIntent.putExtra("origin_previous", pageName);
                    activity.startActivity(mIntent);
                } else {
                    // Unlike the card tap, this path uses getCardType() and does not call
                    // setItemView(true).
                    Navigator navigator = new Navigator(activity, postObj, position, pageName, screenLocation, getCardType(), false, 0L, null, "slider", null, pageName);
                    navigator.navigate();
                }
            }
        });
    }

    /**
     * activityName is used for fonts and inflation, while the listeners use the activity field set
     * in the constructor.
     */
    public void bind(Activity activityName, CommunityPost postObj, BasicCardViewHolder viewHolder, int position, int positionInPopularList, int listSize) {
        this.postObj = postObj;
        this.viewHolder = viewHolder;
        // setImageView appends a new item on every bind, so without emptying the container first a
        // recycled holder would stack one image per bind.
        if (imageAttacthment != null) {
            imageAttacthment.removeAllViews();
        }
        // Both ids are converted with String.valueOf, so 2 becomes "2", before
        // Util.resolveLanguageId picks the language used for title fonts and the poll hooks.
        String publishedLang = Util.resolveLanguageId(String.valueOf(postObj.getLanguageId()), String.valueOf(postObj.getActualLanguageId()));
        String defaltLang = String.valueOf(postObj.getLanguageId());

        TypefaceUtils.setFontRegular(countTextView, activityName);
        // position is zero-based, so position 0 shows "#1" and position 9 shows "#10".
        int count = position + 1;
        countTextView.setText("#" + count);

        // hasImages is true only for a non-null, non-empty list.
        List<String> imgUrlList = Util.getImagesForLargeCard(postObj);
        boolean hasImages = imgUrlList != null && !CollectionUtils.isEmpty(imgUrlList);
        displayTitleView(postObj.getTitle(), hasImages, publishedLang);
        displayLabelName(postObj);
        // The image tap is set inside setImageView, before the card and share listeners are
        // attached by the next call.
        setImageView(activityName, postObj, position, positionInPopularList);
        setOnClickListeners(viewHolder, position, positionInPopularList);

        // These hooks run last, after the fields, views and listeners are in place; each is an
        // empty no-op here for subclasses to override.
        bindDefaultPollViewHolder(postObj, publishedLang);
        bindYesOrNoPollViewHolder(postObj, publishedLang);
        bindRatingViewHolder(postObj);
        bindAudioViewHolder(postObj);
        bindQuestionViewHolder(postObj);
        bindJobViewHolder(postObj);
        bindEventViewHolder(postObj);

    }

    public void displayLabelName(CommunityPost postObj) {
        // The label needs a non-null post, a non-empty label2 and the "vibe" page; in every other
        // case it is hidden, so a recycled holder never keeps an old label.
        if (postObj != null && !TextUtils.isEmpty(postObj.getLabel2()) && "vibe".equalsIgnoreCase(pageName)) {
            genreName.setText(postObj.getLabel2());
            genreName.setVisibility(View.VISIBLE);
        } else
            genreName.setVisibility(View.GONE);
    }

    public void bindDefaultPollViewHolder(CommunityPost postObj, String publishedLang) {
    }

    public void bindYesOrNoPollViewHolder(CommunityPost postObj, String publishedLang) {
    }

    public void bindRatingViewHolder(CommunityPost postObj) {
    }

    public void bindAudioViewHolder(CommunityPost postObj) {
    }

    public void bindQuestionViewHolder(CommunityPost postObj) {
    }

    public void bindJobViewHolder(CommunityPost postObj) {
    }

    public void bindEventViewHolder(CommunityPost postObj) {
    }

    public void displayTitleView(String title, boolean hasImages, String languageId) {
        // The font is adjusted before the text is set; an empty or null title hides the view
        // instead.
        if (!TextUtils.isEmpty(title)) {
            TypefaceUtils.adjustFontViews(new TextView[]{questionTV}, languageId);
            questionTV.setText(deriveTitle(title));
            questionTV.setVisibility(View.VISIBLE);
        } else {
            questionTV.setVisibility(View.GONE);
        }
    }

    /**
     * Hook for subclasses to rewrite the displayed title; here it returns the text unchanged.
     */
    public String deriveTitle(String title) {
        return title;
    }

    /**
     * RecyclerView.ViewHolder has no such callback, so this runs only when called explicitly.
     * Glide.clearMemory empties Glide's app-wide memory cache, not just this card's images.
     */
    public void onViewDetachedFromWindow() {
        if (Utils.isValidContextForGlide(activity)) {
            Glide.get(activity).clearMemory();
        }
    }

    public void setImageView(Activity activityName, CommunityPost communityPost, int position, int positionInPopularList) {
        LayoutInflater layoutInflater = (LayoutInflater) activityName.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent, the item's root layout attributes are dropped, so on addView it
        // takes default LinearLayout params from imageAttacthment.
        View view = layoutInflater.inflate(R.layout.popular_header_slider_image_item, null, false);
        ImageViewTopCrop imageViewST = view.findViewById(R.id.imageView);
        ImageViewTopCrop imageViewGradientST = view.findViewById(R.id.imageview_gradient);
        ImageView playButton = view.findViewById(R.id.playButton);
        bindViews(imageViewST, imageViewGradientST, playButton, position, positionInPopularList);
        imageAttacthment.addView(view);
    }

    /**
     * Uses the activity stored in the constructor as the toast context.
     */
    public void showToastMsg(String message) {
        ToastMaster.showToast(activity, message, Toast.LENGTH_SHORT);
    }
}
