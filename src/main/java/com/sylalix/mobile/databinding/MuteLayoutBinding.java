/*
 * Binds the mute_layout layout to its single ImageView, ad_mute_btn, inside a ConstraintLayout
 * root. Either inflate creates the tree and passes it to bind, which finds the button by ID and
 * stores it with the root.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class MuteLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adMuteBtn;

  private MuteLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adMuteBtn) {
    this.rootView = rootView;
    this.adMuteBtn = adMuteBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MuteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MuteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so addView below does the attaching; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.mute_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MuteLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labeled block only serves to reach the shared error path, where id
    // still holds R.id.ad_mute_btn for the message.
    missingId: {
      id = R.id.ad_mute_btn;
      ImageView adMuteBtn = rootView.findViewById(id);
      if (adMuteBtn == null) {
        break missingId;
      }

      return new MuteLayoutBinding((ConstraintLayout) rootView, adMuteBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
