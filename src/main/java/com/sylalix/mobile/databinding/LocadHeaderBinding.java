/*
 * Wraps the locad_header layout, whose root is a LinearLayout holding three CustomFontTextView
 * children with ids help, my_posts and reporter_dashboard. inflate builds the tree, and bind
 * resolves the three children in that order before the constructor stores them.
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
import com.sylalix.mobile.utils.CustomFontTextView;

public final class LocadHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView help;

  @NonNull
  public final CustomFontTextView myPosts;

  @NonNull
  public final CustomFontTextView reporterDashboard;

  private LocadHeaderBinding(@NonNull LinearLayout rootView, @NonNull CustomFontTextView help,
      @NonNull CustomFontTextView myPosts, @NonNull CustomFontTextView reporterDashboard) {
    this.rootView = rootView;
    this.help = help;
    this.myPosts = myPosts;
    this.reporterDashboard = reporterDashboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocadHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocadHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params. The addView call below attaches when
    // requested and throws if parent is null.
    View root = inflater.inflate(R.layout.locad_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocadHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order matters for the error: if my_posts and reporter_dashboard are both missing, the
    // break happens at my_posts and only that id is named.
    missingId: {
      id = R.id.help;
      CustomFontTextView help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      id = R.id.my_posts;
      CustomFontTextView myPosts = rootView.findViewById(id);
      if (myPosts == null) {
        break missingId;
      }

      id = R.id.reporter_dashboard;
      CustomFontTextView reporterDashboard = rootView.findViewById(id);
      if (reporterDashboard == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, which is why getRoot returns LinearLayout. A layout
      // with another root type throws ClassCastException here.
      return new LocadHeaderBinding((LinearLayout) rootView, help, myPosts, reporterDashboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
