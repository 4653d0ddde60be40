/*
 * Binds an ImageView iv_bg and a TextView tv_text that view_marker_button places straight into a
 * caller-supplied parent. Unlike inflate in the sibling bindings, this one attaches the layout's
 * contents to parent and then binds parent itself. As a result, getRoot returns the caller's
 * ViewGroup rather than a newly created view.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class ViewMarkerButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvText;

  private ViewMarkerButtonBinding(@NonNull View rootView, @NonNull ImageView ivBg,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarkerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, so the layout's views become
    // parent's children right away.
    inflater.inflate(R.layout.view_marker_button, parent);
    // Lookups search all of parent, so if parent already holds another view with iv_bg or tv_text,
    // findViewById may return that view instead.
    return bind(parent);
  }

  @NonNull
  public static ViewMarkerButtonBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a failed one reports the missing view's name.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new ViewMarkerButtonBinding(rootView, ivBg, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
