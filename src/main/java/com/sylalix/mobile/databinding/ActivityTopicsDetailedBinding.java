/*
 * Keeps typed references to the views of the activity_topics_detailed layout. inflate creates the
 * view tree and hands its root to bind. bind looks up six children by ID in order and, if one is
 * absent, throws an exception naming the first such view before any binding is made. The root must
 * be a CoordinatorLayout and is held twice: privately for getRoot and publicly as
 * coordinateLayout.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sylalix.mobile.R;

/**
 * ActivityTopicsDetailedBinding - View-binding object for activity TopicsDetailed
 */
public final class ActivityTopicsDetailedBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Same object as the root view, taken by cast rather than by ID.
     */
    @NonNull
    public final CoordinatorLayout coordinateLayout;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final RelativeLayout progressBarBottom;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Reached only from bind, with views already checked for null.
     */
    private ActivityTopicsDetailedBinding(@NonNull CoordinatorLayout rootView,
                                          @NonNull AppBarLayout appBarLayout,
                                          @NonNull CollapsingToolbarLayout collapsingToolbar,
                                          @NonNull CoordinatorLayout coordinateLayout,
                                          @NonNull ImageView headerImage,
                                          @NonNull RelativeLayout progressBarBottom,
                                          @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinateLayout = coordinateLayout;
        this.headerImage = headerImage;
        this.progressBarBottom = progressBarBottom;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTopicsDetailedBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root is left detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopicsDetailedBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps attachment out of inflation; parent only shapes the root's layout
        // parameters. The addView that follows needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_topics_detailed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTopicsDetailedBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so it names the view that caused the break out of the
        // block.
        int id;
        // Control leaves this block at the first null lookup; later lookups are skipped and the
        // code after the block reports that view.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = rootView.findViewById(R.id.appBarLayout);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(R.id.collapsingToolbar);
            if (collapsingToolbar == null) {
                break missingId;
            }

            // The root is cast instead of searched for, so this step has no null check and keeps
            // id unchanged. A root of another type throws ClassCastException here, after the app
            // bar and collapsing toolbar have been found.
            CoordinatorLayout coordinateLayout = (CoordinatorLayout) rootView;

            id = R.id.header_image;
            ImageView headerImage = rootView.findViewById(R.id.header_image);
            if (headerImage == null) {
                break missingId;
            }

            id = R.id.progressBarBottom;
            RelativeLayout progressBarBottom = rootView.findViewById(R.id.progressBarBottom);
            if (progressBarBottom == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityTopicsDetailedBinding((CoordinatorLayout) rootView, appBarLayout,
                    collapsingToolbar, coordinateLayout, headerImage, progressBarBottom, recyclerView,
                    toolbar);
        }
        // For example, with header_image absent, id holds R.id.header_image when the block is
        // left, and its resource name goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
