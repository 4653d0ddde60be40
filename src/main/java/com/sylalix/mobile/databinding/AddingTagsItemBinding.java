/*
 * Holds typed references to the four child views of the adding_tags_item layout so callers reach
 * them without repeated lookups. The inflate overloads build the view tree and pass it to bind.
 * bind finds each child by id and stops at the first one that is absent; only when all four are
 * found does it call the private constructor. getRoot returns the root LinearLayout so it can be
 * placed in a parent.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class AddingTagsItemBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to LinearLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView hashTag;

  @NonNull
  public final CardView tagCardView;

  @NonNull
  public final CustomFontTextView textTagType;

  @NonNull
  public final CustomFontTextView textViewName;

  private AddingTagsItemBinding(@NonNull LinearLayout rootView, @NonNull CustomFontTextView hashTag,
      @NonNull CardView tagCardView, @NonNull CustomFontTextView textTagType,
      @NonNull CustomFontTextView textViewName) {
    this.rootView = rootView;
    this.hashTag = hashTag;
    this.tagCardView = tagCardView;
    this.textTagType = textTagType;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddingTagsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddingTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root itself rather than the parent, while a
    // non-null parent still supplies layout params; the root is then added by hand only when
    // asked.
    View root = inflater.inflate(R.layout.adding_tags_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddingTagsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.hash_tag;
      CustomFontTextView hashTag = rootView.findViewById(id);
      if (hashTag == null) {
        break missingId;
      }

      id = R.id.tag_card_view;
      CardView tagCardView = rootView.findViewById(id);
      if (tagCardView == null) {
        break missingId;
      }

      id = R.id.text_tag_type;
      CustomFontTextView textTagType = rootView.findViewById(id);
      if (textTagType == null) {
        break missingId;
      }

      id = R.id.textViewName;
      CustomFontTextView textViewName = rootView.findViewById(id);
      if (textViewName == null) {
        break missingId;
      }

      return new AddingTagsItemBinding((LinearLayout) rootView, hashTag, tagCardView, textTagType,
          textViewName);
    }
    // id still holds the last id tried; if text_tag_type and textViewName are both absent, the
    // message names text_tag_type, because the checks run in field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
