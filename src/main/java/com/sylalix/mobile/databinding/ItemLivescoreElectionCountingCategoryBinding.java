/*
 * Holds typed references to the views of item_livescore_election_counting_category, whose
 * RelativeLayout root contains a nested RelativeLayout, a LinearLayout, three EnglishFontTextViews
 * and a plain View. inflate creates the tree and passes it to bind. bind checks the six ids one
 * after another and either builds the binding or throws an exception naming the absent id. Fields
 * are final, so the binding never changes which views it points to.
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
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class ItemLivescoreElectionCountingCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llValue;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final EnglishFontTextView tvLead;

  @NonNull
  public final EnglishFontTextView tvTitle;

  @NonNull
  public final EnglishFontTextView tvWon;

  /**
   * Typed as a plain View, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View view2;

  private ItemLivescoreElectionCountingCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llValue, @NonNull RelativeLayout rlHead,
      @NonNull EnglishFontTextView tvLead, @NonNull EnglishFontTextView tvTitle,
      @NonNull EnglishFontTextView tvWon, @NonNull View view2) {
    this.rootView = rootView;
    this.llValue = llValue;
    this.rlHead = rlHead;
    this.tvLead = tvLead;
    this.tvTitle = tvTitle;
    this.tvWon = tvWon;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivescoreElectionCountingCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivescoreElectionCountingCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields layout params for that parent; the add
    // happens below only if requested.
    View root = inflater.inflate(R.layout.item_livescore_election_counting_category, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivescoreElectionCountingCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Several ids here, such as ll_value, rl_head, tv_lead, tv_won and view2, also occur in the
    // party binding; findViewById searches only rootView's subtree, so reusing them across layouts
    // does not clash.
    missingId: {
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
      EnglishFontTextView tvLead = rootView.findViewById(id);
      if (tvLead == null) {
        break missingId;
      }

      id = R.id.tv_title;
      EnglishFontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_won;
      EnglishFontTextView tvWon = rootView.findViewById(id);
      if (tvWon == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a RelativeLayout.
      return new ItemLivescoreElectionCountingCategoryBinding((RelativeLayout) rootView, llValue,
          rlHead, tvLead, tvTitle, tvWon, view2);
    }
    // For example, if view2 is the first id not found, id is R.id.view2 and the message ends in
    // id/view2; ids earlier in the order must all have been present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
