/*
 * Wires PhotosPreviewFragment's view fields and click handlers to views in its inflated layout.
 * Each view is found by id as required and cast to the field's type. Clickable views get a
 * DebouncingOnClickListener that calls the fragment method. The view2131362216-style fields hold
 * each clicked view only so unbind can detach its listener. The video share button and both close
 * buttons have a listener but no field.
 */
package com.sylalix.mobile.photos;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.sylalix.mobile.R;

public class PhotosPreviewFragment_ViewBinding implements Unbinder {
  private PhotosPreviewFragment target;

  private View view2131362216;

  private View view2131363797;

  private View view2131363882;

  private View view2131364461;

  private View view2131364449;

  private View view2131363915;

  @UiThread
  public PhotosPreviewFragment_ViewBinding(final PhotosPreviewFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method; the description string names both in
    // the error raised when the view is absent or of the wrong type.
    view = Utils.findRequiredView(source, R.id.single_photo, "field 'scalingImageView' and method 'scalingImageClick'");
    target.scalingImageView = Utils.castView(view, R.id.single_photo, "field 'scalingImageView'", SubsamplingScaleImageView.class);
    view2131363915 = view;
    // The debouncing listener discards further clicks until the current one has been handled, then
    // calls the fragment method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scalingImageClick();
      }
    });
    // Views that are only fields get no listener and need no stored reference.
    target.photo_progressbar = Utils.findRequiredViewAsType(source, R.id.photo_prb, "field 'photo_progressbar'", ProgressBar.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.photo_description, "field 'footer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.save_button, "field 'download' and method 'saveImage'");
    target.download = Utils.castView(view, R.id.save_button, "field 'download'", ImageView.class);
    view2131363797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_button, "field 'share' and method 'sharing'");
    target.share = Utils.castView(view, R.id.share_button, "field 'share'", ImageView.class);
    view2131363882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharing();
      }
    });
    target.videoIconView = Utils.findRequiredViewAsType(source, R.id.video_play_button, "field 'videoIconView'", ImageView.class);
    target.videoViewLayout = Utils.findRequiredViewAsType(source, R.id.video_view_layout, "field 'videoViewLayout'", LinearLayout.class);
    target.photoViewLayout = Utils.findRequiredViewAsType(source, R.id.photos_view_layout, "field 'photoViewLayout'", LinearLayout.class);
    // This view is bound by method only, so no fragment field is set; the reference is kept just
    // for unbind.
    view = Utils.findRequiredView(source, R.id.video_share_button, "method 'sharing'");
    view2131364461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharing();
      }
    });
    // Both close buttons call the same backButton method through separate listeners.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'backButton'");
    view2131362216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_close_button, "method 'backButton'");
    view2131364449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotosPreviewFragment target = this.target;
    // A second unbind fails fast because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment holds no views once its layout is torn down.
    target.scalingImageView = null;
    target.photo_progressbar = null;
    target.footer = null;
    target.download = null;
    target.share = null;
    target.videoIconView = null;
    target.videoViewLayout = null;
    target.photoViewLayout = null;

    // Each listener is removed before its view reference is dropped; this needs all six views,
    // which the constructor requires to exist.
    view2131363915.setOnClickListener(null);
    view2131363915 = null;
    view2131363797.setOnClickListener(null);
    view2131363797 = null;
    view2131363882.setOnClickListener(null);
    view2131363882 = null;
    view2131364461.setOnClickListener(null);
    view2131364461 = null;
    view2131362216.setOnClickListener(null);
    view2131362216 = null;
    view2131364449.setOnClickListener(null);
    view2131364449 = null;
  }
}
