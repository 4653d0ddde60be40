/*
 * Binds the item_livescore_constituency_election_counting_category layout: a RelativeLayout root
 * with a title, a vote text, a header layout and a value container. inflate creates the tree and
 * always hands it to bind. bind checks the four children in order and either returns a fully
 * filled binding or throws naming the first id it could not resolve.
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
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class ItemLivescoreConstituencyElectionCountingCategoryBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot. It has the same type as rlHead but is a different
   * view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llValue;

  /**
   * A RelativeLayout found by the rl_head id inside the root, not the root itself.
   */
  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final EnglishFontTextView tvTitle;

  @NonNull
  public final EnglishFontTextView tvVotes;

  private ItemLivescoreConstituencyElectionCountingCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llValue, @NonNull RelativeLayout rlHead,
      @NonNull EnglishFontTextView tvTitle, @NonNull EnglishFontTextView tvVotes) {
    this.rootView = rootView;
    this.llValue = llValue;
    this.rlHead = rlHead;
    this.tvTitle = tvTitle;
    this.tvVotes = tvVotes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_* attributes get no container params. The result is left
   * detached.
   */
  @NonNull
  public static ItemLivescoreConstituencyElectionCountingCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivescoreConstituencyElectionCountingCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated item. Attachment, when wanted, is done
    // separately below.
    View root = inflater.inflate(R.layout.item_livescore_constituency_election_counting_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivescoreConstituencyElectionCountingCategoryBinding bind(
      @NonNull View rootView) {
    int id;
    // The lookups run ll_value, rl_head, tv_title, tv_votes. If rl_head and tv_votes are both
    // missing, id stops at rl_head and that is the name reported.
    missingId: {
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

      id = R.id.tv_title;
      EnglishFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_votes;
      EnglishFontTextView tvVotes = ViewBindings.findChildViewById(rootView, id);
      if (tvVotes == null) {
        break missingId;
      }

      // The root is cast only once every child is found. A root of another type fails here with
      // ClassCastException.
      return new ItemLivescoreConstituencyElectionCountingCategoryBinding((RelativeLayout) rootView,
          llValue, rlHead, tvTitle, tvVotes);
    }
    // The int id is turned into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
