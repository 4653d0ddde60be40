/*
 * Binds the headlines layout, rooted at a LinearLayout. It exposes a pager container, a
 * FadingTextView title and an inner main layout. The headlines field is the root itself, not a
 * looked-up child. inflate creates the tree and bind checks the three remaining IDs, throwing on
 * the first one absent.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.headlines.FadingTextView;

// ViewBinding for {@code headlines.xml}
public final class HeadlinesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headlines;

  @NonNull
  public final LinearLayout headlinesPager;

  @NonNull
  public final FadingTextView headlinesTitle;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Only bind constructs this, after each lookup has returned non-null.
   */
  private HeadlinesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headlines,
      @NonNull LinearLayout headlinesPager, @NonNull FadingTextView headlinesTitle,
      @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.headlines = headlines;
    this.headlinesPager = headlinesPager;
    this.headlinesTitle = headlinesTitle;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadlinesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadlinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.headlines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadlinesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before id is assigned. That is fine, because the error path below is
      // reached only through a break that follows an assignment to id.
      LinearLayout headlines = (LinearLayout) rootView;

      id = R.id.headlines_pager;
      LinearLayout headlinesPager = rootView.findViewById(id);
      if (headlinesPager == null) {
        break missingId;
      }

      id = R.id.headlines_title;
      FadingTextView headlinesTitle = rootView.findViewById(id);
      if (headlinesTitle == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as headlines.
      return new HeadlinesBinding((LinearLayout) rootView, headlines, headlinesPager, headlinesTitle,
          mainLayout);
    }
    // Reports the first missing ID in lookup order: headlines_pager, headlines_title, then
    // main_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
