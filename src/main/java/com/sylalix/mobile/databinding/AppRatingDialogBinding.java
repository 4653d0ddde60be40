/*
 * Binds the app_rating_dialog layout to typed fields for its heading text, yes and no buttons and
 * a close image. The inflate overloads build the tree and forward it to bind, which requires all
 * four views and throws a NullPointerException naming the first ID it cannot find. The
 * LinearLayout root is reachable only through getRoot.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class AppRatingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final CustomFontTextView txtRatingHeading;

  private AppRatingDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull ImageView icClose,
      @NonNull CustomFontTextView txtRatingHeading) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.icClose = icClose;
    this.txtRatingHeading = txtRatingHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent: layout_ attributes on the root are not applied until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_rating_dialog, parent, false);
    // A true attachToParent needs a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRatingDialogBinding bind(@NonNull View rootView) {
    // Set before each findViewById so that, on a break, it names the lookup that returned null.
    int id;
    missingId: {
      id = R.id.btn_no;
      Button btnNo = rootView.findViewById(id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      // Checked third: if ic_close and txt_rating_heading are both absent, the message names
      // ic_close only.
      id = R.id.ic_close;
      ImageView icClose = rootView.findViewById(id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.txt_rating_heading;
      CustomFontTextView txtRatingHeading = rootView.findViewById(id);
      if (txtRatingHeading == null) {
        break missingId;
      }

      // Only reached with every view present; the cast to LinearLayout happens here, after the
      // lookups, and throws ClassCastException for any other root type.
      return new AppRatingDialogBinding((LinearLayout) rootView, btnNo, btnYes, icClose,
          txtRatingHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
