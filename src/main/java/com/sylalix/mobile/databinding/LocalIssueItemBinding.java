/*
 * Gives typed access to the views of one inflated local_issue_item tree, so callers need not call
 * findViewById again. Both inflate methods end in bind, and callers with an already inflated root
 * can call bind directly. bind looks up all twelve child IDs under the root and builds the binding
 * only if every lookup succeeds; otherwise it throws a NullPointerException naming the first
 * absent ID. The fields are final and keep pointing at that one tree.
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

public final class LocalIssueItemBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout, because bind casts the root it is given to this type;
   * a root of any other type fails there with a ClassCastException.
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

  private LocalIssueItemBinding(@NonNull LinearLayout rootView, @NonNull CustomFontTextView issuesCount,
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
    // The narrower LinearLayout return type is allowed as a covariant override of
    // ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static LocalIssueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ size attributes are not applied until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalIssueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still lets the inflater create layout params
    // suited to that parent, and it returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.local_issue_item, parent, false);
    if (attachToParent) {
      // The root is attached here rather than through the inflater so that root stays the inflated
      // view; parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalIssueItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup, so after any break it still holds the ID that was not
      // found.
      id = R.id.issues_count;
      CustomFontTextView issuesCount = rootView.findViewById(id);
      if (issuesCount == null) {
        break missingId;
      }

      id = R.id.issues_layout;
      LinearLayout issuesLayout = rootView.findViewById(id);
      if (issuesLayout == null) {
        break missingId;
      }

      id = R.id.issues_text;
      CustomFontTextView issuesText = rootView.findViewById(id);
      if (issuesText == null) {
        break missingId;
      }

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

      id = R.id.responses_count;
      CustomFontTextView responsesCount = rootView.findViewById(id);
      if (responsesCount == null) {
        break missingId;
      }

      id = R.id.responses_layout;
      LinearLayout responsesLayout = rootView.findViewById(id);
      if (responsesLayout == null) {
        break missingId;
      }

      id = R.id.responses_text;
      CustomFontTextView responsesText = rootView.findViewById(id);
      if (responsesText == null) {
        break missingId;
      }

      id = R.id.sub_title;
      CustomFontTextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.test_series_logo;
      NewCircularImageView testSeriesLogo = rootView.findViewById(id);
      if (testSeriesLogo == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Only reached when all twelve lookups succeed; the block is otherwise left by a break.
      return new LocalIssueItemBinding((LinearLayout) rootView, issuesCount, issuesLayout,
          issuesText, questionsCount, questionsLayout, questionsText, responsesCount,
          responsesLayout, responsesText, subTitle, testSeriesLogo, title);
    }
    // Only a break reaches this line. For example, if both issues_text and title are absent, the
    // third check breaks first, so id is R.id.issues_text and the message names issues_text, not
    // title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
