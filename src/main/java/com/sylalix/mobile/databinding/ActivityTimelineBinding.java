/*
 * Holds direct references to the views of the activity_timeline layout, so callers can reach them
 * without repeated lookups. The two inflate methods build the view tree from the layout resource
 * and hand its root to bind. bind looks up each required child by ID, stops at the first one that
 * is absent, and otherwise passes them all to the private constructor. The root must be a
 * CoordinatorLayout, and it is exposed both through getRoot and through the coordinator field.
 * Every field is final and set once in the constructor.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

/**
 * ActivityTimelineBinding - Viewbinding object for the Timeline activity
 */
public final class ActivityTimelineBinding implements ViewBinding {
    /**
     * The root view that getRoot returns; it is the same object the coordinator field refers to.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ImageButton backBtn;

    @NonNull
    public final ImageView banner;

    @NonNull
    public final View bgGradient;

    @NonNull
    public final CollapsingToolbarLayout collapseToolbar;

    /**
     * Not looked up by ID: bind fills it by casting the root itself, so it always equals
     * getRoot().
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final CustomFontTextView expandedTextview;

    @NonNull
    public final RelativeLayout progressBarBottom;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind, which passes in views it has already checked to
     * be non-null.
     */
    private ActivityTimelineBinding(@NonNull CoordinatorLayout rootView,
                                    @NonNull AppBarLayout appbar, @NonNull ImageButton backBtn,
                                    @NonNull ImageView banner, @NonNull View bgGradient,
                                    @NonNull CollapsingToolbarLayout collapseToolbar,
                                    @NonNull CoordinatorLayout coordinator,
                                    @NonNull CustomFontTextView expandedTextview,
                                    @NonNull RelativeLayout progressBarBottom,
                                    @NonNull RecyclerView recyclerView,
                                    @NonNull SwipeRefreshLayout swipeRefreshLayout,
                                    @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.backBtn = backBtn;
        this.banner = banner;
        this.bgGradient = bgGradient;
        this.collapseToolbar = collapseToolbar;
        this.coordinator = coordinator;
        this.expandedTextview = expandedTextview;
        this.progressBarBottom = progressBarBottom;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTimelineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place getRoot() into a
        // view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTimelineBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here, so attaching is done by the explicit step below; parent,
        // when given, only supplies layout parameters suited to it. When attachToParent is true,
        // parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_timeline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTimelineBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that, after a break out of the labeled block, it
        // still holds the ID of the view that was not found.
        int id;
        // Each of the ten lookups breaks out of this block on a null result, skipping the rest;
        // only when all are found does the block return, so the code after it runs only for a
        // missing view.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = rootView.findViewById(R.id.appbar);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.back_btn;
            ImageButton backBtn = rootView.findViewById(R.id.back_btn);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.banner;
            ImageView banner = rootView.findViewById(R.id.banner);
            if (banner == null) {
                break missingId;
            }

            id = R.id.bg_gradient;
            View bgGradient = rootView.findViewById(R.id.bg_gradient);
            if (bgGradient == null) {
                break missingId;
            }

            id = R.id.collapse_toolbar;
            CollapsingToolbarLayout collapseToolbar = rootView.findViewById(R.id.collapse_toolbar);
            if (collapseToolbar == null) {
                break missingId;
            }

            // The coordinator is the root cast, not a child found by ID, so it needs no null check
            // and leaves id unchanged; a root of another type throws ClassCastException here.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = R.id.expanded_textview;
            CustomFontTextView expandedTextview = rootView.findViewById(R.id.expanded_textview);
            if (expandedTextview == null) {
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

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast again for the private rootView field, so rootView and coordinator
            // refer to the same view.
            return new ActivityTimelineBinding((CoordinatorLayout) rootView, appbar, backBtn, banner,
                    bgGradient, collapseToolbar, coordinator, expandedTextview, progressBarBottom,
                    recyclerView, swipeRefreshLayout, toolbar);
        }
        // Turns the numeric ID into its resource name for the message. For example, if banner is
        // absent, the lookups for appbar and back_btn succeed, id is left at R.id.banner, and the
        // error names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
