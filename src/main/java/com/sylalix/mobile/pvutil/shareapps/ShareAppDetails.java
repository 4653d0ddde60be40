package com.sylalix.mobile.pvutil.shareapps;

import android.graphics.drawable.Drawable;

/**
 * An app that can receive a share: its label and icon.
 */
public class ShareAppDetails {
    private final String label;
    private final Drawable icon;

    public ShareAppDetails(String label, Drawable icon) {
        this.label = label;
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public Drawable getIcon() {
        return icon;
    }
}
