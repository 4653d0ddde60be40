/*
 * A RecyclerView holder for one card in a slider. bind stores the post, clears the image
 * container, sets fonts and the "n/total" counter, and shows the title. It then inflates a fresh
 * image item into imageAttacthment, wires the card and share clicks, and finally calls seven hook
 * methods. The hooks are empty here, so subclasses can add per-type content. postObj is shared by
 * all click handlers and read when a click happens, so clicks always act on the most recently
 * bound post. Tapping the image opens PhotosFullscreenActivity for photo posts and Navigator for
 * others. The share button acts only for posts with an empty title or news type "96".
 */
package com.sylalix.mobile.home.views.wowheaderview.viewholders;

import android.app.Activity;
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
import com.sylalix.mobile.utils.ToastMaster;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class BasicCardViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "BasicCardViewHolder";

    @BindView(R.id.main_card_layout)
    CardView rootLayoutView;
    @BindView(R.id.main_title)
    TextView questionTV;
    @BindView(R.id.count_text_view)
    TextView countTextView;
    @BindView(R.id.genre_name)
    TextView genreName;
    @BindView(R.id.image_attachment)
    LinearLayout imageAttacthment;
    @BindView(R.id.share_button)
    ImageView shareButtonView;
    /**
     * activity, postObj and viewHolder are replaced on every bind. pageName, screenLocation and
     * the click listener are fixed for the holder's lifetime.
     */
    public Activity activity;
    public BasicCardViewHolder viewHolder;

    public final String pageName;

    public CommunityPost postObj;
    public final OnNewsItemClickListener newsItemClickListener;
    public ImageLoader imageLoader;
    public final String screenLocation;


    public BasicCardViewHolder(View itemView, Activity activity, String pageName, OnNewsItemClickListener newsItemClickListener, String screenLocation) {
        super(itemView);

        this.activity = activity;
        this.pageName = pageName;
        this.newsItemClickListener = newsItemClickListener;

        ButterKnife.bind(this, itemView);
        // Takes the shared image loader from AppContext once per holder.
        imageLoader = AppContext.getInstance().getmGlobalImageLoader();
        this.screenLocation = screenLocation;
    }

    /**
     * Hides the share button and clears both images when the post has no title. It then loads
     * postObj's adaptive "image" URL through ImageLoadingTask. position is the card's index inside
     * the slider, and listViewPosition is what the item click listener receives.
     */
    private void bindViews(ImageViewTopCrop imageView, ImageViewTopCrop gradientImageView, ImageView videoPlayButtonView, int position, int listViewPosition) {
        shareButtonView.setVisibility(View.GONE);
        if (TextUtils.isEmpty(postObj.getTitle())) {
            imageView.setImageResource(0);
            gradientImageView.setImageResource(0);
        }


        String image = postObj.getAdaptiveUrl("image");
        ImageLoadingTask.ImageParams imageParams = new ImageLoadingTask.ImageParams(
                image, imageView, videoPlayButtonView,
                postObj.getNewsTypeId(), postObj.getVideoTypeId());
        new ImageLoadingTask(activity).execute(imageParams);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newsItemClickListener != null) {
                    newsItemClickListener.onItemClicked(listViewPosition, null, null);
                }
                // Utils.isPhotoView decides, from the news type and title, whether the tap opens
                // the photo viewer or Navigator.
                if (postObj != null && Utils.isPhotoView(postObj.getNewsTypeId(), postObj.getTitle())) {
                    Intent intent = new Intent(activity, PhotosFullscreenActivity.class);
                    intent.putExtra("page.name", pageName);
                    intent.putExtra("post.object", postObj);
                    intent.putExtra("position.in.list", position);
                    intent.putExtra("type", "slider");
                    intent.putExtra("image.position", 0);
                    // card.type comes from getCardType, which subclasses may override. The string
                    // is null only if an override returns null.
                    intent.putExtra("card.type", getCardType() != null ? getCardType().toString() : null);
                    intent.putExtra("origin_previous", pageName);
                    activity.startActivity(intent);
                } else {
                    new Navigator(activity, postObj, position, pageName, screenLocation, getCardType(), false, 0L,
                            null, "slider", null, pageName)
                            .navigate();
                }
            }
        });
    }

    /**
     * Overriding this changes the card type sent by the image click and the photo intent. The card
     * click in setOnClickListeners always passes CardType.BASIC.
     */
    public CardType getCardType() {
        return CardType.BASIC;
    }

    /**
     * Clears Glide's memory cache when the card leaves the window, but only when
     * Utils.isValidContextForGlide accepts the activity.
     */
    public void onViewDetachedFromWindow() {
        if (Utils.isValidContextForGlide(activity))
            Glide.get(activity).clearMemory();
    }


    /**
     * postObj must be assigned first, because displayTitleView, setImageView and the listeners all
     * read it. removeAllViews runs before setImageView adds a newly inflated image item, so a
     * rebound holder does not pile up images.
     */
    public void bind(Activity activity, CommunityPost post, BasicCardViewHolder viewHolder, int position, int listViewPosition, final int totalChildCount) {
        postObj = post;
        this.viewHolder = viewHolder;
        if (imageAttacthment != null) {
            imageAttacthment.removeAllViews();
        }

        // The title font uses the language resolved from the language and actual language ids. The
        // genre label uses the raw language id.
        String selectedApiLanguageId = Util.resolveLanguageId(String.valueOf(post.getLanguageId()),
                String.valueOf(post.getActualLanguageId()));
        String genreNameApiLanguageId = String.valueOf(post.getLanguageId());
        TypefaceUtils.adjustFontViews(new TextView[]{questionTV}, selectedApiLanguageId);
        TypefaceUtils.adjustFontViews(new TextView[]{genreName}, genreNameApiLanguageId);
        // Example: position 0 in a slider of 5 shows "1/5".
        countTextView.setText((position + 1) + "/" + totalChildCount);
        List<String> imagesUrl = Util.getImagesForLargeCard(post);
        boolean isImageAttached = false;
        // isImageAttached is true only for a non-null, non-empty image list. The base
        // displayTitleView ignores it.
        if (imagesUrl != null && !CollectionUtils.isEmpty(imagesUrl)) {
            isImageAttached = true;
        }
        displayTitleView(post.getTitle(), isImageAttached);
        setImageView(activity, post, position, listViewPosition);


        setOnClickListeners(viewHolder, position, listViewPosition);


        // These hooks run last, after the title, image and listeners are set, and do nothing in
        // this class.
        bindDefaultPollViewHolder(post);
        bindYesOrNoPollViewHolder(post);
        bindRatingViewHolder(post);
        bindAudioViewHolder(post);
        bindQuestionViewHolder(post);
        bindJobViewHolder(post);
        bindEventViewHolder(post);

    }

    public void displayTitleView(String title, boolean isImageAttached) {
        if (!TextUtils.isEmpty(title)) {
            questionTV.setText(title);
            questionTV.setVisibility(View.VISIBLE);
        } else {
            questionTV.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the image item with no parent and attachToRoot false, binds it, then adds it to
     * imageAttacthment. Each call adds one more child, which is why bind clears the container
     * first.
     */
    public void setImageView(Activity activity, CommunityPost post, int position, int listViewPosition) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.popular_header_slider_image_item, null, false);
        ImageViewTopCrop imageView = rootView.findViewById(R.id.imageView);
        ImageViewTopCrop imageViewGradient = rootView.findViewById(R.id.imageview_gradient);
        ImageView videoPlayButtonView = rootView.findViewById(R.id.playButton);
        bindViews(imageView, imageViewGradient, videoPlayButtonView, position, listViewPosition);
        imageAttacthment.addView(rootView);
    }

    /**
     * A card tap reports listViewPosition, then opens Navigator with setItemView(true). The
     * position passed is the slider index.
     */
    public void setOnClickListeners(BasicCardViewHolder viewHolder, final int position, final int listViewPosition) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newsItemClickListener != null) {
                    newsItemClickListener.onItemClicked(listViewPosition, null, null);
                }
                new Navigator(activity, postObj, position, pageName, screenLocation, CardType.BASIC, false, 0L,
                        null, "slider", null, pageName).setItemView(true).navigate();

            }
        });
        shareButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Sharing happens only when the title is empty or the news type is "96". For
                    // any other post this click does nothing. A null postObj also does nothing.
                    if (postObj != null &&
                            (TextUtils.isEmpty(postObj.getTitle())
                                    || "96".equals(postObj.getNewsTypeId()))) {
                        String shareHeading = null;
                        String sharedPostId = null;
                        String shareBackImageUrl = null;
                        if (!TextUtils.isEmpty(postObj.getTitle())) {
                            shareHeading = postObj.getTitle();
                        }
                        if (!TextUtils.isEmpty(postObj.getPostId())) {
                            sharedPostId = postObj.getPostId();
                        }
                        String sharePVLink = null;
                        if (!TextUtils.isEmpty(postObj.getPVLink())) {
                            sharePVLink = postObj.getPVLink();
                        }
                        List<String> listImagesURL = Util.getImagesForLargeCard(postObj);
                        if (!CollectionUtils.isEmpty(listImagesURL)) {
                            shareBackImageUrl = listImagesURL.get(0);
                        }


                        // Passes heading, link, first large-card image, post id, PV link and
                        // status as text. Each optional value is null when its source is empty.
                        new NewsShareOthers(activity, true).execute(shareHeading, postObj.getLink(), shareBackImageUrl, sharedPostId,
                                sharePVLink, String.valueOf(postObj.getStatus()));

                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception sharing " + e);
                }

            }
        });
    }

    public void bindEventViewHolder(CommunityPost post) {

    }

    public void bindJobViewHolder(CommunityPost post) {

    }

    public void bindQuestionViewHolder(CommunityPost post) {

    }

    public void bindAudioViewHolder(CommunityPost post) {

    }

    public void bindRatingViewHolder(CommunityPost post) {

    }

    public void bindYesOrNoPollViewHolder(CommunityPost post) {

    }

    public void bindDefaultPollViewHolder(CommunityPost post) {

    }


    /**
     * Shows msg as a short toast through ToastMaster, using the holder's current activity.
     */
    public void showToastMsg(String msg) {
        ToastMaster.showToast(activity, msg, Toast.LENGTH_SHORT);
    }

}
