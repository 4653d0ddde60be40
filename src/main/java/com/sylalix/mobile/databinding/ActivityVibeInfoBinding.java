/*
 * Finds the views of the activity_vibe_info layout once and keeps them in final fields, so callers
 * reach each widget without calling findViewById again. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up eight ids in a fixed order and builds the holder only when
 * every one is found; otherwise it throws with the name of the first id that failed. getRoot
 * returns the top CoordinatorLayout, which is the same object as the public coordinator field.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ActivityVibeInfoBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind passes the same root reference for this field and
   * for coordinator.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CustomFontTextView contentSubTitle;

  @NonNull
  public final CustomFontTextView contentTitle;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout questionview;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final CustomFontTextView submitBtn;

  /**
   * Typed as plain View, so any widget class under view_layout satisfies the lookup.
   */
  @NonNull
  public final View viewLayout;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has returned
   * non-null.
   */
  private ActivityVibeInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backBtn, @NonNull LinearLayout container,
      @NonNull CustomFontTextView contentSubTitle, @NonNull CustomFontTextView contentTitle,
      @NonNull CoordinatorLayout coordinator, @NonNull FrameLayout questionview,
      @NonNull RelativeLayout relativeLayout, @NonNull CustomFontTextView submitBtn,
      @NonNull View viewLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.container = container;
    this.contentSubTitle = contentSubTitle;
    this.contentTitle = contentTitle;
    this.coordinator = coordinator;
    this.questionview = questionview;
    this.relativeLayout = relativeLayout;
    this.submitBtn = submitBtn;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVibeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVibeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the root's layout params; the
    // add happens next only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vibe_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVibeInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so if content_title and submit_btn are both absent, the error
    // names content_title.
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_sub_title;
      CustomFontTextView contentSubTitle = rootView.findViewById(id);
      if (contentSubTitle == null) {
        break missingId;
      }

      id = R.id.content_title;
      CustomFontTextView contentTitle = rootView.findViewById(id);
      if (contentTitle == null) {
        break missingId;
      }

      // The coordinator field takes the root itself, not a child lookup; a root that is not a
      // CoordinatorLayout fails here with ClassCastException before the later ids are checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.questionview;
      FrameLayout questionview = rootView.findViewById(id);
      if (questionview == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      CustomFontTextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.view_layout;
      View viewLayout = rootView.findViewById(id);
      if (viewLayout == null) {
        break missingId;
      }

      return new ActivityVibeInfoBinding((CoordinatorLayout) rootView, backBtn, container,
          contentSubTitle, contentTitle, coordinator, questionview, relativeLayout, submitBtn,
          viewLayout);
    }
    // Reached only through a break, so id still holds the lookup that failed; it is turned into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
