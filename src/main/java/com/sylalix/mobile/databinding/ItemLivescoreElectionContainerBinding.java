/*
 * Binds the item_livescore_election_container layout, turning its ConstraintLayout root plus a
 * nested ConstraintLayout, an ImageView, a LinearLayout and three EnglishFontTextViews into public
 * final fields. A caller gets an instance from inflate, which creates the tree and forwards it to
 * bind, or by calling bind directly on an existing view. bind resolves the six children by id in
 * order and throws at the first missing one instead of returning a partial binding.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class ItemLivescoreElectionContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivArrow;

  /**
   * A container exposed as found; this binding adds no children to it.
   */
  @NonNull
  public final LinearLayout llParties;

  @NonNull
  public final EnglishFontTextView tvReadMore;

  @NonNull
  public final EnglishFontTextView tvTitle;

  @NonNull
  public final EnglishFontTextView tvTotalSeats;

  private ItemLivescoreElectionContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llParties, @NonNull EnglishFontTextView tvReadMore,
      @NonNull EnglishFontTextView tvTitle, @NonNull EnglishFontTextView tvTotalSeats) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivArrow = ivArrow;
    this.llParties = llParties;
    this.tvReadMore = tvReadMore;
    this.tvTitle = tvTitle;
    this.tvTotalSeats = tvTotalSeats;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivescoreElectionContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivescoreElectionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_livescore_election_container, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent must not be true when parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivescoreElectionContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Success returns from inside this block, so the statements after it run only when a lookup
    // has broken out.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_parties;
      LinearLayout llParties = rootView.findViewById(id);
      if (llParties == null) {
        break missingId;
      }

      id = R.id.tv_read_more;
      EnglishFontTextView tvReadMore = rootView.findViewById(id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      EnglishFontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_seats;
      EnglishFontTextView tvTotalSeats = rootView.findViewById(id);
      if (tvTotalSeats == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after every
      // child was found.
      return new ItemLivescoreElectionContainerBinding((ConstraintLayout) rootView, clContent,
          ivArrow, llParties, tvReadMore, tvTitle, tvTotalSeats);
    }
    // For example, with ll_parties absent the walk breaks at that step, id equals R.id.ll_parties,
    // and the message ends in id/ll_parties.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
