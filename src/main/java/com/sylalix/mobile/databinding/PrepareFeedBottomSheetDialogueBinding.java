/*
 * Binds the prepare_feed_bottom_sheet_dialogue layout: a LinearLayout root with a progress bar and
 * two text views. Inflation always goes through bind, which resolves progress_bar, sub_title and
 * title in that order. It then either builds the binding or throws, naming the first absent id.
 * The fields are final and set once in the private constructor.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class PrepareFeedBottomSheetDialogueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout element with id progress_bar must be a ProgressBar or a subclass, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomFontTextView subTitle;

  @NonNull
  public final CustomFontTextView title;

  private PrepareFeedBottomSheetDialogueBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull CustomFontTextView subTitle,
      @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepareFeedBottomSheetDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepareFeedBottomSheetDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build the root's layout params from it.
    // Attaching happens next, and only if requested.
    View root = inflater.inflate(R.layout.prepare_feed_bottom_sheet_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepareFeedBottomSheetDialogueBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sub_title;
      CustomFontTextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new PrepareFeedBottomSheetDialogueBinding((LinearLayout) rootView, progressBar,
          subTitle, title);
    }
    // Example: with progress_bar present but sub_title absent, id holds R.id.sub_title, and title
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
