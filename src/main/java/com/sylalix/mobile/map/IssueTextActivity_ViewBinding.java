/*
 * Connects IssueTextActivity's four annotated view fields to views found under a given root and
 * attaches click listeners that forward to backButton, closeButton and descriptionSpeechToText.
 * The one-argument constructor uses the activity window's decor view as that root. unbind reverses
 * the wiring by clearing the fields, detaching the listeners and dropping the target, and a second
 * call throws IllegalStateException.
 */
package com.sylalix.mobile.map;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class IssueTextActivity_ViewBinding implements Unbinder {
  private IssueTextActivity target;

  /**
   * Kept so unbind can detach the listeners set on these views.
   */
  private View backButtonView;
  private View submitButtonView;
  private View descriptionAudioView;


  @UiThread
  public IssueTextActivity_ViewBinding(IssueTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueTextActivity_ViewBinding(final IssueTextActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is not in the layout; the description string names the field and
    // method in that error.
    target.post_text = Utils.findRequiredViewAsType(source, R.id.post_text, "field 'post_text'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnBackSearch, "field 'btnBackSearch' and method 'backButton'");
    target.btnBackSearch = Utils.castView(view, R.id.btnBackSearch, "field 'btnBackSearch'", ImageButton.class);
    backButtonView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap calls backButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitPost' and method 'closeButton'");
    target.submitPost = Utils.castView(view, R.id.submit_btn, "field 'submitPost'", TextView.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.description_audio, "field 'descriptionAudioButtonView' and method 'descriptionSpeechToText'");
    target.descriptionAudioButtonView = Utils.castView(view, R.id.description_audio, "field 'descriptionAudioButtonView'", ImageButton.class);
    descriptionAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes on the clicked view, which descriptionSpeechToText uses as the popup's anchor.
        target.descriptionSpeechToText(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind has already run; the field is cleared before the views so that a
    // repeat call fails at this check.
    IssueTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.post_text = null;
    target.btnBackSearch = null;
    target.submitPost = null;
    target.descriptionAudioButtonView = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    descriptionAudioView.setOnClickListener(null);
    descriptionAudioView = null;
  }
}
