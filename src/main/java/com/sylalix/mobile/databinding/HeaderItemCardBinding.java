/*
 * Binds the header_item_card layout, whose root is a CardView. It exposes a count text, genre
 * views, two image containers, a title, a question container and a share icon. bind checks eight
 * child IDs in a fixed order and throws on the first absent one. mainCardLayout is not looked up:
 * it is the root itself, so it always equals getRoot(). Both inflate overloads end in bind, and
 * bind can also wrap a view tree inflated elsewhere.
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
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

// ViewBinding for {@code header_item_card.xml}
public final class HeaderItemCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomFontTextView countTextView;

  @NonNull
  public final LinearLayout genreLayout;

  @NonNull
  public final CustomFontTextView genreName;

  @NonNull
  public final LinearLayout imageAttachment;

  @NonNull
  public final LinearLayout imageGroup;

  @NonNull
  public final CardView mainCardLayout;

  @NonNull
  public final CustomFontTextView mainTitle;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final ImageView shareButton;

  /**
   * Private, so instances come only from bind, with every view already checked to be non-null.
   */
  private HeaderItemCardBinding(@NonNull CardView rootView,
      @NonNull CustomFontTextView countTextView, @NonNull LinearLayout genreLayout,
      @NonNull CustomFontTextView genreName, @NonNull LinearLayout imageAttachment,
      @NonNull LinearLayout imageGroup, @NonNull CardView mainCardLayout,
      @NonNull CustomFontTextView mainTitle, @NonNull LinearLayout questionContainer,
      @NonNull ImageView shareButton) {
    this.rootView = rootView;
    this.countTextView = countTextView;
    this.genreLayout = genreLayout;
    this.genreName = genreName;
    this.imageAttachment = imageAttachment;
    this.imageGroup = imageGroup;
    this.mainCardLayout = mainCardLayout;
    this.mainTitle = mainTitle;
    this.questionContainer = questionContainer;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes layout params here. Adding the view happens below and
    // needs the parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.header_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderItemCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup a shared exit. Whichever ID was last assigned to id
    // names the missing view in the exception.
    missingId: {
      id = R.id.count_text_view;
      CustomFontTextView countTextView = rootView.findViewById(id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.genre_layout;
      LinearLayout genreLayout = rootView.findViewById(id);
      if (genreLayout == null) {
        break missingId;
      }

      id = R.id.genre_name;
      CustomFontTextView genreName = rootView.findViewById(id);
      if (genreName == null) {
        break missingId;
      }

      id = R.id.image_attachment;
      LinearLayout imageAttachment = rootView.findViewById(id);
      if (imageAttachment == null) {
        break missingId;
      }

      id = R.id.image_group;
      LinearLayout imageGroup = rootView.findViewById(id);
      if (imageGroup == null) {
        break missingId;
      }

      // Cast from the root between the image_group and main_title lookups. It does not touch id,
      // and a root that is not a CardView throws ClassCastException before the later lookups run.
      CardView mainCardLayout = (CardView) rootView;

      id = R.id.main_title;
      CustomFontTextView mainTitle = rootView.findViewById(id);
      if (mainTitle == null) {
        break missingId;
      }

      // This ID is written in camelCase unlike its neighbours. The lookup depends on that exact
      // resource name, so renaming it in the layout changes R.id as well.
      id = R.id.questionContainer;
      LinearLayout questionContainer = rootView.findViewById(id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      // The root object is passed twice, once as rootView and once as mainCardLayout.
      return new HeaderItemCardBinding((CardView) rootView, countTextView, genreLayout, genreName,
          imageAttachment, imageGroup, mainCardLayout, mainTitle, questionContainer, shareButton);
    }
    // With several views missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
