/*
 * Gives typed access to the eight named views of the community_question_post_layout layout: the
 * arrow button, the explore container and its RecyclerView, two inner linear layouts, the
 * question-posting container, a card and the discussion text. Both inflate overloads inflate the
 * layout and hand its root to bind. bind looks up every child by id, reports the first one absent,
 * and only then constructs the holder, so a built instance always has all eight references set.
 * The root itself must be a LinearLayout and is exposed through getRoot rather than as a field.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class CommunityQuestionPostLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton dashBoardArrowIcon;

  @NonNull
  public final RelativeLayout exploreLayout;

  @NonNull
  public final RecyclerView exploreScrollingLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout mainLayoutOne;

  @NonNull
  public final RelativeLayout postQuestionLayout;

  @NonNull
  public final MaterialCardView redirectButtonView;

  @NonNull
  public final CustomFontTextView startDiscussion;

  private CommunityQuestionPostLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton dashBoardArrowIcon, @NonNull RelativeLayout exploreLayout,
      @NonNull RecyclerView exploreScrollingLayout, @NonNull LinearLayout mainLayout,
      @NonNull LinearLayout mainLayoutOne, @NonNull RelativeLayout postQuestionLayout,
      @NonNull MaterialCardView redirectButtonView, @NonNull CustomFontTextView startDiscussion) {
    this.rootView = rootView;
    this.dashBoardArrowIcon = dashBoardArrowIcon;
    this.exploreLayout = exploreLayout;
    this.exploreScrollingLayout = exploreScrollingLayout;
    this.mainLayout = mainLayout;
    this.mainLayoutOne = mainLayoutOne;
    this.postQuestionLayout = postQuestionLayout;
    this.redirectButtonView = redirectButtonView;
    this.startDiscussion = startDiscussion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityQuestionPostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityQuestionPostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added to parent
    // afterwards, which then must be non-null.
    View root = inflater.inflate(R.layout.community_question_post_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityQuestionPostLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left either by returning a complete binding or by breaking at the first
    // failed lookup; id is reassigned before each findViewById so that, after a break, it
    // identifies that child.
    missingId: {
      // Lookups follow the field order, so if both dash_board_arrow_icon and start_discussion were
      // absent, only the arrow icon would be reported.
      id = R.id.dash_board_arrow_icon;
      ImageButton dashBoardArrowIcon = rootView.findViewById(id);
      if (dashBoardArrowIcon == null) {
        break missingId;
      }

      id = R.id.explore_layout;
      RelativeLayout exploreLayout = rootView.findViewById(id);
      if (exploreLayout == null) {
        break missingId;
      }

      id = R.id.explore_scrolling_layout;
      RecyclerView exploreScrollingLayout = rootView.findViewById(id);
      if (exploreScrollingLayout == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.main_layout_one;
      LinearLayout mainLayoutOne = rootView.findViewById(id);
      if (mainLayoutOne == null) {
        break missingId;
      }

      id = R.id.post_question_layout;
      RelativeLayout postQuestionLayout = rootView.findViewById(id);
      if (postQuestionLayout == null) {
        break missingId;
      }

      id = R.id.redirect_button_view;
      MaterialCardView redirectButtonView = rootView.findViewById(id);
      if (redirectButtonView == null) {
        break missingId;
      }

      id = R.id.start_discussion;
      CustomFontTextView startDiscussion = rootView.findViewById(id);
      if (startDiscussion == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a root that is not a LinearLayout
      // raises ClassCastException rather than the missing-view error.
      return new CommunityQuestionPostLayoutBinding((LinearLayout) rootView, dashBoardArrowIcon,
          exploreLayout, exploreScrollingLayout, mainLayout, mainLayoutOne, postQuestionLayout,
          redirectButtonView, startDiscussion);
    }
    // getResourceName yields a name such as package:id/main_layout_one, which the message uses
    // instead of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
