/*
 * Holds direct references to the eleven child views of a community answer header, under a
 * LinearLayout root. Inflating goes through the two-argument or three-argument inflate, and both
 * hand the new root to bind. bind looks the children up in a fixed order and stops at the first
 * one that is absent, so a holder exists only when the whole set was found. Nothing here sets text
 * or listeners: callers fill the views through the public final fields.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class CommunityAnswersItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final NewCircularImageView authorImageview;

  @NonNull
  public final CustomFontTextView authorName;

  @NonNull
  public final CustomFontTextView dot;

  @NonNull
  public final CustomFontTextView important;

  @NonNull
  public final CustomFontTextView likeTxt;

  @NonNull
  public final CustomFontTextView moreOptions;

  @NonNull
  public final CustomFontTextView resolvedStatus;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final CustomFontTextView time;

  @NonNull
  public final CustomFontTextView unlikeTxt;

  /**
   * Only bind calls this, after all eleven lookups have returned a view, so none of the arguments
   * is null.
   */
  private CommunityAnswersItemHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answerLayout, @NonNull NewCircularImageView authorImageview,
      @NonNull CustomFontTextView authorName, @NonNull CustomFontTextView dot,
      @NonNull CustomFontTextView important, @NonNull CustomFontTextView likeTxt,
      @NonNull CustomFontTextView moreOptions, @NonNull CustomFontTextView resolvedStatus,
      @NonNull RelativeLayout rl, @NonNull CustomFontTextView time,
      @NonNull CustomFontTextView unlikeTxt) {
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.authorImageview = authorImageview;
    this.authorName = authorName;
    this.dot = dot;
    this.important = important;
    this.likeTxt = likeTxt;
    this.moreOptions = moreOptions;
    this.resolvedStatus = resolvedStatus;
    this.rl = rl;
    this.time = time;
    this.unlikeTxt = unlikeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityAnswersItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached header, for callers that add the root themselves or use it as a standalone
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityAnswersItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the header root itself, not the parent, while
    // still taking layout params from a non-null parent. The root is then added by hand when
    // asked. A null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.community_answers_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityAnswersItemHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error below.
    int id;
    missingId: {
      // The lookups run in field order; if more_options is absent, the six before it succeed, id
      // holds R.id.more_options, and the four after it are never tried.
      id = R.id.answerLayout;
      LinearLayout answerLayout = rootView.findViewById(id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.author_imageview;
      NewCircularImageView authorImageview = rootView.findViewById(id);
      if (authorImageview == null) {
        break missingId;
      }

      id = R.id.author_name;
      CustomFontTextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.dot;
      CustomFontTextView dot = rootView.findViewById(id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.important;
      CustomFontTextView important = rootView.findViewById(id);
      if (important == null) {
        break missingId;
      }

      id = R.id.like_txt;
      CustomFontTextView likeTxt = rootView.findViewById(id);
      if (likeTxt == null) {
        break missingId;
      }

      id = R.id.more_options;
      CustomFontTextView moreOptions = rootView.findViewById(id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.resolved_status;
      CustomFontTextView resolvedStatus = rootView.findViewById(id);
      if (resolvedStatus == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.time;
      CustomFontTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.unlike_txt;
      CustomFontTextView unlikeTxt = rootView.findViewById(id);
      if (unlikeTxt == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, or the cast throws ClassCastException.
      return new CommunityAnswersItemHeaderBinding((LinearLayout) rootView, answerLayout,
          authorImageview, authorName, dot, important, likeTxt, moreOptions, resolvedStatus, rl,
          time, unlikeTxt);
    }
    // The exception message carries the resolved name of the last id assigned, which is the first
    // one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
