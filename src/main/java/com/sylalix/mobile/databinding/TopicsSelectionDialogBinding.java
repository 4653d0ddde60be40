/*
 * Holds typed references to the topic selection dialog's header, its two titles, the
 * minimum-topics text, the scroll area, the start-reading layout and the flow layout of topics.
 * The inflate overloads produce a root and pass it to bind. bind resolves seven child ids in a
 * fixed order and constructs the instance only if every one is found. The first absent id stops
 * the search, and its resource name goes into the NullPointerException message.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.FlowLayout;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class TopicsSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dialogHeader;

  @NonNull
  public final CustomFontTextView dialogTitle;

  @NonNull
  public final CustomFontTextView minimumTopics;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final RelativeLayout startReadingLayout;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final FlowLayout topicsLayout;

  private TopicsSelectionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dialogHeader, @NonNull CustomFontTextView dialogTitle,
      @NonNull CustomFontTextView minimumTopics, @NonNull ScrollView scrollLayout,
      @NonNull RelativeLayout startReadingLayout, @NonNull CustomFontTextView title,
      @NonNull FlowLayout topicsLayout) {
    this.rootView = rootView;
    this.dialogHeader = dialogHeader;
    this.dialogTitle = dialogTitle;
    this.minimumTopics = minimumTopics;
    this.scrollLayout = scrollLayout;
    this.startReadingLayout = startReadingLayout;
    this.title = title;
    this.topicsLayout = topicsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicsSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicsSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when attachToParent is true; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.topics_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicsSelectionDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names the view in the exception.
    int id;
    // Lookups run in field order, so when several views are missing only the first is reported.
    // For example, if dialog_header is found and dialog_title is absent, id still holds
    // R.id.dialog_title when the block exits, and the message names that view.
    missingId: {
      id = R.id.dialog_header;
      LinearLayout dialogHeader = rootView.findViewById(id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      CustomFontTextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.minimum_topics;
      CustomFontTextView minimumTopics = rootView.findViewById(id);
      if (minimumTopics == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      ScrollView scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.start_reading_layout;
      RelativeLayout startReadingLayout = rootView.findViewById(id);
      if (startReadingLayout == null) {
        break missingId;
      }

      // The list item bindings also look up R.id.title, but findViewById searches only the
      // hierarchy under this root, so the shared id does not clash across layouts.
      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topics_layout;
      FlowLayout topicsLayout = rootView.findViewById(id);
      if (topicsLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, and this same view is what getRoot
      // returns.
      return new TopicsSelectionDialogBinding((RelativeLayout) rootView, dialogHeader, dialogTitle,
          minimumTopics, scrollLayout, startReadingLayout, title, topicsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
