/*
 * Inflates or wraps a FrameLayout-rooted item and keeps final references to an ImageView, a
 * RelativeLayout and two CustomFontTextViews inside it. Both inflate overloads reach bind, which
 * checks four ids in a fixed order. It builds the instance only when all four are found and
 * otherwise throws with the first missing id's name. The ids ivFilter, ivFilter1 and tvFilterName
 * are also used by ListitemNavchannelsBinding.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ListitemNavchannels1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFilter;

  /**
   * This field's type is RelativeLayout. The view under id ivFilter1 in this layout must therefore
   * be a RelativeLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout ivFilter1;

  @NonNull
  public final CustomFontTextView tvCaption;

  @NonNull
  public final CustomFontTextView tvFilterName;

  private ListitemNavchannels1Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivFilter,
      @NonNull RelativeLayout ivFilter1, @NonNull CustomFontTextView tvCaption,
      @NonNull CustomFontTextView tvFilterName) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.ivFilter1 = ivFilter1;
    this.tvCaption = tvCaption;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemNavchannels1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the item is built detached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemNavchannels1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams, because attachToRoot is false. The returned view is the
    // item root, which is added to parent below only on request.
    View root = inflater.inflate(R.layout.listitem_navchannels1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemNavchannels1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      // Ids are checked in the order ivFilter, ivFilter1, tvCaption, tvFilterName. For example, if
      // both tvCaption and tvFilterName are absent, only tvCaption is reported.
      id = R.id.ivFilter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivFilter1;
      RelativeLayout ivFilter1 = rootView.findViewById(id);
      if (ivFilter1 == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      CustomFontTextView tvCaption = rootView.findViewById(id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvFilterName;
      CustomFontTextView tvFilterName = rootView.findViewById(id);
      if (tvFilterName == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast. Every argument is non-null here.
      return new ListitemNavchannels1Binding((FrameLayout) rootView, ivFilter, ivFilter1, tvCaption,
          tvFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
