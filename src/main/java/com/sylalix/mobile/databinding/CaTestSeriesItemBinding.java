/*
 * Binds the ca_test_series_item layout: inflate builds a LinearLayout tree, and bind resolves six
 * required children by ID once and keeps them in final fields. The children are four
 * CustomFontTextView views, a nested LinearLayout and a NewCircularImageView, each stored with the
 * type its lookup assigned. bind checks the IDs in a fixed order and throws a NullPointerException
 * naming the first one absent, so every ID must stay in the layout.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class CaTestSeriesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView questionsCount;

  @NonNull
  public final LinearLayout questionsLayout;

  @NonNull
  public final CustomFontTextView questionsText;

  @NonNull
  public final CustomFontTextView subTitle;

  @NonNull
  public final NewCircularImageView testSeriesLogo;

  @NonNull
  public final CustomFontTextView title;

  private CaTestSeriesItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView questionsCount, @NonNull LinearLayout questionsLayout,
      @NonNull CustomFontTextView questionsText, @NonNull CustomFontTextView subTitle,
      @NonNull NewCircularImageView testSeriesLogo, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.questionsCount = questionsCount;
    this.questionsLayout = questionsLayout;
    this.questionsText = questionsText;
    this.subTitle = subTitle;
    this.testSeriesLogo = testSeriesLogo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaTestSeriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view tree; the caller attaches getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaTestSeriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means bind always gets the layout's own root. The parent, if any,
    // supplies layout params, and the attach step below needs it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ca_test_series_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaTestSeriesItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.questions_count;
      CustomFontTextView questionsCount = rootView.findViewById(id);
      if (questionsCount == null) {
        break missingId;
      }

      id = R.id.questions_layout;
      LinearLayout questionsLayout = rootView.findViewById(id);
      if (questionsLayout == null) {
        break missingId;
      }

      id = R.id.questions_text;
      CustomFontTextView questionsText = rootView.findViewById(id);
      if (questionsText == null) {
        break missingId;
      }

      id = R.id.sub_title;
      CustomFontTextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.test_series_logo;
      // A view with ID test_series_logo that is not a NewCircularImageView throws
      // ClassCastException at this assignment rather than taking the missing-ID path.
      NewCircularImageView testSeriesLogo = rootView.findViewById(id);
      if (testSeriesLogo == null) {
        break missingId;
      }

      // title is checked last, so a failure here means the five earlier IDs all resolved.
      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new CaTestSeriesItemBinding((LinearLayout) rootView, questionsCount, questionsLayout,
          questionsText, subTitle, testSeriesLogo, title);
    }
    // Example: if only sub_title is missing, id is R.id.sub_title here, and test_series_logo and
    // title were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
