/*
 * Binds an item layout with a FrameLayout root holding a progress bar, two RelativeLayouts, a
 * LinearLayout, two EnglishFontTextViews, a Button and a plain View. bind checks eight child IDs
 * in a fixed order and builds the binding only when all are found; otherwise it reports the first
 * missing one. Both inflate overloads end in bind, so a layout that lacks any of these views
 * cannot yield a binding.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.EnglishFontTextView;

@SuppressWarnings("unused")

public final class OohItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar feedProgressbar;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final LinearLayout imageAttachment;

  @NonNull
  public final RelativeLayout questionLayout;

  @NonNull
  public final EnglishFontTextView simpleDescription;

  @NonNull
  public final Button takePhotoButton;

  @NonNull
  public final EnglishFontTextView title;

  /**
   * Typed as a plain View, so any view class under view_layout passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View viewLayout;

  private OohItemBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar feedProgressbar,
      @NonNull RelativeLayout footerLayout, @NonNull LinearLayout imageAttachment,
      @NonNull RelativeLayout questionLayout, @NonNull EnglishFontTextView simpleDescription,
      @NonNull Button takePhotoButton, @NonNull EnglishFontTextView title, @NonNull View viewLayout) {
    this.rootView = rootView;
    this.feedProgressbar = feedProgressbar;
    this.footerLayout = footerLayout;
    this.imageAttachment = imageAttachment;
    this.questionLayout = questionLayout;
    this.simpleDescription = simpleDescription;
    this.takePhotoButton = takePhotoButton;
    this.title = title;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OohItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OohItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and returns the new FrameLayout; addView
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ooh_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OohItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.feed_progressbar;
      ProgressBar feedProgressbar = rootView.findViewById(id);
      if (feedProgressbar == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.image_attachment;
      LinearLayout imageAttachment = rootView.findViewById(id);
      if (imageAttachment == null) {
        break missingId;
      }

      id = R.id.questionLayout;
      RelativeLayout questionLayout = rootView.findViewById(id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.simple_description;
      EnglishFontTextView simpleDescription = rootView.findViewById(id);
      if (simpleDescription == null) {
        break missingId;
      }

      id = R.id.take_photo_button;
      Button takePhotoButton = rootView.findViewById(id);
      if (takePhotoButton == null) {
        break missingId;
      }

      // R.id.title is one app-wide ID, but here it must resolve to an EnglishFontTextView, whereas
      // OfflineQuestionItemBinding expects a CustomFontTextView under the same ID.
      id = R.id.title;
      EnglishFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // view_layout is checked last, so a layout missing both it and an earlier view reports the
      // earlier one.
      id = R.id.view_layout;
      View viewLayout = rootView.findViewById(id);
      if (viewLayout == null) {
        break missingId;
      }

      return new OohItemBinding((FrameLayout) rootView, feedProgressbar, footerLayout,
          imageAttachment, questionLayout, simpleDescription, takePhotoButton, title, viewLayout);
    }
    // Example: if take_photo_button is absent, five lookups succeed, the sixth breaks with id set
    // to R.id.take_photo_button, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
