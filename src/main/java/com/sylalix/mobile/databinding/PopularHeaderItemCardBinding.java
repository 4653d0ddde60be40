/*
 * Binds the popular_header_item_card layout, whose FrameLayout root holds author, explore, footer,
 * share, image and text sections, and exposes each named child as a final public field. Either
 * inflate overload inflates the layout resource and passes the view to bind, the only code that
 * calls the private constructor. bind looks up twenty child IDs in a fixed order and casts the
 * root once for mainCardLayout partway through. It then either returns a binding with every field
 * non-null or throws a NullPointerException naming the first missing ID. mainCardLayout and
 * getRoot return the same FrameLayout.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class PopularHeaderItemCardBinding implements ViewBinding {
  /**
   * bind assigns this field and mainCardLayout the same FrameLayout, so getRoot() ==
   * mainCardLayout holds for every instance.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NewCircularImageView authorImageview;

  @NonNull
  public final LinearLayout authorLayout;

  @NonNull
  public final CustomFontTextView authorTextView;

  @NonNull
  public final EnglishFontTextView countTextView;

  @NonNull
  public final LinearLayout expandIconLayout;

  @NonNull
  public final ImageView expandIconView;

  @NonNull
  public final ImageView exploreImageview;

  @NonNull
  public final LinearLayout exploreLayout;

  @NonNull
  public final CustomFontTextView exploreTextView;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final CustomFontTextView fullView;

  @NonNull
  public final CustomFontTextView genreName;

  @NonNull
  public final LinearLayout imageAttachment;

  @NonNull
  public final LinearLayout imageGroup;

  /**
   * Not found by ID. It holds the root view itself, cast to FrameLayout inside bind.
   */
  @NonNull
  public final FrameLayout mainCardLayout;

  @NonNull
  public final CustomFontTextView mainTitle;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final LinearLayout shareButton;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final CustomFontTextView simpleDescription;

  @NonNull
  public final LinearLayout whatsappShareButton;

  /**
   * The constructor is private and is called only from bind after all twenty lookups have
   * succeeded, so none of the fields it assigns is ever null. It does no checks of its own.
   */
  private PopularHeaderItemCardBinding(@NonNull FrameLayout rootView,
      @NonNull NewCircularImageView authorImageview, @NonNull LinearLayout authorLayout,
      @NonNull CustomFontTextView authorTextView, @NonNull EnglishFontTextView countTextView,
      @NonNull LinearLayout expandIconLayout, @NonNull ImageView expandIconView,
      @NonNull ImageView exploreImageview, @NonNull LinearLayout exploreLayout,
      @NonNull CustomFontTextView exploreTextView, @NonNull RelativeLayout footerLayout,
      @NonNull CustomFontTextView fullView, @NonNull CustomFontTextView genreName,
      @NonNull LinearLayout imageAttachment, @NonNull LinearLayout imageGroup,
      @NonNull FrameLayout mainCardLayout, @NonNull CustomFontTextView mainTitle,
      @NonNull LinearLayout questionContainer, @NonNull LinearLayout shareButton,
      @NonNull LinearLayout shareLayout, @NonNull CustomFontTextView simpleDescription,
      @NonNull LinearLayout whatsappShareButton) {
    this.rootView = rootView;
    this.authorImageview = authorImageview;
    this.authorLayout = authorLayout;
    this.authorTextView = authorTextView;
    this.countTextView = countTextView;
    this.expandIconLayout = expandIconLayout;
    this.expandIconView = expandIconView;
    this.exploreImageview = exploreImageview;
    this.exploreLayout = exploreLayout;
    this.exploreTextView = exploreTextView;
    this.footerLayout = footerLayout;
    this.fullView = fullView;
    this.genreName = genreName;
    this.imageAttachment = imageAttachment;
    this.imageGroup = imageGroup;
    this.mainCardLayout = mainCardLayout;
    this.mainTitle = mainTitle;
    this.questionContainer = questionContainer;
    this.shareButton = shareButton;
    this.shareLayout = shareLayout;
    this.simpleDescription = simpleDescription;
    this.whatsappShareButton = whatsappShareButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularHeaderItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller receives a free-standing FrameLayout
    // and must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularHeaderItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params during inflation. Attaching is done
    // separately below so that inflate returns the inflated root rather than the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.popular_header_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularHeaderItemCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical order of field name, and the first absent one decides the error.
    // For example, with full_view and share_button both missing, id is left as R.id.full_view and
    // only full_view is reported.
    missingId: {
      id = R.id.author_imageview;
      NewCircularImageView authorImageview = rootView.findViewById(id);
      if (authorImageview == null) {
        break missingId;
      }

      id = R.id.author_layout;
      LinearLayout authorLayout = rootView.findViewById(id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.author_text_view;
      CustomFontTextView authorTextView = rootView.findViewById(id);
      if (authorTextView == null) {
        break missingId;
      }

      id = R.id.count_text_view;
      EnglishFontTextView countTextView = rootView.findViewById(id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.expand_icon_layout;
      LinearLayout expandIconLayout = rootView.findViewById(id);
      if (expandIconLayout == null) {
        break missingId;
      }

      id = R.id.expand_icon_view;
      ImageView expandIconView = rootView.findViewById(id);
      if (expandIconView == null) {
        break missingId;
      }

      id = R.id.explore_imageview;
      ImageView exploreImageview = rootView.findViewById(id);
      if (exploreImageview == null) {
        break missingId;
      }

      id = R.id.explore_layout;
      LinearLayout exploreLayout = rootView.findViewById(id);
      if (exploreLayout == null) {
        break missingId;
      }

      id = R.id.explore_text_view;
      CustomFontTextView exploreTextView = rootView.findViewById(id);
      if (exploreTextView == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.full_view;
      CustomFontTextView fullView = rootView.findViewById(id);
      if (fullView == null) {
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

      // The root is cast here, between the image_group and main_title lookups. A root that is not
      // a FrameLayout therefore throws ClassCastException once the first fourteen IDs are found,
      // before main_title or any later ID is checked.
      FrameLayout mainCardLayout = (FrameLayout) rootView;

      id = R.id.main_title;
      CustomFontTextView mainTitle = rootView.findViewById(id);
      if (mainTitle == null) {
        break missingId;
      }

      // questionContainer is the one ID in camelCase here, and the layout must declare it with
      // exactly that spelling for this lookup to succeed.
      id = R.id.questionContainer;
      LinearLayout questionContainer = rootView.findViewById(id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.share_button;
      LinearLayout shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.simple_description;
      CustomFontTextView simpleDescription = rootView.findViewById(id);
      if (simpleDescription == null) {
        break missingId;
      }

      id = R.id.whatsapp_share_button;
      LinearLayout whatsappShareButton = rootView.findViewById(id);
      if (whatsappShareButton == null) {
        break missingId;
      }

      // The second cast of the same root cannot fail once the earlier cast for mainCardLayout has
      // succeeded.
      return new PopularHeaderItemCardBinding((FrameLayout) rootView, authorImageview, authorLayout,
          authorTextView, countTextView, expandIconLayout, expandIconView, exploreImageview,
          exploreLayout, exploreTextView, footerLayout, fullView, genreName, imageAttachment,
          imageGroup, mainCardLayout, mainTitle, questionContainer, shareButton, shareLayout,
          simpleDescription, whatsappShareButton);
    }
    // Reached only through a break. id holds the failing lookup's ID, which getResourceName
    // expands into the full resource name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
