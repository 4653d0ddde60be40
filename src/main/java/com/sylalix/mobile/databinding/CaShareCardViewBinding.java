/*
 * Binds the ca_share_card_view layout, a LinearLayout root containing a RelativeLayout, two
 * LinearLayouts and a CustomFontTextView, to typed final fields. inflate builds the tree and
 * passes its root to bind, which resolves the four children by ID once. bind throws a
 * NullPointerException naming the first ID it cannot find, so every listed ID must exist in the
 * layout.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class CaShareCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout caShareLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final CustomFontTextView postTitle;

  @NonNull
  public final LinearLayout shareWhatsApp;

  private CaShareCardViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout caShareLayout, @NonNull LinearLayout mainLayout,
      @NonNull CustomFontTextView postTitle, @NonNull LinearLayout shareWhatsApp) {
    this.rootView = rootView;
    this.caShareLayout = caShareLayout;
    this.mainLayout = mainLayout;
    this.postTitle = postTitle;
    this.shareWhatsApp = shareWhatsApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaShareCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and takes its layout params from the layout only.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaShareCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a given parent still shapes layout params. The
    // attach below calls addView on the parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ca_share_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaShareCardViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ca_share_layout;
      RelativeLayout caShareLayout = rootView.findViewById(id);
      if (caShareLayout == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.post_title;
      CustomFontTextView postTitle = rootView.findViewById(id);
      if (postTitle == null) {
        break missingId;
      }

      id = R.id.share_whats_app;
      LinearLayout shareWhatsApp = rootView.findViewById(id);
      if (shareWhatsApp == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other type fails this cast with ClassCastException.
      return new CaShareCardViewBinding((LinearLayout) rootView, caShareLayout, mainLayout,
          postTitle, shareWhatsApp);
    }
    // Example: with ca_share_layout and main_layout found but post_title missing, id is
    // R.id.post_title here, and share_whats_app is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
