/*
 * Collects the seventeen views of the activity_filters1 layout into one object. They cover four
 * filter rows (channel, date, genre and news type), each with a container, an image button and a
 * text, plus dividers, a toolbar, a frame and a linear layout. inflate builds the tree and
 * delegates to bind. bind looks up every child by id in a fixed order and only then calls the
 * private constructor. If any id is absent, bind throws an exception naming that id instead of
 * returning a binding, so every public field of a returned binding is non-null.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class ActivityFilters1Binding implements ViewBinding {
  /**
   * Layout root, exposed only through getRoot. It is not one of the seventeen looked-up children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton channelImg;

  @NonNull
  public final TextView channelText;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup, unlike the fields
   * with concrete types.
   */
  @NonNull
  public final View dateDivider;

  @NonNull
  public final ImageButton dateImg;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final FrameLayout filterFrame;

  @NonNull
  public final ImageButton genreImg;

  @NonNull
  public final TextView genreText;

  @NonNull
  public final Toolbar headerToolbar;

  @NonNull
  public final LinearLayout homeFilter;

  @NonNull
  public final RelativeLayout rlChannel;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlNewsType;

  @NonNull
  public final RelativeLayout rlgenre;

  @NonNull
  public final ImageButton typeImg;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final View typedivider;

  /**
   * Private, so instances come only from bind, which has already rejected null for each argument.
   */
  private ActivityFilters1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton channelImg, @NonNull TextView channelText, @NonNull View dateDivider,
      @NonNull ImageButton dateImg, @NonNull TextView dateText, @NonNull FrameLayout filterFrame,
      @NonNull ImageButton genreImg, @NonNull TextView genreText, @NonNull Toolbar headerToolbar,
      @NonNull LinearLayout homeFilter, @NonNull RelativeLayout rlChannel,
      @NonNull RelativeLayout rlDate, @NonNull RelativeLayout rlNewsType,
      @NonNull RelativeLayout rlgenre, @NonNull ImageButton typeImg, @NonNull TextView typeText,
      @NonNull View typedivider) {
    this.rootView = rootView;
    this.channelImg = channelImg;
    this.channelText = channelText;
    this.dateDivider = dateDivider;
    this.dateImg = dateImg;
    this.dateText = dateText;
    this.filterFrame = filterFrame;
    this.genreImg = genreImg;
    this.genreText = genreText;
    this.headerToolbar = headerToolbar;
    this.homeFilter = homeFilter;
    this.rlChannel = rlChannel;
    this.rlDate = rlDate;
    this.rlNewsType = rlNewsType;
    this.rlgenre = rlgenre;
    this.typeImg = typeImg;
    this.typeText = typeText;
    this.typedivider = typedivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilters1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilters1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the root view is what comes back. A given parent
    // only supplies layout params. Attaching happens by hand, and attachToParent true with a null
    // parent fails on addView.
    View root = inflater.inflate(R.layout.activity_filters1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilters1Binding bind(@NonNull View rootView) {
    // Set before each lookup, so that when a lookup returns null and breaks out, this still holds
    // the id that was not found.
    int id;
    missingId: {
      // The declared type of each local fixes what findViewById returns. A view with the right id
      // but an incompatible class fails with ClassCastException rather than reaching the null
      // check.
      id = R.id.channel_img;
      ImageButton channelImg = rootView.findViewById(id);
      if (channelImg == null) {
        break missingId;
      }

      id = R.id.channel_text;
      TextView channelText = rootView.findViewById(id);
      if (channelText == null) {
        break missingId;
      }

      id = R.id.date_divider;
      // Like typedivider below, this is looked up as a plain View, so only its presence is checked
      // and not its class.
      View dateDivider = rootView.findViewById(id);
      if (dateDivider == null) {
        break missingId;
      }

      id = R.id.date_img;
      ImageButton dateImg = rootView.findViewById(id);
      if (dateImg == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.filter_frame;
      FrameLayout filterFrame = rootView.findViewById(id);
      if (filterFrame == null) {
        break missingId;
      }

      id = R.id.genre_img;
      ImageButton genreImg = rootView.findViewById(id);
      if (genreImg == null) {
        break missingId;
      }

      id = R.id.genre_text;
      TextView genreText = rootView.findViewById(id);
      if (genreText == null) {
        break missingId;
      }

      id = R.id.headerToolbar;
      Toolbar headerToolbar = rootView.findViewById(id);
      if (headerToolbar == null) {
        break missingId;
      }

      id = R.id.home_filter;
      LinearLayout homeFilter = rootView.findViewById(id);
      if (homeFilter == null) {
        break missingId;
      }

      id = R.id.rlChannel;
      RelativeLayout rlChannel = rootView.findViewById(id);
      if (rlChannel == null) {
        break missingId;
      }

      id = R.id.rlDate;
      RelativeLayout rlDate = rootView.findViewById(id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rlNewsType;
      RelativeLayout rlNewsType = rootView.findViewById(id);
      if (rlNewsType == null) {
        break missingId;
      }

      id = R.id.rlgenre;
      RelativeLayout rlgenre = rootView.findViewById(id);
      if (rlgenre == null) {
        break missingId;
      }

      id = R.id.type_img;
      ImageButton typeImg = rootView.findViewById(id);
      if (typeImg == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.typedivider;
      View typedivider = rootView.findViewById(id);
      if (typedivider == null) {
        break missingId;
      }

      // The root cast is checked only here, after all seventeen lookups. A non-RelativeLayout root
      // with every child present still fails with ClassCastException.
      return new ActivityFilters1Binding((RelativeLayout) rootView, channelImg, channelText,
          dateDivider, dateImg, dateText, filterFrame, genreImg, genreText, headerToolbar,
          homeFilter, rlChannel, rlDate, rlNewsType, rlgenre, typeImg, typeText, typedivider);
    }
    // Reached only through a break. getResourceName maps the int back to a full name, so a missing
    // type_text, for example, is reported with a name ending in id/type_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
