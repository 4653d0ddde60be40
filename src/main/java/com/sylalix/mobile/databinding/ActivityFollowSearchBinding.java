/*
 * Binds the activity_follow_search layout, whose root is a ConstraintLayout, to nine typed child
 * views. Among them are a search EditText, a hint text, close and audio icons, a RecyclerView
 * inside a NestedScrollView, a card and a toolbar. inflate inflates the layout detached and passes
 * the root to bind. bind finds each child by id in a fixed order and constructs the binding only
 * when all nine are found. Otherwise it throws, naming the first id that was missing.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ActivityFollowSearchBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot as a ConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView inputAudio;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final CustomFontTextView searchHint;

  @NonNull
  public final EditText tagsSearch;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only way to obtain an instance is bind, which guarantees no argument is null.
   */
  private ActivityFollowSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backBtn, @NonNull CardView card, @NonNull ImageView closeButton,
      @NonNull ImageView inputAudio, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollLayout, @NonNull CustomFontTextView searchHint,
      @NonNull EditText tagsSearch, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.card = card;
    this.closeButton = closeButton;
    this.inputAudio = inputAudio;
    this.recyclerView = recyclerView;
    this.scrollLayout = scrollLayout;
    this.searchHint = searchHint;
    this.tagsSearch = tagsSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the layout root receives no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the returned view is the layout root itself. Any
    // requested attachment is then done manually, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_follow_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowSearchBinding bind(@NonNull View rootView) {
    // Updated before each findViewById, so the exception after a break can name exactly the view
    // that failed to resolve.
    int id;
    // Lookups run top to bottom and stop at the first null. If both card and toolbar were absent,
    // only card would be reported.
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.input_audio;
      ImageView inputAudio = rootView.findViewById(id);
      if (inputAudio == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      NestedScrollView scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.search_hint;
      CustomFontTextView searchHint = rootView.findViewById(id);
      if (searchHint == null) {
        break missingId;
      }

      id = R.id.tags_search;
      EditText tagsSearch = rootView.findViewById(id);
      if (tagsSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only at construction, so a root of another class fails here with
      // ClassCastException after all lookups have passed.
      return new ActivityFollowSearchBinding((ConstraintLayout) rootView, backBtn, card,
          closeButton, inputAudio, recyclerView, scrollLayout, searchHint, tagsSearch, toolbar);
    }
    // Converts the numeric id to its resource name, for example one ending in id/tags_search, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
