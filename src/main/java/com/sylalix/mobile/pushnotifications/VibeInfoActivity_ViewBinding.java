/*
 * Connects the activity's view fields and click handlers to views found under a root view, and
 * later disconnects them. The one-argument constructor uses the window's decor view as that root.
 * Both clicks go through debouncing listeners that call clickButton or back on the activity.
 * Unbinding clears every field and listener and may happen only once.
 */
package com.sylalix.mobile.pushnotifications;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class VibeInfoActivity_ViewBinding implements Unbinder {
  private VibeInfoActivity target;

  /**
   * Holds the submit button so its listener can be cleared in unbind.
   */
  private View view7f0a08b1;

  /**
   * Holds the back button so its listener can be cleared in unbind.
   */
  private View view7f0a00eb;

  @UiThread
  public VibeInfoActivity_ViewBinding(VibeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VibeInfoActivity_ViewBinding(final VibeInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or of the wrong type, naming the field in the
    // message.
    target.contentTitle = Utils.findRequiredViewAsType(source, R.id.content_title, "field 'contentTitle'", TextView.class);
    target.contentTSubTitle = Utils.findRequiredViewAsType(source, R.id.content_sub_title, "field 'contentTSubTitle'", TextView.class);
    target.newsTitleTextView = Utils.findRequiredViewAsType(source, R.id.news_txt, "field 'newsTitleTextView'", TextView.class);
    target.newsImageView = Utils.findRequiredViewAsType(source, R.id.question_image, "field 'newsImageView'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.news_share_cardview, "field 'cardView'", CardView.class);
    target.play_image = Utils.findRequiredViewAsType(source, R.id.playButton, "field 'play_image'", ImageView.class);
    // The submit button is looked up once and serves as both the button field and the clickButton
    // target.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'button' and method 'clickButton'");
    target.button = Utils.castView(view, R.id.submit_btn, "field 'button'", TextView.class);
    view7f0a08b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickButton();
      }
    });
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.questionview, "field 'frameLayout'", FrameLayout.class);
    target.moreOptions = Utils.findRequiredViewAsType(source, R.id.more_options, "field 'moreOptions'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    view7f0a00eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VibeInfoActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTitle = null;
    target.contentTSubTitle = null;
    target.newsTitleTextView = null;
    target.newsImageView = null;
    target.cardView = null;
    target.play_image = null;
    target.button = null;
    target.frameLayout = null;
    target.moreOptions = null;

    // Clearing the listeners stops the views from keeping a reference to the activity.
    view7f0a08b1.setOnClickListener(null);
    view7f0a08b1 = null;
    view7f0a00eb.setOnClickListener(null);
    view7f0a00eb = null;
  }
}
