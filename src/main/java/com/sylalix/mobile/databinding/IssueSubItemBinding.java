/*
 * Holds typed references to the views of the issue_sub_item layout, so callers can reach them
 * without searching the tree again. Callers either call inflate, which builds the layout and
 * passes its root to bind, or call bind on a view they have already inflated. bind finds twelve
 * child views by id under a LinearLayout root and passes them, with the root, to the private
 * constructor. Every public field is final and set once. A missing child stops construction with
 * an exception that names its id, so an instance exists only when all thirteen references are
 * filled.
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

public final class IssueSubItemBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns the LinearLayout that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView issuesCount;

  @NonNull
  public final LinearLayout issuesLayout;

  @NonNull
  public final CustomFontTextView issuesText;

  @NonNull
  public final CustomFontTextView questionsCount;

  @NonNull
  public final LinearLayout questionsLayout;

  @NonNull
  public final CustomFontTextView questionsText;

  @NonNull
  public final CustomFontTextView responsesCount;

  @NonNull
  public final LinearLayout responsesLayout;

  @NonNull
  public final CustomFontTextView responsesText;

  @NonNull
  public final CustomFontTextView subTitle;

  @NonNull
  public final NewCircularImageView testSeriesLogo;

  @NonNull
  public final CustomFontTextView title;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private IssueSubItemBinding(@NonNull LinearLayout rootView, @NonNull CustomFontTextView issuesCount,
      @NonNull LinearLayout issuesLayout, @NonNull CustomFontTextView issuesText,
      @NonNull CustomFontTextView questionsCount, @NonNull LinearLayout questionsLayout,
      @NonNull CustomFontTextView questionsText, @NonNull CustomFontTextView responsesCount,
      @NonNull LinearLayout responsesLayout, @NonNull CustomFontTextView responsesText,
      @NonNull CustomFontTextView subTitle, @NonNull NewCircularImageView testSeriesLogo,
      @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.issuesCount = issuesCount;
    this.issuesLayout = issuesLayout;
    this.issuesText = issuesText;
    this.questionsCount = questionsCount;
    this.questionsLayout = questionsLayout;
    this.questionsText = questionsText;
    this.responsesCount = responsesCount;
    this.responsesLayout = responsesLayout;
    this.responsesText = responsesText;
    this.subTitle = subTitle;
    this.testSeriesLogo = testSeriesLogo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the returned root is attached to nothing and the caller must add it to a
   * view tree.
   */
  @NonNull
  public static IssueSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so the inflater can still build
    // layout params for the root from it while the addView below does the only attach;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.issue_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown after the root
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static IssueSubItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id is stored before each lookup, so a break leaves id holding exactly the id that
    // failed. The checks run in field order, so if issues_count and title were both absent, the
    // message would name issues_count.
    missingId: {
      id = R.id.issues_count;
      // findViewById searches rootView and its descendants. A view with this id but of another
      // class fails the cast with a ClassCastException and never reaches the null check.
      CustomFontTextView issuesCount = (CustomFontTextView) rootView.findViewById(id);
      if (issuesCount == null) {
        break missingId;
      }

      id = R.id.issues_layout;
      LinearLayout issuesLayout = (LinearLayout) rootView.findViewById(id);
      if (issuesLayout == null) {
        break missingId;
      }

      id = R.id.issues_text;
      CustomFontTextView issuesText = (CustomFontTextView) rootView.findViewById(id);
      if (issuesText == null) {
        break missingId;
      }

      id = R.id.questions_count;
      CustomFontTextView questionsCount = (CustomFontTextView) rootView.findViewById(id);
      if (questionsCount == null) {
        break missingId;
      }

      id = R.id.questions_layout;
      LinearLayout questionsLayout = (LinearLayout) rootView.findViewById(id);
      if (questionsLayout == null) {
        break missingId;
      }

      id = R.id.questions_text;
      CustomFontTextView questionsText = (CustomFontTextView) rootView.findViewById(id);
      if (questionsText == null) {
        break missingId;
      }

      id = R.id.responses_count;
      CustomFontTextView responsesCount = (CustomFontTextView) rootView.findViewById(id);
      if (responsesCount == null) {
        break missingId;
      }

      id = R.id.responses_layout;
      LinearLayout responsesLayout = (LinearLayout) rootView.findViewById(id);
      if (responsesLayout == null) {
        break missingId;
      }

      id = R.id.responses_text;
      CustomFontTextView responsesText = (CustomFontTextView) rootView.findViewById(id);
      if (responsesText == null) {
        break missingId;
      }

      id = R.id.sub_title;
      CustomFontTextView subTitle = (CustomFontTextView) rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.test_series_logo;
      NewCircularImageView testSeriesLogo = (NewCircularImageView) rootView.findViewById(id);
      if (testSeriesLogo == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = (CustomFontTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup passes, so a root of another type
      // throws ClassCastException even when all children are present.
      return new IssueSubItemBinding((LinearLayout) rootView, issuesCount, issuesLayout, issuesText,
          questionsCount, questionsLayout, questionsText, responsesCount, responsesLayout,
          responsesText, subTitle, testSeriesLogo, title);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
