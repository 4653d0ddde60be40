/*
 * Wraps the notifications_news_card_layout layout: a RelativeLayout root and twenty child views
 * reachable as typed fields, covering text, images, buttons, nested layouts and a separator. Both
 * inflate overloads build the tree detached and pass it to bind. bind looks up each child by id in
 * a fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names it. Only when all twenty are found does it call the private constructor, so a returned
 * binding has no null field.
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

public final class NotificationsNewsCardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout channelLogos;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final CustomFontTextView genre;

  @NonNull
  public final RelativeLayout genresLayout;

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
  public final RelativeLayout relativeLayout;

  /**
   * rootLayout is found by id like the other children and is stored apart from rootView.
   * findViewById also checks the view it is called on, so if the root itself carries root_layout,
   * both fields refer to the same view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * This field is typed as a plain View, so whatever view carries the seprator1 id is accepted
   * without a cast.
   */
  @NonNull
  public final View seprator1;

  @NonNull
  public final ImageButton share;

  @NonNull
  public final ImageButton shareWhatsappIcon;

  @NonNull
  public final CustomFontTextView simpleDescription;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final ImageView videoIcon;

  /**
   * The twenty child parameters are positional, and several share a type: five RelativeLayouts,
   * five CustomFontTextViews, three ImageButtons and two ImageViews. If two of the same type are
   * swapped in the bind call, the code still compiles but a field ends up holding the wrong view.
   * Keep the argument order in bind matching this list.
   */
  private NotificationsNewsCardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout channelLogos, @NonNull RelativeLayout footerLayout,
      @NonNull CustomFontTextView genre, @NonNull RelativeLayout genresLayout,
      @NonNull CustomFontTextView hot, @NonNull ImageView image, @NonNull CardView imageLayout,
      @NonNull RelativeLayout liteFeedRightLayout, @NonNull ImageButton moreOptions,
      @NonNull CustomFontTextView moreSources, @NonNull RelativeLayout moreSourcesLayout,
      @NonNull LinearLayout optionsLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout rootLayout, @NonNull View seprator1, @NonNull ImageButton share,
      @NonNull ImageButton shareWhatsappIcon, @NonNull CustomFontTextView simpleDescription,
      @NonNull CustomFontTextView title, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.channelLogos = channelLogos;
    this.footerLayout = footerLayout;
    this.genre = genre;
    this.genresLayout = genresLayout;
    this.hot = hot;
    this.image = image;
    this.imageLayout = imageLayout;
    this.liteFeedRightLayout = liteFeedRightLayout;
    this.moreOptions = moreOptions;
    this.moreSources = moreSources;
    this.moreSourcesLayout = moreSourcesLayout;
    this.optionsLayout = optionsLayout;
    this.relativeLayout = relativeLayout;
    this.rootLayout = rootLayout;
    this.seprator1 = seprator1;
    this.share = share;
    this.shareWhatsappIcon = shareWhatsappIcon;
    this.simpleDescription = simpleDescription;
    this.title = title;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsNewsCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsNewsCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets false so that root is the layout's RelativeLayout rather than parent. A parent,
    // when given, still shapes the LayoutParams, and attaching happens afterwards with addView,
    // which needs that parent to be non-null.
    View root = inflater.inflate(R.layout.notifications_news_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsNewsCardLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups follow alphabetical id order, from channel_logos to video_icon. When several ids
    // are absent, the one reported is the earliest here; for example, a tree missing both hot and
    // title reports hot. A new child view needs its own lookup inside this block and a matching
    // constructor argument.
    missingId: {
      id = R.id.channel_logos;
      LinearLayout channelLogos = rootView.findViewById(id);
      if (channelLogos == null) {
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

      id = R.id.hot;
      CustomFontTextView hot = rootView.findViewById(id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // This id is written imageLayout, unlike the underscore style of its neighbours. The lookup
      // must use R.id.imageLayout exactly as declared in the layout, or it fails here.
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

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Another root type throws a
      // ClassCastException after all twenty lookups have already succeeded.
      return new NotificationsNewsCardLayoutBinding((RelativeLayout) rootView, channelLogos,
          footerLayout, genre, genresLayout, hot, image, imageLayout, liteFeedRightLayout,
          moreOptions, moreSources, moreSourcesLayout, optionsLayout, relativeLayout, rootLayout,
          seprator1, share, shareWhatsappIcon, simpleDescription, title, videoIcon);
    }
    // getResourceName gives the package:type/entry form of the id that broke out of the block, so
    // the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
