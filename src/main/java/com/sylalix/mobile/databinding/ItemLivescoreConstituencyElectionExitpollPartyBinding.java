/*
 * Binds the item_livescore_constituency_election_exitpoll_party layout: a RelativeLayout root with
 * a party logo, header, party name and party score. inflate creates the view tree and always
 * finishes through bind. bind finds the four children in order and throws, naming the first
 * missing id, rather than return a binding with a null field.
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
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class ItemLivescoreConstituencyElectionExitpollPartyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPartyLogo;

  @NonNull
  public final RelativeLayout rlHead;

  /**
   * The party name is shown in an EnglishFontTextView, like the score below.
   */
  @NonNull
  public final EnglishFontTextView tvPartyName;

  @NonNull
  public final EnglishFontTextView tvPartyScore;

  private ItemLivescoreConstituencyElectionExitpollPartyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPartyLogo, @NonNull RelativeLayout rlHead,
      @NonNull EnglishFontTextView tvPartyName, @NonNull EnglishFontTextView tvPartyScore) {
    this.rootView = rootView;
    this.ivPartyLogo = ivPartyLogo;
    this.rlHead = rlHead;
    this.tvPartyName = tvPartyName;
    this.tvPartyScore = tvPartyScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root keeps no container layout params and stays unattached.
   */
  @NonNull
  public static ItemLivescoreConstituencyElectionExitpollPartyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivescoreConstituencyElectionExitpollPartyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item view itself. Using true would return the parent, which
    // bind cannot use as the item root.
    View root = inflater.inflate(R.layout.item_livescore_constituency_election_exitpoll_party, parent, false);
    // attachToParent true needs a non-null parent, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivescoreConstituencyElectionExitpollPartyBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run iv_party_logo, rl_head, tv_party_name, tv_party_score, with id set before
    // each. A break therefore reports the earliest missing view in that order.
    missingId: {
      id = R.id.iv_party_logo;
      ImageView ivPartyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPartyLogo == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_party_name;
      EnglishFontTextView tvPartyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPartyName == null) {
        break missingId;
      }

      id = R.id.tv_party_score;
      EnglishFontTextView tvPartyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPartyScore == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four lookups pass.
      return new ItemLivescoreConstituencyElectionExitpollPartyBinding((RelativeLayout) rootView,
          ivPartyLogo, rlHead, tvPartyName, tvPartyScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
