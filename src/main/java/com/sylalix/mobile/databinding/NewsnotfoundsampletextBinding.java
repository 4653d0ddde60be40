/*
 * Gives typed access to the views of the newsnotfoundsampletext layout. inflate builds the view
 * tree and hands it to bind, which finds the progress bar and the text view by id and casts the
 * root to LinearLayout. A child that is not found stops binding with a NullPointerException that
 * names its resource id. The root is held twice: privately as rootView for getRoot, and publicly
 * as newsNotFound.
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

public final class NewsnotfoundsampletextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar childProgressbar;

  @NonNull
  public final LinearLayout newsNotFound;

  @NonNull
  public final CustomFontTextView tvNoPostData;

  private NewsnotfoundsampletextBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar childProgressbar, @NonNull LinearLayout newsNotFound,
      @NonNull CustomFontTextView tvNoPostData) {
    this.rootView = rootView;
    this.childProgressbar = childProgressbar;
    this.newsNotFound = newsNotFound;
    this.tvNoPostData = tvNoPostData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached to anything and the inflater creates no
   * LayoutParams for it.
   */
  @NonNull
  public static NewsnotfoundsampletextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsnotfoundsampletextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies LayoutParams, and the
    // addView below does the attaching, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.newsnotfoundsampletext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsnotfoundsampletextBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error below names the missing view.
    int id;
    missingId: {
      id = R.id.child_progressbar;
      ProgressBar childProgressbar = rootView.findViewById(id);
      if (childProgressbar == null) {
        break missingId;
      }

      // newsNotFound is the root itself, so it needs no lookup. The cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      LinearLayout newsNotFound = (LinearLayout) rootView;

      id = R.id.tv_no_postData;
      CustomFontTextView tvNoPostData = rootView.findViewById(id);
      if (tvNoPostData == null) {
        break missingId;
      }

      return new NewsnotfoundsampletextBinding((LinearLayout) rootView, childProgressbar,
          newsNotFound, tvNoPostData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
