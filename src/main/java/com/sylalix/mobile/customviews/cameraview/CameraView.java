package com.sylalix.mobile.customviews.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Frame of the video recording screen that holds the camera preview. */
public class CameraView extends FrameLayout {

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
