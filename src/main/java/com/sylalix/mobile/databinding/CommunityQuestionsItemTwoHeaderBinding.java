/*
 * Gives typed access to the views of the community_questions_item_two_header layout, whose root is
 * a RelativeLayout. Callers either use an inflate overload, which builds the view tree and passes
 * its root to bind, or call bind on a tree they already hold. bind looks up each required child by
 * id in a fixed order and hands them all to the private constructor, which stores them in final
 * fields. A missing child ends the lookups with an exception naming that id, so a binding either
 * has every view or is never created.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class CommunityQuestionsItemTwoHeaderBinding implements ViewBinding {
    /**
     * Same object that bind stores as communityQuestionHeader, because that field is taken from
     * the root itself rather than looked up.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomFontTextView authorDesignation;

    @NonNull
    public final NewCircularImageView authorImageview;

    @NonNull
    public final CustomFontTextView authorName;

    @NonNull
    public final CustomFontTextView categoryName;

    /**
     * Not a child lookup: bind fills it by casting the root, so it is the instance getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout communityQuestionHeader;

    @NonNull
    public final CustomFontTextView distanceTextView;

    @NonNull
    public final View dummyView;

    @NonNull
    public final ImageButton followImageView;

    @NonNull
    public final CustomFontTextView header;

    @NonNull
    public final CustomFontTextView important;

    @NonNull
    public final ImageButton moreOptions;

    @NonNull
    public final LinearLayout postStatusLayout;

    @NonNull
    public final CustomFontTextView publishedTimeInfo;

    @NonNull
    public final NewCircularImageView roleImage;

    @NonNull
    public final ImageView ruppeImageView;

    @NonNull
    public final CustomFontTextView tryAgainPostText;

    @NonNull
    public final ImageView verifiedImage;

    /**
     * Private so instances only come from bind, which has already rejected every null view; the
     * constructor stores its arguments without further checks.
     */
    private CommunityQuestionsItemTwoHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull CustomFontTextView authorDesignation, @NonNull NewCircularImageView authorImageview,
            @NonNull CustomFontTextView authorName, @NonNull CustomFontTextView categoryName,
            @NonNull RelativeLayout communityQuestionHeader, @NonNull CustomFontTextView distanceTextView,
            @NonNull View dummyView, @NonNull ImageButton followImageView, @NonNull CustomFontTextView header,
            @NonNull CustomFontTextView important, @NonNull ImageButton moreOptions,
            @NonNull LinearLayout postStatusLayout, @NonNull CustomFontTextView publishedTimeInfo,
            @NonNull NewCircularImageView roleImage, @NonNull ImageView ruppeImageView,
            @NonNull CustomFontTextView tryAgainPostText, @NonNull ImageView verifiedImage) {
        this.rootView = rootView;
        this.authorDesignation = authorDesignation;
        this.authorImageview = authorImageview;
        this.authorName = authorName;
        this.categoryName = categoryName;
        this.communityQuestionHeader = communityQuestionHeader;
        this.distanceTextView = distanceTextView;
        this.dummyView = dummyView;
        this.followImageView = followImageView;
        this.header = header;
        this.important = important;
        this.moreOptions = moreOptions;
        this.postStatusLayout = postStatusLayout;
        this.publishedTimeInfo = publishedTimeInfo;
        this.roleImage = roleImage;
        this.ruppeImageView = ruppeImageView;
        this.tryAgainPostText = tryAgainPostText;
        this.verifiedImage = verifiedImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflater gives the root no layout params from its layout_
     * attributes and the caller must supply them when adding the view.
     */
    @NonNull
    public static CommunityQuestionsItemTwoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityQuestionsItemTwoHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the inflater returns the layout's own root rather than
        // the parent; a non-null parent still lets the inflater build layout params for that root.
        View root = inflater.inflate(R.layout.community_questions_item_two_header, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a child is missing the exception comes after the root
        // is already in the parent.
        return bind(root);
    }

    @NonNull
    public static CommunityQuestionsItemTwoHeaderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labelled block to the code after it, with id still
        // holding the id that failed; if every lookup succeeds the method returns from inside the
        // block and that code never runs.
        missingId: {
            id = R.id.author_designation;
            CustomFontTextView authorDesignation = rootView.findViewById(R.id.author_designation);
            if (authorDesignation == null) {
                break missingId;
            }

            id = R.id.author_imageview;
            NewCircularImageView authorImageview = rootView.findViewById(R.id.author_imageview);
            if (authorImageview == null) {
                break missingId;
            }

            id = R.id.author_name;
            CustomFontTextView authorName = rootView.findViewById(R.id.author_name);
            if (authorName == null) {
                break missingId;
            }

            id = R.id.category_name;
            CustomFontTextView categoryName = rootView.findViewById(R.id.category_name);
            if (categoryName == null) {
                break missingId;
            }

            // Cast with no lookup or null check; a root that is not a RelativeLayout throws
            // ClassCastException here, after the four lookups above have succeeded, instead of the
            // missing-view exception.
            RelativeLayout communityQuestionHeader = (RelativeLayout) rootView;

            id = R.id.distance_text_view;
            CustomFontTextView distanceTextView = rootView.findViewById(R.id.distance_text_view);
            if (distanceTextView == null) {
                break missingId;
            }

            id = R.id.dummy_view;
            View dummyView = rootView.findViewById(R.id.dummy_view);
            if (dummyView == null) {
                break missingId;
            }

            id = R.id.follow_imageView;
            ImageButton followImageView = rootView.findViewById(R.id.follow_imageView);
            if (followImageView == null) {
                break missingId;
            }

            id = R.id.header;
            CustomFontTextView header = rootView.findViewById(R.id.header);
            if (header == null) {
                break missingId;
            }

            id = R.id.important;
            CustomFontTextView important = rootView.findViewById(R.id.important);
            if (important == null) {
                break missingId;
            }

            id = R.id.more_options;
            ImageButton moreOptions = rootView.findViewById(R.id.more_options);
            if (moreOptions == null) {
                break missingId;
            }

            id = R.id.post_status_layout;
            LinearLayout postStatusLayout = rootView.findViewById(R.id.post_status_layout);
            if (postStatusLayout == null) {
                break missingId;
            }

            id = R.id.published_time_info;
            CustomFontTextView publishedTimeInfo = rootView.findViewById(R.id.published_time_info);
            if (publishedTimeInfo == null) {
                break missingId;
            }

            id = R.id.role_image;
            NewCircularImageView roleImage = rootView.findViewById(R.id.role_image);
            if (roleImage == null) {
                break missingId;
            }

            id = R.id.ruppe_image_view;
            ImageView ruppeImageView = rootView.findViewById(R.id.ruppe_image_view);
            if (ruppeImageView == null) {
                break missingId;
            }

            id = R.id.try_again_post_text;
            CustomFontTextView tryAgainPostText = rootView.findViewById(R.id.try_again_post_text);
            if (tryAgainPostText == null) {
                break missingId;
            }

            id = R.id.verified_image;
            ImageView verifiedImage = rootView.findViewById(R.id.verified_image);
            if (verifiedImage == null) {
                break missingId;
            }

            // The root is cast again for the private rootView field, so that field and
            // communityQuestionHeader refer to one object.
            return new CommunityQuestionsItemTwoHeaderBinding((RelativeLayout) rootView, authorDesignation,
                    authorImageview, authorName, categoryName, communityQuestionHeader, distanceTextView, dummyView,
                    followImageView, header, important, moreOptions, postStatusLayout, publishedTimeInfo, roleImage,
                    ruppeImageView, tryAgainPostText, verifiedImage);
        }
        // getResourceName turns the integer id into its package:type/entry name, so a tree without
        // follow_imageView is reported by that entry rather than a number; only the first missing
        // id in lookup order is named. The label and this local share the name missingId, which
        // Java allows because labels and variables are separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
