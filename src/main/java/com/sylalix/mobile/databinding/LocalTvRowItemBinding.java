/*
 * Binds one inflated local_tv_row_item tree, whose root is a ConstraintLayout, to typed fields for
 * its nine identified child views. Both inflate methods inflate that layout and pass the root to
 * bind. bind checks each ID in a fixed order, and the first one not found ends the lookup with a
 * NullPointerException that carries the resource name. Otherwise it constructs the binding once,
 * and the fields never change afterwards.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class LocalTvRowItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type; a root of another type
   * throws ClassCastException before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivItemType;

  @NonNull
  public final ConstraintLayout optionsContainer;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final EnglishFontTextView profileName;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final ImageView verifiedImage;

  @NonNull
  public final EnglishFontTextView views;

  /**
   * Private; every argument has already passed a null check in bind, so all nine public fields are
   * non-null.
   */
  private LocalTvRowItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivItemType, @NonNull ConstraintLayout optionsContainer,
      @NonNull LinearLayout profileLayout, @NonNull EnglishFontTextView profileName,
      @NonNull ImageView thumbnail, @NonNull CustomFontTextView title,
      @NonNull ImageView verifiedImage, @NonNull EnglishFontTextView views) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivItemType = ivItemType;
    this.optionsContainer = optionsContainer;
    this.profileLayout = profileLayout;
    this.profileName = profileName;
    this.thumbnail = thumbnail;
    this.title = title;
    this.verifiedImage = verifiedImage;
    this.views = views;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalTvRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-based layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalTvRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root itself; parent is still passed so
    // the root's layout params fit that container.
    View root = inflater.inflate(R.layout.local_tv_row_item, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalTvRowItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findViewById searches the whole subtree below rootView, so views nested inside card_view
      // or options_container are still found; if two views share an ID, the first match in that
      // search is bound.
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivItemType;
      ImageView ivItemType = rootView.findViewById(id);
      if (ivItemType == null) {
        break missingId;
      }

      id = R.id.options_container;
      ConstraintLayout optionsContainer = rootView.findViewById(id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      LinearLayout profileLayout = rootView.findViewById(id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.profile_name;
      EnglishFontTextView profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verified_image;
      ImageView verifiedImage = rootView.findViewById(id);
      if (verifiedImage == null) {
        break missingId;
      }

      id = R.id.views;
      EnglishFontTextView views = rootView.findViewById(id);
      if (views == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded.
      return new LocalTvRowItemBinding((ConstraintLayout) rootView, cardView, ivItemType,
          optionsContainer, profileLayout, profileName, thumbnail, title, verifiedImage, views);
    }
    // The break leaves id set to the first ID not found, in the order checked above; for example,
    // a missing verified_image is reported even if views is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
