/*
 * Wraps the updateapp layout, giving typed fields for its icon and four text views. bind resolves
 * those five ids in order and constructs the instance with the RelativeLayout root only if all are
 * found. The first missing one ends the search, and its resource name goes into a
 * NullPointerException. The inflate overloads produce the root and call bind.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class UpdateappBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView continuetext;

  @NonNull
  public final ImageView updateIcon;

  /**
   * updateText1, updateText2 and updatetext differ only in suffix and case. Each is fetched by a
   * separate lookup with its own R.id constant, so keep the field, the id and the lookup in step
   * when renaming any of them.
   */
  @NonNull
  public final CustomFontTextView updateText1;

  @NonNull
  public final CustomFontTextView updateText2;

  @NonNull
  public final CustomFontTextView updatetext;

  private UpdateappBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView continuetext, @NonNull ImageView updateIcon,
      @NonNull CustomFontTextView updateText1, @NonNull CustomFontTextView updateText2,
      @NonNull CustomFontTextView updatetext) {
    this.rootView = rootView;
    this.continuetext = continuetext;
    this.updateIcon = updateIcon;
    this.updateText1 = updateText1;
    this.updateText2 = updateText2;
    this.updatetext = updatetext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateappBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the root is returned unattached, and its layout
    // parameters are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.updateapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateappBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names the view in the exception.
    int id;
    missingId: {
      id = R.id.continuetext;
      CustomFontTextView continuetext = rootView.findViewById(id);
      if (continuetext == null) {
        break missingId;
      }

      id = R.id.updateIcon;
      ImageView updateIcon = rootView.findViewById(id);
      if (updateIcon == null) {
        break missingId;
      }

      id = R.id.updateText1;
      CustomFontTextView updateText1 = rootView.findViewById(id);
      if (updateText1 == null) {
        break missingId;
      }

      id = R.id.updateText2;
      CustomFontTextView updateText2 = rootView.findViewById(id);
      if (updateText2 == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the four earlier views are all present.
      id = R.id.updatetext;
      CustomFontTextView updatetext = rootView.findViewById(id);
      if (updatetext == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new UpdateappBinding((RelativeLayout) rootView, continuetext, updateIcon, updateText1,
          updateText2, updatetext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
