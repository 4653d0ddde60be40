/*
 * Wraps the item_live_events_updates_container layout, holding its ConstraintLayout root and seven
 * child views looked up by id. inflate creates the tree and always goes through bind. bind
 * resolves the children in a fixed order, from cl_content through tv_title, and stops at the first
 * one it cannot find. It names that view in a NullPointerException, so a binding is never built
 * with a null field.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class ItemLiveEventsUpdatesContainerBinding implements ViewBinding {
  /**
   * The private root, exposed only through getRoot. bind sets it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id, distinct from the root even though both have the same
   * type.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLiveEventsUpdate;

  @NonNull
  public final EnglishFontTextView tvReadMore;

  @NonNull
  public final EnglishFontTextView tvSubtitle;

  @NonNull
  public final EnglishFontTextView tvTimestamp;

  @NonNull
  public final EnglishFontTextView tvTitle;

  private ItemLiveEventsUpdatesContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivArrow,
      @NonNull ImageView ivLiveEventsUpdate, @NonNull EnglishFontTextView tvReadMore,
      @NonNull EnglishFontTextView tvSubtitle, @NonNull EnglishFontTextView tvTimestamp,
      @NonNull EnglishFontTextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivArrow = ivArrow;
    this.ivLiveEventsUpdate = ivLiveEventsUpdate;
    this.tvReadMore = tvReadMore;
    this.tvSubtitle = tvSubtitle;
    this.tvTimestamp = tvTimestamp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to turn the root's layout attributes into layout
   * params. The caller must attach the returned root itself.
   */
  @NonNull
  public static ItemLiveEventsUpdatesContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveEventsUpdatesContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when the caller asks to attach, because an attaching inflate
    // returns the parent and not the item. bind needs the item's own root.
    View root = inflater.inflate(R.layout.item_live_events_updates_container, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveEventsUpdatesContainerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is
    // updated before every search, it holds the first missing view. If tv_subtitle and tv_title
    // are both absent, only tv_subtitle is reported.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_live_events_update;
      ImageView ivLiveEventsUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveEventsUpdate == null) {
        break missingId;
      }

      id = R.id.tv_read_more;
      EnglishFontTextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      EnglishFontTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_timestamp;
      EnglishFontTextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      EnglishFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only after all seven lookups succeed. The root cast happens here, so a
      // non-ConstraintLayout root throws ClassCastException and not the missing-view error.
      return new ItemLiveEventsUpdatesContainerBinding((ConstraintLayout) rootView, clContent,
          ivArrow, ivLiveEventsUpdate, tvReadMore, tvSubtitle, tvTimestamp, tvTitle);
    }
    // getResourceName turns the int id into its readable resource name for the message. It throws
    // if the id is not defined in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
