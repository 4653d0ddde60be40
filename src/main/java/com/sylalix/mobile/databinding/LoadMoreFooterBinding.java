/*
 * Wraps the load_more_footer layout, a RelativeLayout root with a progress bar and a text view.
 * inflate creates the tree and bind looks up both children, failing with a NullPointerException
 * that names the first one missing.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class LoadMoreFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadMoreProgressBar;

  @NonNull
  public final CustomFontTextView tvNoPostData;

  private LoadMoreFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadMoreProgressBar, @NonNull CustomFontTextView tvNoPostData) {
    this.rootView = rootView;
    this.loadMoreProgressBar = loadMoreProgressBar;
    this.tvNoPostData = tvNoPostData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied here through addView rather than by the inflater, so a true flag
    // with a null parent throws.
    View root = inflater.inflate(R.layout.load_more_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The progress bar is checked first. If both children are absent, only load_more_progressBar
    // is reported, because the break leaves id at that value.
    missingId: {
      id = R.id.load_more_progressBar;
      ProgressBar loadMoreProgressBar = rootView.findViewById(id);
      if (loadMoreProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_no_postData;
      CustomFontTextView tvNoPostData = rootView.findViewById(id);
      if (tvNoPostData == null) {
        break missingId;
      }

      return new LoadMoreFooterBinding((RelativeLayout) rootView, loadMoreProgressBar,
          tvNoPostData);
    }
    // getResourceName converts the numeric id to a readable package:type/entry name for the
    // message. It throws Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
