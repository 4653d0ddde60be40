/*
 * Binds the newspayu_header layout, a LinearLayout root holding eighteen required child views, to
 * public final fields so callers reach them without repeated findViewById calls. inflate builds
 * the tree without attaching it, adds it to the parent only on request, then hands it to bind.
 * bind looks up every child by id in a fixed order and stops at the first one not found, throwing
 * a NullPointerException that names that id. Only when all eighteen are present does it construct
 * the binding, with the root kept privately and exposed through getRoot.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;

/**
 * Every bound view is non-null once an instance exists, because bind throws instead of
 * constructing the object whenever a lookup fails.
 */
public final class NewspayuHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView currentBalanceIconsCount;

  @NonNull
  public final ImageView currentBalanceImageView;

  @NonNull
  public final RelativeLayout currentBalanceLayout;

  @NonNull
  public final RelativeLayout currentBalanceTextLayout;

  @NonNull
  public final CustomFontTextView currentBalanceTitle;

  @NonNull
  public final CustomFontTextView dashBoard;

  @NonNull
  public final ImageButton dashBoardArrowIcon;

  @NonNull
  public final CardView dashBoardLayoutCardView;

  @NonNull
  public final EnglishFontTextView howToLearn;

  @NonNull
  public final CustomFontTextView leaderBoard;

  @NonNull
  public final ImageButton leaderBoardArrowIcon;

  @NonNull
  public final CardView leaderBoardLayoutCardView;

  @NonNull
  public final ImageView rupeeImageView;

  @NonNull
  public final RelativeLayout totalEarnsLayout;

  @NonNull
  public final RelativeLayout totalEarnsTextLayout;

  @NonNull
  public final CustomFontTextView totalEarnsTitle;

  @NonNull
  public final CustomFontTextView totalIconsCount;

  @NonNull
  public final EnglishFontTextView withdraw;

  /**
   * Arguments are positional and many share a type: six CustomFontTextView, four RelativeLayout,
   * and two each of ImageView, ImageButton, CardView and EnglishFontTextView. A swapped pair of
   * the same type still compiles, so the call in bind must keep this exact order.
   */
  private NewspayuHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView currentBalanceIconsCount,
      @NonNull ImageView currentBalanceImageView, @NonNull RelativeLayout currentBalanceLayout,
      @NonNull RelativeLayout currentBalanceTextLayout,
      @NonNull CustomFontTextView currentBalanceTitle, @NonNull CustomFontTextView dashBoard,
      @NonNull ImageButton dashBoardArrowIcon, @NonNull CardView dashBoardLayoutCardView,
      @NonNull EnglishFontTextView howToLearn, @NonNull CustomFontTextView leaderBoard,
      @NonNull ImageButton leaderBoardArrowIcon, @NonNull CardView leaderBoardLayoutCardView,
      @NonNull ImageView rupeeImageView, @NonNull RelativeLayout totalEarnsLayout,
      @NonNull RelativeLayout totalEarnsTextLayout, @NonNull CustomFontTextView totalEarnsTitle,
      @NonNull CustomFontTextView totalIconsCount, @NonNull EnglishFontTextView withdraw) {
    this.rootView = rootView;
    this.currentBalanceIconsCount = currentBalanceIconsCount;
    this.currentBalanceImageView = currentBalanceImageView;
    this.currentBalanceLayout = currentBalanceLayout;
    this.currentBalanceTextLayout = currentBalanceTextLayout;
    this.currentBalanceTitle = currentBalanceTitle;
    this.dashBoard = dashBoard;
    this.dashBoardArrowIcon = dashBoardArrowIcon;
    this.dashBoardLayoutCardView = dashBoardLayoutCardView;
    this.howToLearn = howToLearn;
    this.leaderBoard = leaderBoard;
    this.leaderBoardArrowIcon = leaderBoardArrowIcon;
    this.leaderBoardLayoutCardView = leaderBoardLayoutCardView;
    this.rupeeImageView = rupeeImageView;
    this.totalEarnsLayout = totalEarnsLayout;
    this.totalEarnsTextLayout = totalEarnsTextLayout;
    this.totalEarnsTitle = totalEarnsTitle;
    this.totalIconsCount = totalIconsCount;
    this.withdraw = withdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater generates no LayoutParams for the root, and the returned view
   * is not attached anywhere.
   */
  @NonNull
  public static NewspayuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewspayuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. A parent, when given, only supplies LayoutParams, and the
    // addView below does the attaching, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.newspayu_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the same order as the fields, and the first missing view is the one reported.
   * For example, if both dash_board and withdraw are absent, id still holds R.id.dash_board at the
   * break, so only that name appears in the exception.
   */
  @NonNull
  public static NewspayuHeaderBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error below names the missing view.
    int id;
    // Each break leaves the block with id set to the view just searched. The block cannot end any
    // other way, because its last statement returns.
    missingId: {
      id = R.id.current_balance_icons_count;
      CustomFontTextView currentBalanceIconsCount = rootView.findViewById(id);
      if (currentBalanceIconsCount == null) {
        break missingId;
      }

      id = R.id.current_balance_image_view;
      ImageView currentBalanceImageView = rootView.findViewById(id);
      if (currentBalanceImageView == null) {
        break missingId;
      }

      id = R.id.current_balance_layout;
      RelativeLayout currentBalanceLayout = rootView.findViewById(id);
      if (currentBalanceLayout == null) {
        break missingId;
      }

      id = R.id.current_balance_text_layout;
      RelativeLayout currentBalanceTextLayout = rootView.findViewById(id);
      if (currentBalanceTextLayout == null) {
        break missingId;
      }

      id = R.id.current_balance_title;
      CustomFontTextView currentBalanceTitle = rootView.findViewById(id);
      if (currentBalanceTitle == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under the root, so these ids may sit at any depth.
      // If an id occurs more than once, the first match found is the one bound.
      id = R.id.dash_board;
      CustomFontTextView dashBoard = rootView.findViewById(id);
      if (dashBoard == null) {
        break missingId;
      }

      id = R.id.dash_board_arrow_icon;
      ImageButton dashBoardArrowIcon = rootView.findViewById(id);
      if (dashBoardArrowIcon == null) {
        break missingId;
      }

      id = R.id.dash_board_layout_card_view;
      CardView dashBoardLayoutCardView = rootView.findViewById(id);
      if (dashBoardLayoutCardView == null) {
        break missingId;
      }

      id = R.id.how_to_learn;
      EnglishFontTextView howToLearn = rootView.findViewById(id);
      if (howToLearn == null) {
        break missingId;
      }

      id = R.id.leader_board;
      CustomFontTextView leaderBoard = rootView.findViewById(id);
      if (leaderBoard == null) {
        break missingId;
      }

      id = R.id.leader_board_arrow_icon;
      ImageButton leaderBoardArrowIcon = rootView.findViewById(id);
      if (leaderBoardArrowIcon == null) {
        break missingId;
      }

      id = R.id.leader_board_layout_card_view;
      CardView leaderBoardLayoutCardView = rootView.findViewById(id);
      if (leaderBoardLayoutCardView == null) {
        break missingId;
      }

      id = R.id.rupee_image_view;
      ImageView rupeeImageView = rootView.findViewById(id);
      if (rupeeImageView == null) {
        break missingId;
      }

      id = R.id.total_earns_layout;
      RelativeLayout totalEarnsLayout = rootView.findViewById(id);
      if (totalEarnsLayout == null) {
        break missingId;
      }

      id = R.id.total_earns_text_layout;
      RelativeLayout totalEarnsTextLayout = rootView.findViewById(id);
      if (totalEarnsTextLayout == null) {
        break missingId;
      }

      id = R.id.total_earns_title;
      CustomFontTextView totalEarnsTitle = rootView.findViewById(id);
      if (totalEarnsTitle == null) {
        break missingId;
      }

      id = R.id.total_icons_count;
      CustomFontTextView totalIconsCount = rootView.findViewById(id);
      if (totalIconsCount == null) {
        break missingId;
      }

      id = R.id.withdraw;
      EnglishFontTextView withdraw = rootView.findViewById(id);
      if (withdraw == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a LinearLayout fails
      // here with ClassCastException even after every child was found.
      return new NewspayuHeaderBinding((LinearLayout) rootView, currentBalanceIconsCount,
          currentBalanceImageView, currentBalanceLayout, currentBalanceTextLayout,
          currentBalanceTitle, dashBoard, dashBoardArrowIcon, dashBoardLayoutCardView, howToLearn,
          leaderBoard, leaderBoardArrowIcon, leaderBoardLayoutCardView, rupeeImageView,
          totalEarnsLayout, totalEarnsTextLayout, totalEarnsTitle, totalIconsCount, withdraw);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message ends with
    // something like id/withdraw rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
