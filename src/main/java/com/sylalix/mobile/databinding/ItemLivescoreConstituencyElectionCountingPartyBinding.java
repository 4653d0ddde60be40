/*
 * Binds the item_livescore_constituency_election_counting_party layout, whose RelativeLayout root
 * holds a party logo, party name, vote text, header, value container and a plain view. inflate
 * builds the tree and passes it to bind. bind resolves all six children in a fixed order and
 * throws on the first absent one. A binding that is returned has every field set.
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
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ItemLivescoreConstituencyElectionCountingPartyBinding implements ViewBinding {
  /**
   * The private root handed out by getRoot. bind sets it by casting the input view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPartyLogo;

  @NonNull
  public final LinearLayout llValue;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final CustomFontTextView tvPartyName;

  @NonNull
  public final CustomFontTextView tvVotes;

  /**
   * Typed only as View, so callers get no subclass methods without casting it themselves.
   */
  @NonNull
  public final View view3;

  private ItemLivescoreConstituencyElectionCountingPartyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPartyLogo, @NonNull LinearLayout llValue, @NonNull RelativeLayout rlHead,
      @NonNull CustomFontTextView tvPartyName, @NonNull CustomFontTextView tvVotes,
      @NonNull View view3) {
    this.rootView = rootView;
    this.ivPartyLogo = ivPartyLogo;
    this.llValue = llValue;
    this.rlHead = rlHead;
    this.tvPartyName = tvPartyName;
    this.tvVotes = tvVotes;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form inflates with no container and does not attach, leaving placement to
   * the caller.
   */
  @NonNull
  public static ItemLivescoreConstituencyElectionCountingPartyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivescoreConstituencyElectionCountingPartyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens below, so the value passed
    // to bind is always the item root.
    View root = inflater.inflate(R.layout.item_livescore_constituency_election_counting_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivescoreConstituencyElectionCountingPartyBinding bind(
      @NonNull View rootView) {
    int id;
    // The order is iv_party_logo, ll_value, rl_head, tv_party_name, tv_votes, view3. With
    // tv_party_name and view3 both missing, the break fires at tv_party_name, and id names that
    // view in the exception.
    missingId: {
      id = R.id.iv_party_logo;
      ImageView ivPartyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPartyLogo == null) {
        break missingId;
      }

      id = R.id.ll_value;
      LinearLayout llValue = ViewBindings.findChildViewById(rootView, id);
      if (llValue == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_party_name;
      CustomFontTextView tvPartyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPartyName == null) {
        break missingId;
      }

      id = R.id.tv_votes;
      CustomFontTextView tvVotes = ViewBindings.findChildViewById(rootView, id);
      if (tvVotes == null) {
        break missingId;
      }

      // This lookup is typed as View, so any view class carrying the view3 id is accepted.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Only reached with six non-null children. The root cast can still throw ClassCastException
      // if the top view is not a RelativeLayout.
      return new ItemLivescoreConstituencyElectionCountingPartyBinding((RelativeLayout) rootView,
          ivPartyLogo, llValue, rlHead, tvPartyName, tvVotes, view3);
    }
    // The failing id is resolved to its resource name for the message. Nothing is built on this
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
