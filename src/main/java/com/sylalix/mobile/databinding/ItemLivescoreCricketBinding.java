/*
 * Gives typed access to the twelve child views of the item_livescore_cricket layout under a
 * ConstraintLayout root: one nested ConstraintLayout, two RoundedImageViews and nine
 * EnglishFontTextViews. inflate builds the view tree and defers to bind, which looks up each child
 * by id in a fixed order and feeds them to the private constructor. getRoot returns the root so
 * the caller can place it in a hierarchy. The binding keeps only these final references, so one
 * instance stays tied to one inflated tree.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.RoundedImageView;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class ItemLivescoreCricketBinding implements ViewBinding {
  /**
   * Not looked up by id: this is the very view bind received, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.cl_content through findViewById, which searches the root and its descendants.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RoundedImageView iv1;

  @NonNull
  public final RoundedImageView iv2;

  @NonNull
  public final EnglishFontTextView tvLive;

  @NonNull
  public final EnglishFontTextView tvOvers1;

  @NonNull
  public final EnglishFontTextView tvOvers2;

  @NonNull
  public final EnglishFontTextView tvScore1;

  @NonNull
  public final EnglishFontTextView tvScore2;

  @NonNull
  public final EnglishFontTextView tvStatus;

  @NonNull
  public final EnglishFontTextView tvStatusLive;

  @NonNull
  public final EnglishFontTextView tvTeamName1;

  @NonNull
  public final EnglishFontTextView tvTeamName2;

  private ItemLivescoreCricketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull RoundedImageView iv1,
      @NonNull RoundedImageView iv2, @NonNull EnglishFontTextView tvLive,
      @NonNull EnglishFontTextView tvOvers1, @NonNull EnglishFontTextView tvOvers2,
      @NonNull EnglishFontTextView tvScore1, @NonNull EnglishFontTextView tvScore2,
      @NonNull EnglishFontTextView tvStatus, @NonNull EnglishFontTextView tvStatusLive,
      @NonNull EnglishFontTextView tvTeamName1, @NonNull EnglishFontTextView tvTeamName2) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.tvLive = tvLive;
    this.tvOvers1 = tvOvers1;
    this.tvOvers2 = tvOvers2;
    this.tvScore1 = tvScore1;
    this.tvScore2 = tvScore2;
    this.tvStatus = tvStatus;
    this.tvStatusLive = tvStatusLive;
    this.tvTeamName1 = tvTeamName1;
    this.tvTeamName2 = tvTeamName2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivescoreCricketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivescoreCricketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root layout params for that parent without
    // adding it; the add happens below only when asked.
    View root = inflater.inflate(R.layout.item_livescore_cricket, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, so callers that
      // attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivescoreCricketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it, skipping
    // the constructor; reaching the return means all twelve views were found.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      // Lookups run in this order, so if several ids are missing, only the first is reported, such
      // as iv_1 before iv_2.
      id = R.id.iv_1;
      RoundedImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      RoundedImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.tv_live;
      EnglishFontTextView tvLive = rootView.findViewById(id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_overs_1;
      EnglishFontTextView tvOvers1 = rootView.findViewById(id);
      if (tvOvers1 == null) {
        break missingId;
      }

      id = R.id.tv_overs_2;
      EnglishFontTextView tvOvers2 = rootView.findViewById(id);
      if (tvOvers2 == null) {
        break missingId;
      }

      id = R.id.tv_score_1;
      EnglishFontTextView tvScore1 = rootView.findViewById(id);
      if (tvScore1 == null) {
        break missingId;
      }

      id = R.id.tv_score_2;
      EnglishFontTextView tvScore2 = rootView.findViewById(id);
      if (tvScore2 == null) {
        break missingId;
      }

      id = R.id.tv_status;
      EnglishFontTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_live;
      EnglishFontTextView tvStatusLive = rootView.findViewById(id);
      if (tvStatusLive == null) {
        break missingId;
      }

      id = R.id.tv_team_name_1;
      EnglishFontTextView tvTeamName1 = rootView.findViewById(id);
      if (tvTeamName1 == null) {
        break missingId;
      }

      id = R.id.tv_team_name_2;
      EnglishFontTextView tvTeamName2 = rootView.findViewById(id);
      if (tvTeamName2 == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; binding some other view that contains all
      // twelve ids would still throw ClassCastException here.
      return new ItemLivescoreCricketBinding((ConstraintLayout) rootView, clContent, iv1, iv2,
          tvLive, tvOvers1, tvOvers2, tvScore1, tvScore2, tvStatus, tvStatusLive, tvTeamName1,
          tvTeamName2);
    }
    // getResourceName turns the numeric id back into a package:type/entry string, for example one
    // ending in id/tv_score_2 when tv_score_2 was the first view not found; it throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
