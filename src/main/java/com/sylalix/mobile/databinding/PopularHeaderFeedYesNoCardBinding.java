/*
 * Binds the popular_header_feed_yes_no_card layout and exposes two option groups, each a Button, a
 * ColorArcProgressBar and a result text view, plus a title and the root itself. Inflation through
 * either inflate overload ends in bind. bind checks seven child IDs in declaration order and then
 * builds the instance through the private constructor, so a returned binding never has a null
 * field. The root RelativeLayout is reachable both through getRoot and through yesNoContainer,
 * which hold the same object.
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

public final class PopularHeaderFeedYesNoCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button option1;

  @NonNull
  public final ColorArcProgressBar option1Progress;

  @NonNull
  public final CustomFontTextView option1Result;

  @NonNull
  public final Button option2;

  @NonNull
  public final ColorArcProgressBar option2Progress;

  @NonNull
  public final CustomFontTextView option2Result;

  @NonNull
  public final CustomFontTextView title;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so any change made through this
   * field changes the view that getRoot returns.
   */
  @NonNull
  public final RelativeLayout yesNoContainer;

  private PopularHeaderFeedYesNoCardBinding(@NonNull RelativeLayout rootView,
      @NonNull Button option1, @NonNull ColorArcProgressBar option1Progress,
      @NonNull CustomFontTextView option1Result, @NonNull Button option2,
      @NonNull ColorArcProgressBar option2Progress, @NonNull CustomFontTextView option2Result,
      @NonNull CustomFontTextView title, @NonNull RelativeLayout yesNoContainer) {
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
  public static PopularHeaderFeedYesNoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularHeaderFeedYesNoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, because the explicit
    // addView afterwards does the attaching. That addView needs a non-null parent.
    View root = inflater.inflate(R.layout.popular_header_feed_yes_no_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularHeaderFeedYesNoCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups run through option 1's views, then option 2's, then title. The first null
    // leaves the labeled block with id still set to that view's ID. For example, a layout lacking
    // option_2_progress reports option_2_progress even if title is also missing.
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
      CustomFontTextView option1Result = rootView.findViewById(id);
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
      CustomFontTextView option2Result = rootView.findViewById(id);
      if (option2Result == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This cast, and the one in the constructor call below, fail with ClassCastException rather
      // than the NullPointerException below when the root is not a RelativeLayout. Both run only
      // after every ID has been found.
      RelativeLayout yesNoContainer = (RelativeLayout) rootView;

      return new PopularHeaderFeedYesNoCardBinding((RelativeLayout) rootView, option1,
          option1Progress, option1Result, option2, option2Progress, option2Result, title,
          yesNoContainer);
    }
    // getResourceName resolves the numeric ID captured before the break into its
    // package:type/entry name, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
