/*
 * Gives typed access to the four named child views of the item_livescore_election_exitpoll_party
 * layout. Both inflate overloads build the tree and pass its root to bind. bind looks up each
 * child by ID, casts the root to RelativeLayout and returns an instance holding them all. If any
 * child is absent, bind throws a NullPointerException naming the first missing ID rather than
 * returning a partial binding.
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
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class ItemLivescoreElectionExitpollPartyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPartyLogo;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final EnglishFontTextView tvPartyName;

  @NonNull
  public final EnglishFontTextView tvPartyScore;

  private ItemLivescoreElectionExitpollPartyBinding(@NonNull RelativeLayout rootView,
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

  @NonNull
  public static ItemLivescoreElectionExitpollPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivescoreElectionExitpollPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach false, even when attachToParent is true, so here the parent
    // only supplies layout params and the add happens below; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_livescore_election_exitpoll_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivescoreElectionExitpollPartyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, so if both rl_head and tv_party_name were absent, the break
    // after rl_head leaves id at R.id.rl_head and only that one is reported.
    missingId: {
      id = R.id.iv_party_logo;
      ImageView ivPartyLogo = rootView.findViewById(id);
      if (ivPartyLogo == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_party_name;
      EnglishFontTextView tvPartyName = rootView.findViewById(id);
      if (tvPartyName == null) {
        break missingId;
      }

      id = R.id.tv_party_score;
      EnglishFontTextView tvPartyScore = rootView.findViewById(id);
      if (tvPartyScore == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ItemLivescoreElectionExitpollPartyBinding((RelativeLayout) rootView, ivPartyLogo,
          rlHead, tvPartyName, tvPartyScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
