/*
 * Gives typed access to the views of the community_questions_item_type_news_share layout, whose
 * root is a CardView. inflate builds that tree and hands the root to bind, which finds the five
 * required children by id and passes them, together with the root, to the private constructor. The
 * first id not found ends binding with an exception naming it, so no partly filled binding is ever
 * returned.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.detailed.TopAlignedImageView;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class CommunityQuestionsItemTypeNewsShareBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final FrameLayout imageLayout;

    @NonNull
    public final ImageButton moreOptions;

    /**
     * bind takes this from the root rather than looking it up, so it is the same CardView that
     * getRoot returns.
     */
    @NonNull
    public final CardView newsShareCardview;

    @NonNull
    public final CustomFontTextView newsTxt;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final TopAlignedImageView questionImage;

    private CommunityQuestionsItemTypeNewsShareBinding(@NonNull CardView rootView,
            @NonNull FrameLayout imageLayout, @NonNull ImageButton moreOptions, @NonNull CardView newsShareCardview,
            @NonNull CustomFontTextView newsTxt, @NonNull ImageView playButton,
            @NonNull TopAlignedImageView questionImage) {
        this.rootView = rootView;
        this.imageLayout = imageLayout;
        this.moreOptions = moreOptions;
        this.newsShareCardview = newsShareCardview;
        this.newsTxt = newsTxt;
        this.playButton = playButton;
        this.questionImage = questionImage;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityQuestionsItemTypeNewsShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityQuestionsItemTypeNewsShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; when attachToParent is true the root is added afterwards by
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.community_questions_item_type_news_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityQuestionsItemTypeNewsShareBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run in the order image_layout, more_options, news_txt, playButton,
        // question_image; the first null breaks out with id left at that entry.
        missingId: {
            id = R.id.image_layout;
            FrameLayout imageLayout = rootView.findViewById(R.id.image_layout);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.more_options;
            ImageButton moreOptions = rootView.findViewById(R.id.more_options);
            if (moreOptions == null) {
                break missingId;
            }

            // Cast with no lookup or null check; a root of any other type throws
            // ClassCastException instead of the missing-view exception.
            CardView newsShareCardview = (CardView) rootView;

            id = R.id.news_txt;
            CustomFontTextView newsTxt = rootView.findViewById(R.id.news_txt);
            if (newsTxt == null) {
                break missingId;
            }

            id = R.id.playButton;
            ImageView playButton = rootView.findViewById(R.id.playButton);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.question_image;
            TopAlignedImageView questionImage = rootView.findViewById(R.id.question_image);
            if (questionImage == null) {
                break missingId;
            }

            return new CommunityQuestionsItemTypeNewsShareBinding((CardView) rootView, imageLayout, moreOptions,
                    newsShareCardview, newsTxt, playButton, questionImage);
        }
        // id still holds the lookup that failed, so a tree without playButton produces a message
        // naming the entry playButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
