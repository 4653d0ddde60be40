/*
 * Binds the views of the all_issues_item layout to typed final fields, so callers reach them
 * without doing their own lookups. A caller either calls inflate, which inflates the layout and
 * hands the new root to bind, or calls bind directly on a root it already holds. bind looks up
 * each child by id in a fixed order. If one is missing, it throws with that id's resource name
 * rather than returning a partial binding. The root must be a LinearLayout, because bind casts it
 * to one, and getRoot returns that same object.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class AllIssuesItemBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView expandicon;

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
  public final LinearLayout rightLayout;

  @NonNull
  public final CustomFontTextView subtitle;

  @NonNull
  public final CustomFontTextView title;

  /**
   * Private, so instances come only from bind, which has already checked each looked-up view for
   * null.
   */
  private AllIssuesItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView expandicon,
      @NonNull CustomFontTextView issuesCount, @NonNull LinearLayout issuesLayout,
      @NonNull CustomFontTextView issuesText, @NonNull CustomFontTextView questionsCount,
      @NonNull LinearLayout questionsLayout, @NonNull CustomFontTextView questionsText,
      @NonNull CustomFontTextView responsesCount, @NonNull LinearLayout responsesLayout,
      @NonNull CustomFontTextView responsesText, @NonNull LinearLayout rightLayout,
      @NonNull CustomFontTextView subtitle, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.expandicon = expandicon;
    this.issuesCount = issuesCount;
    this.issuesLayout = issuesLayout;
    this.issuesText = issuesText;
    this.questionsCount = questionsCount;
    this.questionsLayout = questionsLayout;
    this.questionsText = questionsText;
    this.responsesCount = responsesCount;
    this.responsesLayout = responsesLayout;
    this.responsesText = responsesText;
    this.rightLayout = rightLayout;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllIssuesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout_* attributes against one, so
    // the root carries no layout params from the XML until something attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllIssuesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Passing
    // false keeps the inflater from attaching, so attaching happens once, just below. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.all_issues_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllIssuesItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break missingId skips the return at the end of this block and lands on the throw below,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.expandicon;
      // findViewById searches rootView and its descendants. Because the lookups run in this order
      // and stop at the first null, only the first missing view is reported.
      ImageView expandicon = rootView.findViewById(id);
      if (expandicon == null) {
        break missingId;
      }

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

      id = R.id.right_layout;
      LinearLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.subtitle;
      CustomFontTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new AllIssuesItemBinding((LinearLayout) rootView, expandicon, issuesCount,
          issuesLayout, issuesText, questionsCount, questionsLayout, questionsText, responsesCount,
          responsesLayout, responsesText, rightLayout, subtitle, title);
    }
    // getResourceName gives the full package:type/entry name. For example, if only issues_count is
    // absent, id is R.id.issues_count here and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
