/*
 * Wraps an inflated newscardsheetbottomlayout layout, exposing an image, a cancel text inside a
 * cancel container, and a ListView of items. inflate creates the tree and passes its root to bind.
 * bind resolves the four children in order, either returning the binding or throwing for the first
 * one that is absent.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

/**
 * A view binding representing an inflated {@link LinearLayout} view. Provides direct access to the subviews that use
 * an ID.
 *
 * <p>To get an instance of this class, call one of the provided static {@code inflate} methods or {@code bind}.
 */
public final class NewscardsheetbottomlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bsImage;

  @NonNull
  public final CustomFontTextView cancel;

  @NonNull
  public final RelativeLayout cancelLayout;

  /**
   * Only the ListView reference is stored here; supplying its adapter and rows is left to the
   * caller.
   */
  @NonNull
  public final ListView listItems;

  private NewscardsheetbottomlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bsImage, @NonNull CustomFontTextView cancel,
      @NonNull RelativeLayout cancelLayout, @NonNull ListView listItems) {
    this.rootView = rootView;
    this.bsImage = bsImage;
    this.cancel = cancel;
    this.cancelLayout = cancelLayout;
    this.listItems = listItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewscardsheetbottomlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewscardsheetbottomlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.newscardsheetbottomlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewscardsheetbottomlayoutBinding bind(@NonNull View rootView) {
    // Records the ID of the first required view that is missing.
    int id;
    // Each null lookup records its ID and leaves the block before the return. If cancel and
    // list_items are both missing, the message names cancel, because it is checked first.
    missingId: {
      ImageView bsImage = rootView.findViewById(R.id.bs_image);
      if (bsImage == null) {
        id = R.id.bs_image;
        break missingId;
      }
      CustomFontTextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        id = R.id.cancel;
        break missingId;
      }
      RelativeLayout cancelLayout = rootView.findViewById(R.id.cancel_layout);
      if (cancelLayout == null) {
        id = R.id.cancel_layout;
        break missingId;
      }
      ListView listItems = rootView.findViewById(R.id.list_items);
      if (listItems == null) {
        id = R.id.list_items;
        break missingId;
      }
      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // only once all four children are present.
      return new NewscardsheetbottomlayoutBinding((LinearLayout) rootView, bsImage, cancel,
          cancelLayout, listItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
