/*
 * Binds a layout whose ConstraintLayout root hosts one FragmentContainerView, giving callers a
 * typed reference to that container. inflate builds the view tree and hands it to bind, which
 * finds the container by ID among the root's descendants and throws if it is absent.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;

public final class ActivityLinkPaytmAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView paytmNavHostFragment;

  private ActivityLinkPaytmAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView paytmNavHostFragment) {
    this.rootView = rootView;
    this.paytmNavHostFragment = paytmNavHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkPaytmAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkPaytmAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the new root itself; attachment is a
    // separate addView, done only when asked.
    View root = inflater.inflate(R.layout.activity_link_paytm_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkPaytmAccountBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so on a break, id can only hold the container's ID for the error
    // message.
    missingId: {
      id = R.id.paytm_nav_host_fragment;
      FragmentContainerView paytmNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (paytmNavHostFragment == null) {
        break missingId;
      }

      // Succeeds only when the inflated root is a ConstraintLayout; otherwise the cast throws.
      return new ActivityLinkPaytmAccountBinding((ConstraintLayout) rootView, paytmNavHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
