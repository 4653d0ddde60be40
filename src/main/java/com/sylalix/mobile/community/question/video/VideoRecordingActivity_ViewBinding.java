/*
 * Links the views of a VideoRecordingActivity to its fields by id and clears them again. The
 * one-argument constructor searches the activity's window decor view, so the content view must
 * already be set. The two-argument one takes any root and fills each field with
 * Utils.findRequiredViewAsType, which fails when a view is absent or of the wrong type. unbind
 * nulls every field and the stored target, and can be called only once.
 */
package com.sylalix.mobile.community.question.video;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.ScrollViewText;
import com.sylalix.mobile.customviews.cameraview.CameraView;

public class VideoRecordingActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private VideoRecordingActivity target;

    @UiThread
    public VideoRecordingActivity_ViewBinding(VideoRecordingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoRecordingActivity_ViewBinding(VideoRecordingActivity target, View source) {
        this.target = target;

        // The quoted field name only serves to name the field in the error raised when the view
        // cannot be bound.
        target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", CameraView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.descriptionView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionView'", ScrollViewText.class);
        target.recordVideoButton = Utils.findRequiredViewAsType(source, R.id.captureVideo, "field 'recordVideoButton'", Button.class);
        target.toggleCameraButton = Utils.findRequiredViewAsType(source, R.id.toggleCamera, "field 'toggleCameraButton'", ImageView.class);
        target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImageView'", ImageView.class);
        target.micIconView = Utils.findRequiredViewAsType(source, R.id.mic_icon, "field 'micIconView'", ImageView.class);
        target.locationAndReporterNameView = Utils.findRequiredViewAsType(source, R.id.location_and_reporter_name, "field 'locationAndReporterNameView'", TextView.class);
        target.countDownTextView = Utils.findRequiredViewAsType(source, R.id.time_duration, "field 'countDownTextView'", TextView.class);
        target.logoImageView = Utils.findRequiredViewAsType(source, R.id.watermark, "field 'logoImageView'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    /**
     * Subclasses that override this must call it so the fields are cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        VideoRecordingActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields so any later call is caught by the check above.
        this.target = null;

        target.camera = null;
        target.titleView = null;
        target.descriptionView = null;
        target.recordVideoButton = null;
        target.toggleCameraButton = null;
        target.profileImageView = null;
        target.micIconView = null;
        target.locationAndReporterNameView = null;
        target.countDownTextView = null;
        target.logoImageView = null;
        target.progressBar = null;
    }
}
