/*
 * Binds the activity_update layout, which exposes no child views: inflate creates the tree and
 * bind only checks the root and wraps it, so getRoot is the whole interface.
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

/**
 * ActivityUpdateBinding - View-binding object for Activity Update
 */
public final class ActivityUpdateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityUpdateBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpdateBinding bind(@NonNull View rootView) {
        // With no child lookups to dereference the root, this check is what stops a null root from
        // being wrapped; the message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a LinearLayout; any other type makes this cast throw
        // ClassCastException.
        return new ActivityUpdateBinding((LinearLayout) rootView);
    }
}
