/*
 * Binds the breaking_news_list_new layout: inflate builds a LinearLayout tree and bind finds seven
 * required children by ID, keeping them in final fields. The children mix CustomFontTextView and
 * EnglishFontTextView text views with a nested LinearLayout and a plain View. Each field keeps the
 * exact type that its lookup assigned. bind stops at the first ID that findViewById cannot resolve
 * and throws a NullPointerException naming it.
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
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class BreakingNewsListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final EnglishFontTextView day;

  @NonNull
  public final CustomFontTextView headline;

  @NonNull
  public final CustomFontTextView readMore;

  @NonNull
  public final EnglishFontTextView time;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final View viewDot;

  private BreakingNewsListNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout card,
      @NonNull EnglishFontTextView day, @NonNull CustomFontTextView headline,
      @NonNull CustomFontTextView readMore, @NonNull EnglishFontTextView time,
      @NonNull CustomFontTextView title, @NonNull View viewDot) {
    this.rootView = rootView;
    this.card = card;
    this.day = day;
    this.headline = headline;
    this.readMore = readMore;
    this.time = time;
    this.title = title;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BreakingNewsListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view tree; the caller adds getRoot() to a container when needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BreakingNewsListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent for layout params. Attaching happens just below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.breaking_news_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BreakingNewsListNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.card;
      LinearLayout card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.day;
      // findViewById returns the type of the variable it is assigned to, so a view with ID day
      // that is not an EnglishFontTextView throws ClassCastException here rather than ending at
      // the missing-ID path.
      EnglishFontTextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.headline;
      CustomFontTextView headline = rootView.findViewById(id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.read_more;
      CustomFontTextView readMore = rootView.findViewById(id);
      if (readMore == null) {
        break missingId;
      }

      id = R.id.time;
      EnglishFontTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_dot;
      // Typed as plain View, so any view class with ID view_dot satisfies this lookup; only its
      // absence fails.
      View viewDot = rootView.findViewById(id);
      if (viewDot == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new BreakingNewsListNewBinding((LinearLayout) rootView, card, day, headline, readMore,
          time, title, viewDot);
    }
    // For example, if read_more is absent, id is R.id.read_more here: card, day and headline
    // resolved, and time, title and view_dot were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
