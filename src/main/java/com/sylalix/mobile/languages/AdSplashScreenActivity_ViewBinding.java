/*
 * Wires AdSplashScreenActivity's view fields to its layout and connects the back button. The
 * two-argument constructor looks up each required view by id in source and stores it in the
 * activity's matching field. It also routes back button clicks through a debouncing listener to
 * backButtonClicked. The one-argument form uses the window's decor view as source. unbind clears
 * those fields and the listener.
 */
package com.sylalix.mobile.languages;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.BlurImageView;
import com.sylalix.mobile.detailed.TopAlignedImageView;

public class AdSplashScreenActivity_ViewBinding implements Unbinder {
  private AdSplashScreenActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back button.
   */
  private View view7f0a00eb;

  @UiThread
  public AdSplashScreenActivity_ViewBinding(AdSplashScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdSplashScreenActivity_ViewBinding(final AdSplashScreenActivity target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", TopAlignedImageView.class);
    target.bullerImageView = Utils.findRequiredViewAsType(source, R.id.blur_background_view, "field 'bullerImageView'", BlurImageView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backButtonView' and method 'backButtonClicked'");
    target.backButtonView = Utils.castView(view, R.id.back_btn, "field 'backButtonView'", ImageView.class);
    view7f0a00eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backButtonClicked();
      }
    });
    target.timerCountTextView = Utils.findRequiredViewAsType(source, R.id.timer_count, "field 'timerCountTextView'", TextView.class);
    target.redirectionButtonView = Utils.findRequiredViewAsType(source, R.id.redirect_button_view, "field 'redirectionButtonView'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdSplashScreenActivity target = this.target;
    // A second unbind call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.bullerImageView = null;
    target.backButtonView = null;
    target.timerCountTextView = null;
    target.redirectionButtonView = null;

    // Removing the listener stops a later click from reaching the released activity.
    view7f0a00eb.setOnClickListener(null);
    view7f0a00eb = null;
  }
}
