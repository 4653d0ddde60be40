/*
 * Binds the header_feed_yes_no_card layout, rooted at a RelativeLayout. It exposes two option
 * buttons, each with an arc progress view and a result text, plus a title. inflate builds the view
 * tree and hands it to bind. bind resolves the seven children by ID in a fixed order and stops at
 * the first one that is absent. The root is exposed twice, as the private rootView and as
 * yesNoContainer, so both fields point at the same object.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.shinelw.library.ColorArcProgressBar;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;

// ViewBinding for {@code header_feed_yes_no_card.xml}
public final class HeaderFeedYesNoCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button option1;

  @NonNull
  public final ColorArcProgressBar option1Progress;

  @NonNull
  public final EnglishFontTextView option1Result;

  @NonNull
  public final Button option2;

  @NonNull
  public final ColorArcProgressBar option2Progress;

  @NonNull
  public final EnglishFontTextView option2Result;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final RelativeLayout yesNoContainer;

  /**
   * Only bind calls this, after every child lookup has succeeded.
   */
  private HeaderFeedYesNoCardBinding(@NonNull RelativeLayout rootView, @NonNull Button option1,
      @NonNull ColorArcProgressBar option1Progress, @NonNull EnglishFontTextView option1Result,
      @NonNull Button option2, @NonNull ColorArcProgressBar option2Progress,
      @NonNull EnglishFontTextView option2Result, @NonNull CustomFontTextView title,
      @NonNull RelativeLayout yesNoContainer) {
    this.rootView = rootView;
    this.option1 = option1;
    this.option1Progress = option1Progress;
    this.option1Result = option1Result;
    this.option2 = option2;
    this.option2Progress = option2Progress;
    this.option2Result = option2Result;
    this.title = title;
    this.yesNoContainer = yesNoContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFeedYesNoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFeedYesNoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, not by the inflater, so it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.header_feed_yes_no_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFeedYesNoCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is option_1, option_1_progress, option_1_result, option_2, option_2_progress,
    // option_2_result, then title. If option_2 and title are both missing, the exception names
    // option_2 only.
    missingId: {
      id = R.id.option_1;
      Button option1 = rootView.findViewById(id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option_1_progress;
      ColorArcProgressBar option1Progress = rootView.findViewById(id);
      if (option1Progress == null) {
        break missingId;
      }

      id = R.id.option_1_result;
      // findViewById assigns to the declared type, so a layout that declares this ID with another
      // view class throws ClassCastException here.
      EnglishFontTextView option1Result = rootView.findViewById(id);
      if (option1Result == null) {
        break missingId;
      }

      id = R.id.option_2;
      Button option2 = rootView.findViewById(id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option_2_progress;
      ColorArcProgressBar option2Progress = rootView.findViewById(id);
      if (option2Progress == null) {
        break missingId;
      }

      id = R.id.option_2_result;
      EnglishFontTextView option2Result = rootView.findViewById(id);
      if (option2Result == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it cannot reach the missing-ID path
      // and leaves id unchanged. The cast fails if the root is not a RelativeLayout.
      RelativeLayout yesNoContainer = (RelativeLayout) rootView;

      // The same root object is passed as both rootView and yesNoContainer.
      return new HeaderFeedYesNoCardBinding((RelativeLayout) rootView, option1, option1Progress,
          option1Result, option2, option2Progress, option2Result, title, yesNoContainer);
    }
    // id holds the last attempted lookup, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
