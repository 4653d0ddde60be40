/*
 * A FrameLayout that serves as the container for a native ad layout and exposes its named child
 * views: headline, body and call-to-action text, an image, a video icon, a divider, and two layout
 * groups. It does not find or inflate these children itself. Each reference stays null until a
 * caller assigns it through a setter or the public field, and the getters return whatever was
 * assigned.
 */
package com.sylalix.mobile.ads.legacy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylalix.mobile.customviews.SelectableRoundedImageView;

public class PVNativeAdView extends FrameLayout {

    public LinearLayout scrollingLayout;
    public FrameLayout multipleImageLayout;

    public TextView bodyView, headlineView, callToActionView;
    public SelectableRoundedImageView imageView;
    public ImageView videoIcon;
    public View deviderView;

    /**
     * The three constructors match the standard View constructors, so the view can be created in
     * code or inflated from XML with attributes and a default style. None of them fills the child
     * references.
     */
    public PVNativeAdView(@NonNull Context context) {

        super(context);
    }

    public PVNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PVNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public TextView getBodyView() {
        return bodyView;
    }

    public TextView getCallToActionView() {
        return callToActionView;
    }

    public View getDeviderView() {
        return deviderView;
    }

    public TextView getHeadlineView() {
        return headlineView;
    }

    public SelectableRoundedImageView getImageView() {
        return imageView;
    }

    public FrameLayout getMultipleImageLayout() {
        return multipleImageLayout;
    }

    public LinearLayout getScrollingLayout() {
        return scrollingLayout;
    }

    public ImageView getVideoIcon() {
        return videoIcon;
    }

    /**
     * The setters only store references and do not add the view to this layout. A view passed here
     * still has to be attached to the hierarchy elsewhere to be shown.
     */
    public void setBodyView(TextView bodyView) {
        this.bodyView = bodyView;
    }

    public void setCallToActionView(TextView callToActionView) {
        this.callToActionView = callToActionView;
    }

    public void setDeviderView(View deviderView) {
        this.deviderView = deviderView;
    }

    public void setHeadlineView(TextView headlineView) {
        this.headlineView = headlineView;
    }

    public void setImageView(SelectableRoundedImageView imageView) {
        this.imageView = imageView;
    }

    public void setMultipleImageLayout(FrameLayout multipleImageLayout) {
        this.multipleImageLayout = multipleImageLayout;
    }

    public void setScrollingLayout(LinearLayout scrollingLayout) {
        this.scrollingLayout = scrollingLayout;
    }

    public void setVideoIcon(ImageView videoIcon) {
        this.videoIcon = videoIcon;
    }
}
