/*
 * Binds the cricket_container_layout layout, whose FrameLayout root holds a company logo image, a
 * main LinearLayout, a ViewPager and a LinearLayout for its dots. bind looks up four children by
 * id and reuses the root itself as rlCricketCard, so that field and getRoot() return the same
 * object. Instances exist only after every lookup succeeds.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.sylalix.mobile.R;

public final class CricketContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView companyLogo;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Same instance as rootView, not a separate child view.
   */
  @NonNull
  public final FrameLayout rlCricketCard;

  @NonNull
  public final LinearLayout tlVpCricketCardDots;

  @NonNull
  public final ViewPager vpHomeCricketCard;

  private CricketContainerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView companyLogo, @NonNull LinearLayout mainLayout,
      @NonNull FrameLayout rlCricketCard, @NonNull LinearLayout tlVpCricketCardDots,
      @NonNull ViewPager vpHomeCricketCard) {
    this.rootView = rootView;
    this.companyLogo = companyLogo;
    this.mainLayout = mainLayout;
    this.rlCricketCard = rlCricketCard;
    this.tlVpCricketCardDots = tlVpCricketCardDots;
    this.vpHomeCricketCard = vpHomeCricketCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CricketContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CricketContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, while attaching is left to the branch below; a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.cricket_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CricketContainerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.company_logo;
      ImageView companyLogo = rootView.findViewById(id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      // rlCricketCard is the root itself, so it needs no findViewById and no null check, and it
      // never triggers the missing-view error; a root that is not a FrameLayout throws
      // ClassCastException here first.
      FrameLayout rlCricketCard = (FrameLayout) rootView;

      // Lookup resumes after the root alias; a missing tl_vp_cricket_card_dots is reported only
      // after company_logo and main_layout were found.
      id = R.id.tl_vp_cricket_card_dots;
      LinearLayout tlVpCricketCardDots = rootView.findViewById(id);
      if (tlVpCricketCardDots == null) {
        break missingId;
      }

      id = R.id.vp_home_cricket_card;
      ViewPager vpHomeCricketCard = rootView.findViewById(id);
      if (vpHomeCricketCard == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, and both casts yield the same FrameLayout.
      return new CricketContainerLayoutBinding((FrameLayout) rootView, companyLogo, mainLayout,
          rlCricketCard, tlVpCricketCardDots, vpHomeCricketCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
