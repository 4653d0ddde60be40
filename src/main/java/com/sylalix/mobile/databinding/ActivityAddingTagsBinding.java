/*
 * Ties the views of the tags-adding screen layout to typed fields, so callers reach them without
 * their own lookups. Either inflate overload builds the view tree from activity_adding_tags and
 * hands its root to bind. bind finds each child by ID and checks that it is present, and only then
 * calls the private constructor, so every instance holds nine non-null child views plus the root.
 * bind can also be called on its own with a tree inflated elsewhere, as long as that tree contains
 * every ID.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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
import com.sylalix.mobile.customviews.FlowLayout;
import com.sylalix.mobile.utils.CustomFontTextView;

/**
 * Only bind can create instances, since the constructor is private, and every field is final, so a
 * binding keeps the same views for its whole life.
 */
public final class ActivityAddingTagsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot as a ConstraintLayout.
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
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final CustomFontTextView searchHint;

  @NonNull
  public final FlowLayout tagsRecyclerView;

  @NonNull
  public final AutoCompleteTextView tagsSearch;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAddingTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backBtn, @NonNull CardView card, @NonNull ImageView closeButton,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollLayout,
      @NonNull CustomFontTextView searchHint, @NonNull FlowLayout tagsRecyclerView,
      @NonNull AutoCompleteTextView tagsSearch, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.card = card;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.scrollLayout = scrollLayout;
    this.searchHint = searchHint;
    this.tagsRecyclerView = tagsRecyclerView;
    this.tagsSearch = tagsSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddingTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated unattached and gets no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddingTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflate would otherwise return
    // the parent rather than the layout root, and bind needs the root; passing parent still lets
    // the root take its layout parameters from it.
    View root = inflater.inflate(R.layout.activity_adding_tags, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddingTagsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is missing; id then names it.
    int id;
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

      id = R.id.tags_recycler_view;
      FlowLayout tagsRecyclerView = rootView.findViewById(id);
      if (tagsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tags_search;
      AutoCompleteTextView tagsSearch = rootView.findViewById(id);
      if (tagsSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view message.
      return new ActivityAddingTagsBinding((ConstraintLayout) rootView, backBtn, card, closeButton,
          recyclerView, scrollLayout, searchHint, tagsRecyclerView, tagsSearch, toolbar);
    }
    // Gives the full resource name. For example, if back_btn is found and card is not, the message
    // ends in "com.sylalix.mobile:id/card".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
