/*
 * Maps the item_livescore_election_counting_party layout onto eight typed fields under a
 * RelativeLayout root: an ImageView, a LinearLayout, a nested RelativeLayout, three
 * CustomFontTextViews and two plain Views. Callers get an instance from either inflate overload or
 * from bind on an already inflated view, and inflate always ends in bind. bind checks the children
 * in a fixed order and hands them to the private constructor only if none is missing. After that,
 * the binding just holds the references.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ItemLivescoreElectionCountingPartyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPartyLogo;

  @NonNull
  public final LinearLayout llValue;

  @NonNull
  public final RelativeLayout rlHead;

  /**
   * Uses the same tv_lead id as the category binding, but here it is typed CustomFontTextView; the
   * assignment in bind casts to this type, so the view in the layout must be one or a
   * ClassCastException follows.
   */
  @NonNull
  public final CustomFontTextView tvLead;

  @NonNull
  public final CustomFontTextView tvPartyName;

  @NonNull
  public final CustomFontTextView tvWon;

  /**
   * view2 and view3 are plain Views; bind checks only that they exist.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private ItemLivescoreElectionCountingPartyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPartyLogo, @NonNull LinearLayout llValue, @NonNull RelativeLayout rlHead,
      @NonNull CustomFontTextView tvLead, @NonNull CustomFontTextView tvPartyName,
      @NonNull CustomFontTextView tvWon, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.ivPartyLogo = ivPartyLogo;
    this.llValue = llValue;
    this.rlHead = rlHead;
    this.tvLead = tvLead;
    this.tvPartyName = tvPartyName;
    this.tvWon = tvWon;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivescoreElectionCountingPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivescoreElectionCountingPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for it; adding is
    // done below only on request.
    View root = inflater.inflate(R.layout.item_livescore_election_counting_party, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivescoreElectionCountingPartyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both view2 and view3 were absent, the message would name view2, because lookups stop at
    // the first failure in this order.
    missingId: {
      id = R.id.iv_party_logo;
      ImageView ivPartyLogo = rootView.findViewById(id);
      if (ivPartyLogo == null) {
        break missingId;
      }

      id = R.id.ll_value;
      LinearLayout llValue = rootView.findViewById(id);
      if (llValue == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_lead;
      CustomFontTextView tvLead = rootView.findViewById(id);
      if (tvLead == null) {
        break missingId;
      }

      id = R.id.tv_party_name;
      CustomFontTextView tvPartyName = rootView.findViewById(id);
      if (tvPartyName == null) {
        break missingId;
      }

      id = R.id.tv_won;
      CustomFontTextView tvWon = rootView.findViewById(id);
      if (tvWon == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a RelativeLayout, even when all
      // eight children were found.
      return new ItemLivescoreElectionCountingPartyBinding((RelativeLayout) rootView, ivPartyLogo,
          llValue, rlHead, tvLead, tvPartyName, tvWon, view2, view3);
    }
    // For example, a missing iv_party_logo fails on the very first lookup, leaving id as
    // R.id.iv_party_logo, so the message ends in id/iv_party_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
