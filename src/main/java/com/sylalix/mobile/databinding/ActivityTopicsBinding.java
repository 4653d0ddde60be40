/*
 * Binds the activity_topics layout to typed fields so callers can use its views directly. inflate
 * builds the view tree from the layout and passes the root to bind. bind finds each of the ten
 * required children by ID in a fixed order, and either builds the binding or throws for the first
 * one absent. The root must be a RelativeLayout; unlike the other fields it is private and reached
 * through getRoot. Every field is final and set once in the private constructor.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

/**
 * ActivityTopicsBinding - View-binding object for activity Topics
 */
public final class ActivityTopicsBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills it by casting the view it was given, so it is the outer
     * RelativeLayout of the layout rather than a child found by ID.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageButton btnBackSearch;

    @NonNull
    public final AutoCompleteTextView etTopicsSearch;

    @NonNull
    public final RelativeLayout progressBarBottom;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlSearchHeader;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ProgressBar topicsProgress;

    @NonNull
    public final RelativeLayout topicsSearchLayout;

    @NonNull
    public final CustomFontTextView tvFilterText;

    /**
     * Private: bind is the only caller and passes only views it has already found.
     */
    private ActivityTopicsBinding(@NonNull RelativeLayout rootView,
                                  @NonNull AppBarLayout appBarLayout, @NonNull ImageButton btnBackSearch,
                                  @NonNull AutoCompleteTextView etTopicsSearch,
                                  @NonNull RelativeLayout progressBarBottom,
                                  @NonNull RecyclerView recyclerView,
                                  @NonNull RelativeLayout rlSearchHeader, @NonNull Toolbar toolbar,
                                  @NonNull ProgressBar topicsProgress,
                                  @NonNull RelativeLayout topicsSearchLayout,
                                  @NonNull CustomFontTextView tvFilterText) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnBackSearch = btnBackSearch;
        this.etTopicsSearch = etTopicsSearch;
        this.progressBarBottom = progressBarBottom;
        this.recyclerView = recyclerView;
        this.rlSearchHeader = rlSearchHeader;
        this.toolbar = toolbar;
        this.topicsProgress = topicsProgress;
        this.topicsSearchLayout = topicsSearchLayout;
        this.tvFilterText = tvFilterText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTopicsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attach; the caller then places getRoot() in the
        // view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopicsBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; parent, when given, only supplies layout parameters for
        // the root. Attachment happens next through addView, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_topics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTopicsBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the first absent view.
        int id;
        // A null result from any of the ten lookups breaks out of this block and skips the return,
        // leading to the exception below; lookups after the first missing view are never made.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = rootView.findViewById(R.id.app_bar_layout);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btnBackSearch;
            ImageButton btnBackSearch = rootView.findViewById(R.id.btnBackSearch);
            if (btnBackSearch == null) {
                break missingId;
            }

            id = R.id.et_topics_search;
            AutoCompleteTextView etTopicsSearch = rootView.findViewById(R.id.et_topics_search);
            if (etTopicsSearch == null) {
                break missingId;
            }

            id = R.id.progressBarBottom;
            RelativeLayout progressBarBottom = rootView.findViewById(R.id.progressBarBottom);
            if (progressBarBottom == null) {
                break missingId;
            }

            // The layout ID here is recycler_view, while the timeline and detailed layouts use
            // recyclerView for their lists; a layout edit must keep this exact ID.
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rlSearchHeader;
            RelativeLayout rlSearchHeader = rootView.findViewById(R.id.rlSearchHeader);
            if (rlSearchHeader == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.topics_progress;
            ProgressBar topicsProgress = rootView.findViewById(R.id.topics_progress);
            if (topicsProgress == null) {
                break missingId;
            }

            id = R.id.topics_search_layout;
            RelativeLayout topicsSearchLayout = rootView.findViewById(R.id.topics_search_layout);
            if (topicsSearchLayout == null) {
                break missingId;
            }

            id = R.id.tvFilterText;
            CustomFontTextView tvFilterText = rootView.findViewById(R.id.tvFilterText);
            if (tvFilterText == null) {
                break missingId;
            }

            // Casting the root to RelativeLayout throws ClassCastException if the layout's outer
            // view is another type. The cast runs only after all lookups succeed, so a missing
            // view is reported first.
            return new ActivityTopicsBinding((RelativeLayout) rootView, appBarLayout, btnBackSearch,
                    etTopicsSearch, progressBarBottom, recyclerView, rlSearchHeader, toolbar,
                    topicsProgress, topicsSearchLayout, tvFilterText);
        }
        // For example, if tvFilterText is absent, the nine earlier lookups succeed, id stays at
        // R.id.tvFilterText, and getResourceName puts that entry's name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
