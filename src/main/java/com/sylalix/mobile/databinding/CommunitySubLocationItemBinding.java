/*
 * Gives typed access to the community_sub_location_item layout, a LinearLayout root holding three
 * required text views. inflate builds the tree and passes its root to bind, which looks up
 * label_txt, subtitle and title in that order and stores them with the root through the private
 * constructor. A missing one ends binding with an exception naming it.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class CommunitySubLocationItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomFontTextView labelTxt;

    @NonNull
    public final CustomFontTextView subtitle;

    @NonNull
    public final CustomFontTextView title;

    private CommunitySubLocationItemBinding(@NonNull LinearLayout rootView,
            @NonNull CustomFontTextView labelTxt, @NonNull CustomFontTextView subtitle,
            @NonNull CustomFontTextView title) {
        this.rootView = rootView;
        this.labelTxt = labelTxt;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunitySubLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater gives the root no layout params, so the caller must
        // provide them when adding the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunitySubLocationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; with attachToParent true the root is added afterwards by
        // addView, so parent must then be non-null.
        View root = inflater.inflate(R.layout.community_sub_location_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunitySubLocationItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The first lookup that returns null breaks out with id still set to it; for a tree that
        // has label_txt but no subtitle, id ends at subtitle and title is never searched.
        missingId: {
            id = R.id.label_txt;
            CustomFontTextView labelTxt = rootView.findViewById(R.id.label_txt);
            if (labelTxt == null) {
                break missingId;
            }

            id = R.id.subtitle;
            CustomFontTextView subtitle = rootView.findViewById(R.id.subtitle);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            CustomFontTextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a LinearLayout throws
            // ClassCastException once all three lookups succeed.
            return new CommunitySubLocationItemBinding((LinearLayout) rootView, labelTxt, subtitle, title);
        }
        // getResourceName converts the failed integer id to its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
