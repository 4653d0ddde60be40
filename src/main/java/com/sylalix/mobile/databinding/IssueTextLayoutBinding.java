/*
 * Binds the issue_text_layout layout to typed fields: a CoordinatorLayout root holding a Toolbar,
 * a RelativeLayout, an EditText, two ImageButtons and a custom-font text view. inflate builds the
 * layout and forwards the root to bind. bind looks up six children by id, checks each for null in
 * turn, and passes them with the root to the private constructor. The root is stored twice, as
 * rootView behind getRoot and as the public coordinator field. If any lookup finds nothing, bind
 * throws a NullPointerException that names the first missing id, and no instance is made.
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

public final class IssueTextLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnBackSearch;

  /**
   * The same object as rootView: bind assigns the root here instead of looking up a child.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageButton descriptionAudio;

  @NonNull
  public final EditText postText;

  @NonNull
  public final RelativeLayout rlSearchHeader;

  @NonNull
  public final CustomFontTextView submitBtn;

  @NonNull
  public final Toolbar toolbar;

  private IssueTextLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton btnBackSearch, @NonNull CoordinatorLayout coordinator,
      @NonNull ImageButton descriptionAudio, @NonNull EditText postText,
      @NonNull RelativeLayout rlSearchHeader, @NonNull CustomFontTextView submitBtn,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnBackSearch = btnBackSearch;
    this.coordinator = coordinator;
    this.descriptionAudio = descriptionAudio;
    this.postText = postText;
    this.rlSearchHeader = rlSearchHeader;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, because attachToRoot is false. Attaching
    // happens in the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.issue_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueTextLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before every lookup so that a break leaves it on the failing id. btnBackSearch is
    // checked first, so it is the one reported when it and any later view are both missing.
    missingId: {
      id = R.id.btnBackSearch;
      ImageButton btnBackSearch = (ImageButton) rootView.findViewById(id);
      if (btnBackSearch == null) {
        break missingId;
      }

      // This casts the root without a lookup and sits between the checks. A root that is not a
      // CoordinatorLayout throws ClassCastException here, but only after btnBackSearch has been
      // found.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.description_audio;
      ImageButton descriptionAudio = (ImageButton) rootView.findViewById(id);
      if (descriptionAudio == null) {
        break missingId;
      }

      id = R.id.post_text;
      EditText postText = (EditText) rootView.findViewById(id);
      if (postText == null) {
        break missingId;
      }

      id = R.id.rlSearchHeader;
      RelativeLayout rlSearchHeader = (RelativeLayout) rootView.findViewById(id);
      if (rlSearchHeader == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      CustomFontTextView submitBtn = (CustomFontTextView) rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new IssueTextLayoutBinding((CoordinatorLayout) rootView, btnBackSearch, coordinator,
          descriptionAudio, postText, rlSearchHeader, submitBtn, toolbar);
    }
    // Reached only by a break. The message names the id that was stored just before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
