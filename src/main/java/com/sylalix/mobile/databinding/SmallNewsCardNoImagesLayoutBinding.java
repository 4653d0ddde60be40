/*
 * Binds the child views of the small_news_card_no_images_layout resource, whose top-level view
 * must be a LinearLayout. Apart from that root type and the resource inflated, the code matches
 * SmallNewsCardLayoutBinding step for step. Inflation goes through one of two inflate methods into
 * bind, or a caller passes an existing tree to bind directly. bind requires all 27 IDs to be
 * present, including image, imageLayout and videoIcon, and builds the instance only when every
 * lookup succeeds. The class is final and implements only ViewBinding, so it shares no type with
 * the other card binding beyond that interface.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class SmallNewsCardNoImagesLayoutBinding implements ViewBinding {
  /**
   * Holds the root after the cast to LinearLayout in bind; getRoot is its only reader.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields carry the same names and view types as in SmallNewsCardLayoutBinding, so code touching
   * them reads alike, but each is found in this layout's own tree and must exist there.
   */
  @NonNull
  public final LinearLayout channelLogos;

  @NonNull
  public final View dummyView;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final CustomFontTextView genre;

  @NonNull
  public final RelativeLayout genresLayout;

  @NonNull
  public final CustomFontTextView header;

  @NonNull
  public final CustomFontTextView hot;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageLayout;

  @NonNull
  public final RelativeLayout liteFeedRightLayout;

  @NonNull
  public final ImageButton moreOptions;

  @NonNull
  public final CustomFontTextView moreSources;

  @NonNull
  public final RelativeLayout moreSourcesLayout;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final LinearLayout postStatusLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View seprator1;

  @NonNull
  public final View seprator2;

  @NonNull
  public final ImageButton share;

  @NonNull
  public final ImageButton shareWhatsappIcon;

  @NonNull
  public final CustomFontTextView simpleDescription;

  @NonNull
  public final RelativeLayout tagsFullLayout;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final CustomFontTextView tryAgainPostText;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Reached only from bind, which passes non-null views, so the constructor does no checking of
   * its own.
   */
  private SmallNewsCardNoImagesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout channelLogos, @NonNull View dummyView,
      @NonNull RelativeLayout footerLayout, @NonNull CustomFontTextView genre,
      @NonNull RelativeLayout genresLayout, @NonNull CustomFontTextView header,
      @NonNull CustomFontTextView hot, @NonNull ImageView image, @NonNull CardView imageLayout,
      @NonNull RelativeLayout liteFeedRightLayout, @NonNull ImageButton moreOptions,
      @NonNull CustomFontTextView moreSources, @NonNull RelativeLayout moreSourcesLayout,
      @NonNull LinearLayout optionsLayout, @NonNull LinearLayout postStatusLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rootLayout,
      @NonNull View seprator1, @NonNull View seprator2, @NonNull ImageButton share,
      @NonNull ImageButton shareWhatsappIcon, @NonNull CustomFontTextView simpleDescription,
      @NonNull RelativeLayout tagsFullLayout, @NonNull LinearLayout tagsLayout,
      @NonNull CustomFontTextView title, @NonNull CustomFontTextView tryAgainPostText,
      @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.channelLogos = channelLogos;
    this.dummyView = dummyView;
    this.footerLayout = footerLayout;
    this.genre = genre;
    this.genresLayout = genresLayout;
    this.header = header;
    this.hot = hot;
    this.image = image;
    this.imageLayout = imageLayout;
    this.liteFeedRightLayout = liteFeedRightLayout;
    this.moreOptions = moreOptions;
    this.moreSources = moreSources;
    this.moreSourcesLayout = moreSourcesLayout;
    this.optionsLayout = optionsLayout;
    this.postStatusLayout = postStatusLayout;
    this.relativeLayout = relativeLayout;
    this.rootLayout = rootLayout;
    this.seprator1 = seprator1;
    this.seprator2 = seprator2;
    this.share = share;
    this.shareWhatsappIcon = shareWhatsappIcon;
    this.simpleDescription = simpleDescription;
    this.tagsFullLayout = tagsFullLayout;
    this.tagsLayout = tagsLayout;
    this.title = title;
    this.tryAgainPostText = tryAgainPostText;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same instance bind was given; its type is LinearLayout here, not RelativeLayout as in
    // the other card binding, so callers relying on the root's type must match the binding they
    // use.
    return rootView;
  }

  @NonNull
  public static SmallNewsCardNoImagesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the root is neither attached nor
    // given layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallNewsCardNoImagesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters suited to that parent's type for
    // the root, while attach stays false so the returned view is the root itself, which bind
    // needs.
    View root = inflater.inflate(R.layout.small_news_card_no_images_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent at that point throws
      // NullPointerException, and the root is appended after the parent's existing children.
      parent.addView(root);
    }
    // If bind then throws, the root stays attached to parent from the step above.
    return bind(root);
  }

  @NonNull
  public static SmallNewsCardNoImagesLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing breaks out and is reported by its ID.
    int id;
    // The block label is the break target for every failed lookup; skipping the return falls
    // through to the code after the block, with id naming the lookup that failed.
    missingId: {
      id = R.id.channel_logos;
      LinearLayout channelLogos = rootView.findViewById(id);
      if (channelLogos == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      View dummyView = rootView.findViewById(id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.genre;
      CustomFontTextView genre = rootView.findViewById(id);
      if (genre == null) {
        break missingId;
      }

      id = R.id.genres_layout;
      RelativeLayout genresLayout = rootView.findViewById(id);
      if (genresLayout == null) {
        break missingId;
      }

      id = R.id.header;
      CustomFontTextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hot;
      CustomFontTextView hot = rootView.findViewById(id);
      if (hot == null) {
        break missingId;
      }

      // image, imageLayout and videoIcon are required here as in the other card binding; a
      // no-images layout without any of them fails bind at that ID.
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      CardView imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.lite_feed_right_layout;
      RelativeLayout liteFeedRightLayout = rootView.findViewById(id);
      if (liteFeedRightLayout == null) {
        break missingId;
      }

      id = R.id.more_options;
      ImageButton moreOptions = rootView.findViewById(id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.more_sources;
      CustomFontTextView moreSources = rootView.findViewById(id);
      if (moreSources == null) {
        break missingId;
      }

      id = R.id.more_sources_layout;
      RelativeLayout moreSourcesLayout = rootView.findViewById(id);
      if (moreSourcesLayout == null) {
        break missingId;
      }

      id = R.id.options_layout;
      LinearLayout optionsLayout = rootView.findViewById(id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.post_status_layout;
      LinearLayout postStatusLayout = rootView.findViewById(id);
      if (postStatusLayout == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.seprator1;
      View seprator1 = rootView.findViewById(id);
      if (seprator1 == null) {
        break missingId;
      }

      id = R.id.seprator2;
      View seprator2 = rootView.findViewById(id);
      if (seprator2 == null) {
        break missingId;
      }

      id = R.id.share;
      ImageButton share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_whatsapp_icon;
      ImageButton shareWhatsappIcon = rootView.findViewById(id);
      if (shareWhatsappIcon == null) {
        break missingId;
      }

      id = R.id.simple_description;
      CustomFontTextView simpleDescription = rootView.findViewById(id);
      if (simpleDescription == null) {
        break missingId;
      }

      id = R.id.tags_full_layout;
      RelativeLayout tagsFullLayout = rootView.findViewById(id);
      if (tagsFullLayout == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      LinearLayout tagsLayout = rootView.findViewById(id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.try_again_post_text;
      CustomFontTextView tryAgainPostText = rootView.findViewById(id);
      if (tryAgainPostText == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the given root is of another type,
      // for example a RelativeLayout, even when all 27 IDs were found.
      return new SmallNewsCardNoImagesLayoutBinding((LinearLayout) rootView, channelLogos, dummyView,
          footerLayout, genre, genresLayout, header, hot, image, imageLayout, liteFeedRightLayout,
          moreOptions, moreSources, moreSourcesLayout, optionsLayout, postStatusLayout,
          relativeLayout, rootLayout, seprator1, seprator2, share, shareWhatsappIcon,
          simpleDescription, tagsFullLayout, tagsLayout, title, tryAgainPostText, videoIcon);
    }
    // Example: with R.id.tags_layout not found after all earlier lookups pass, id holds
    // R.id.tags_layout and the message ends in id/tags_layout; IDs after it in this order are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException carrying the resolved resource name instead of the raw
    // integer ID, so the message identifies the view by name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
