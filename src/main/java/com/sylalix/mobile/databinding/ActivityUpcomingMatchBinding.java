/*
 * Gives typed access to the views of the activity_upcoming_match layout. inflate builds the view
 * tree and passes the root to bind, which finds four children by ID in a fixed order and throws
 * for the first one absent. The root itself must be a RelativeLayout and is exposed only through
 * getRoot.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

/**
 * ActivityUpcomingMatchBinding - View-binding object for activity UpcomingMatch
 */
public final class ActivityUpcomingMatchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton btnBackSearch;

    @NonNull
    public final ListView listMatchInfo;

    @NonNull
    public final LinearLayout rlSearchHeader;

    @NonNull
    public final TextView tvSerisName;

    private ActivityUpcomingMatchBinding(@NonNull RelativeLayout rootView,
                                         @NonNull ImageButton btnBackSearch,
                                         @NonNull ListView listMatchInfo,
                                         @NonNull LinearLayout rlSearchHeader,
                                         @NonNull TextView tvSerisName) {
        this.rootView = rootView;
        this.btnBackSearch = btnBackSearch;
        this.listMatchInfo = listMatchInfo;
        this.rlSearchHeader = rlSearchHeader;
        this.tvSerisName = tvSerisName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpcomingMatchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpcomingMatchBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; the addView below does it and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_upcoming_match, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpcomingMatchBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out with id still set to that view's ID; only when all four are
        // found does the block return a binding.
        missingId: {
            id = R.id.btnBackSearch;
            ImageButton btnBackSearch = rootView.findViewById(R.id.btnBackSearch);
            if (btnBackSearch == null) {
                break missingId;
            }

            id = R.id.listMatchInfo;
            ListView listMatchInfo = rootView.findViewById(R.id.listMatchInfo);
            if (listMatchInfo == null) {
                break missingId;
            }

            id = R.id.rlSearchHeader;
            // The layout must declare this ID as a LinearLayout or a subclass; the generic
            // findViewById result is cast on assignment, so another view type throws
            // ClassCastException.
            LinearLayout rlSearchHeader = rootView.findViewById(R.id.rlSearchHeader);
            if (rlSearchHeader == null) {
                break missingId;
            }

            id = R.id.tvSerisName;
            TextView tvSerisName = rootView.findViewById(R.id.tvSerisName);
            if (tvSerisName == null) {
                break missingId;
            }

            return new ActivityUpcomingMatchBinding((RelativeLayout) rootView, btnBackSearch,
                    listMatchInfo, rlSearchHeader, tvSerisName);
        }
        // For example, a layout without listMatchInfo leaves id at R.id.listMatchInfo, and that
        // entry's resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
