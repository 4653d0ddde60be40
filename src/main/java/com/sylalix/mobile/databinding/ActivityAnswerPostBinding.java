/*
 * Binds the views of the answer-post screen layout, whose root is a CoordinatorLayout. inflate
 * builds the activity_answer_post tree and passes its root to bind. bind looks up seven child
 * views by ID and takes the root itself as the coordinator. It builds a binding only when every
 * lookup succeeds, so getRoot and the public coordinator field refer to the same view.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

/**
 * Only bind constructs instances, through the private constructor, and every field is final.
 */
public final class ActivityAnswerPostBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnBackSearch;

  /**
   * Same object as rootView; bind sets it from the root rather than from an ID lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final EditText postText;

  @NonNull
  public final RelativeLayout relativeResolvedHint;

  @NonNull
  public final RelativeLayout rlSearchHeader;

  @NonNull
  public final CustomFontTextView submitBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView txtResolvingHint;

  private ActivityAnswerPostBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton btnBackSearch, @NonNull CoordinatorLayout coordinator,
      @NonNull EditText postText, @NonNull RelativeLayout relativeResolvedHint,
      @NonNull RelativeLayout rlSearchHeader, @NonNull CustomFontTextView submitBtn,
      @NonNull Toolbar toolbar, @NonNull CustomFontTextView txtResolvingHint) {
    this.rootView = rootView;
    this.btnBackSearch = btnBackSearch;
    this.coordinator = coordinator;
    this.postText = postText;
    this.relativeResolvedHint = relativeResolvedHint;
    this.rlSearchHeader = rlSearchHeader;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
    this.txtResolvingHint = txtResolvingHint;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the coordinator root rather than parent; the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_answer_post, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerPostBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.btnBackSearch;
      ImageButton btnBackSearch = rootView.findViewById(id);
      if (btnBackSearch == null) {
        break missingId;
      }

      // The root is the coordinator, so it is cast instead of searched for. This cast runs after
      // only the first lookup, so a root of the wrong type throws ClassCastException before the
      // later IDs are checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.post_text;
      EditText postText = rootView.findViewById(id);
      if (postText == null) {
        break missingId;
      }

      id = R.id.relativeResolvedHint;
      RelativeLayout relativeResolvedHint = rootView.findViewById(id);
      if (relativeResolvedHint == null) {
        break missingId;
      }

      id = R.id.rlSearchHeader;
      RelativeLayout rlSearchHeader = rootView.findViewById(id);
      if (rlSearchHeader == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      CustomFontTextView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtResolvingHint;
      CustomFontTextView txtResolvingHint = rootView.findViewById(id);
      if (txtResolvingHint == null) {
        break missingId;
      }

      // This second cast applies to the same object that was already cast above.
      return new ActivityAnswerPostBinding((CoordinatorLayout) rootView, btnBackSearch, coordinator,
          postText, relativeResolvedHint, rlSearchHeader, submitBtn, toolbar, txtResolvingHint);
    }
    // Names the first missing ID in full, e.g. "com.sylalix.mobile:id/post_text" when the back
    // button is present but the text field is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
