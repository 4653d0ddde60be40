/*
 * Wires VideoPreRecordingActivity to its layout. It fills ten fields with required views found by
 * id and sets five click listeners that call the activity's title and description speech-to-text
 * methods, submit, onLocationBtnClicked and backButton. Two of the clicked views are also stored
 * as fields, while three are bound only for their clicks. unbind nulls every field and removes all
 * five listeners, and it may run only once.
 */
package com.sylalix.mobile.community.question;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class VideoPreRecordingActivity_ViewBinding implements Unbinder {
  private VideoPreRecordingActivity target;

  /**
   * Each of these five fields holds a clicked view so unbind can remove its listener after the
   * activity's own fields are cleared.
   */
  private View view2131364176;

  private View view2131362399;

  private View view2131363894;

  private View view2131363100;

  private View view2131362027;

  @UiThread
  public VideoPreRecordingActivity_ViewBinding(VideoPreRecordingActivity target) {
    // Searches from the window's decor view, so the activity must have set its content before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPreRecordingActivity_ViewBinding(final VideoPreRecordingActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", EditText.class);
    // A single lookup serves both the field and the click handler; a missing view or a wrong type
    // fails with a message naming both.
    view = Utils.findRequiredView(source, R.id.title_audio, "field 'titleAudioButtonView' and method 'titleSpeechToText'");
    target.titleAudioButtonView = Utils.castView(view, R.id.title_audio, "field 'titleAudioButtonView'", ImageButton.class);
    view2131364176 = view;
    // A debouncing listener drops a click that arrives before an earlier one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleSpeechToText(p0);
      }
    });
    target.titleHintTextView = Utils.findRequiredViewAsType(source, R.id.title_hint_text, "field 'titleHintTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionTextView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.description_audio, "field 'descriptionAudioButtonView' and method 'descriptionSpeechToText'");
    target.descriptionAudioButtonView = Utils.castView(view, R.id.description_audio, "field 'descriptionAudioButtonView'", ImageButton.class);
    view2131362399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.descriptionSpeechToText(p0);
      }
    });
    target.descriptionHintTextView = Utils.findRequiredViewAsType(source, R.id.desc_hint_text, "field 'descriptionHintTextView'", TextView.class);
    target.locationLabel = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'locationLabel'", TextView.class);
    target.postAs = Utils.findRequiredViewAsType(source, R.id.post_as_title, "field 'postAs'", TextView.class);
    target.postAsToggle = Utils.findRequiredViewAsType(source, R.id.post_as_toggle, "field 'postAsToggle'", SwitchCompat.class);
    target.shootButtonView = Utils.findRequiredViewAsType(source, R.id.shoot_view, "field 'shootButtonView'", RelativeLayout.class);
    // The shoot_layout container is bound only for its click, and submit takes no view argument.
    // It differs from shoot_view, which fills shootButtonView.
    view = Utils.findRequiredView(source, R.id.shoot_layout, "method 'submit'");
    view2131363894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // The location row is bound only for its click, which calls onLocationBtnClicked without an
    // argument.
    view = Utils.findRequiredView(source, R.id.location_layout, "method 'onLocationBtnClicked'");
    view2131363100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationBtnClicked();
      }
    });
    // The back button is used only for its click here and is not stored in any field of the
    // activity.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backButton'");
    view2131362027 = view;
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
    VideoPreRecordingActivity target = this.target;
    // target is nulled before fields are cleared, so a second call throws at once instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.titleAudioButtonView = null;
    target.titleHintTextView = null;
    target.descriptionTextView = null;
    target.descriptionAudioButtonView = null;
    target.descriptionHintTextView = null;
    target.locationLabel = null;
    target.postAs = null;
    target.postAsToggle = null;
    target.shootButtonView = null;

    // The listeners are removed after the fields are nulled, through the views kept in this
    // object, because the activity no longer holds them.
    view2131364176.setOnClickListener(null);
    view2131364176 = null;
    view2131362399.setOnClickListener(null);
    view2131362399 = null;
    view2131363894.setOnClickListener(null);
    view2131363894 = null;
    view2131363100.setOnClickListener(null);
    view2131363100 = null;
    view2131362027.setOnClickListener(null);
    view2131362027 = null;
  }
}
