/*
 * Finds the thirty child views of the activity_video_pro_recording layout and keeps them as final
 * public fields, so a caller reaches each widget by name. Both inflate overloads create the view
 * tree from the layout and pass it to bind, which is also the entry point when the tree already
 * exists. bind looks up each id in a fixed order and stops at the first that returns null,
 * throwing with that id's resource name; only when all thirty are found is the root cast to
 * CoordinatorLayout and the holder built. No field is filled later, so a holder's views never
 * change after construction.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ActivityVideoProRecordingBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; unlike some other layouts, no public field repeats this
   * reference.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final CustomFontTextView descHintText;

  /**
   * Typed as EditText, so the view under description must be an EditText or a subclass of it, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText description;

  @NonNull
  public final ImageButton descriptionAudio;

  @NonNull
  public final CardView descriptionCardView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final CustomFontTextView introSubTitle;

  @NonNull
  public final CustomFontTextView introTitle;

  @NonNull
  public final ImageView locationArrowIcon;

  @NonNull
  public final ImageView locationImageView;

  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final CustomFontTextView locationName;

  @NonNull
  public final CustomFontTextView locationSubTitle;

  @NonNull
  public final CardView otherCardView;

  @NonNull
  public final CardView postAsCardView;

  @NonNull
  public final ImageView postAsImageView;

  @NonNull
  public final RelativeLayout postAsLayout;

  @NonNull
  public final CustomFontTextView postAsSubTitle;

  @NonNull
  public final CustomFontTextView postAsTitle;

  /**
   * The view under post_as_toggle must be a SwitchCompat; the unchecked result of findViewById is
   * cast on assignment.
   */
  @NonNull
  public final SwitchCompat postAsToggle;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final CardView shootCardView;

  @NonNull
  public final RelativeLayout shootLayout;

  @NonNull
  public final CustomFontTextView shootText;

  @NonNull
  public final RelativeLayout shootView;

  /**
   * The id name title is bound here as an EditText; a layout that puts a different widget class
   * under this id fails with ClassCastException in bind.
   */
  @NonNull
  public final EditText title;

  @NonNull
  public final ImageButton titleAudio;

  @NonNull
  public final CardView titleCardView;

  @NonNull
  public final CustomFontTextView titleHintText;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Private, so an instance exists only after bind has confirmed all thirty lookups returned
   * non-null.
   */
  private ActivityVideoProRecordingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backBtn, @NonNull CustomFontTextView descHintText,
      @NonNull EditText description, @NonNull ImageButton descriptionAudio,
      @NonNull CardView descriptionCardView, @NonNull RelativeLayout headerLayout,
      @NonNull CustomFontTextView introSubTitle, @NonNull CustomFontTextView introTitle,
      @NonNull ImageView locationArrowIcon, @NonNull ImageView locationImageView,
      @NonNull RelativeLayout locationLayout, @NonNull CustomFontTextView locationName,
      @NonNull CustomFontTextView locationSubTitle, @NonNull CardView otherCardView,
      @NonNull CardView postAsCardView, @NonNull ImageView postAsImageView,
      @NonNull RelativeLayout postAsLayout, @NonNull CustomFontTextView postAsSubTitle,
      @NonNull CustomFontTextView postAsTitle, @NonNull SwitchCompat postAsToggle,
      @NonNull ScrollView scrollLayout, @NonNull CardView shootCardView,
      @NonNull RelativeLayout shootLayout, @NonNull CustomFontTextView shootText,
      @NonNull RelativeLayout shootView, @NonNull EditText title, @NonNull ImageButton titleAudio,
      @NonNull CardView titleCardView, @NonNull CustomFontTextView titleHintText,
      @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.descHintText = descHintText;
    this.description = description;
    this.descriptionAudio = descriptionAudio;
    this.descriptionCardView = descriptionCardView;
    this.headerLayout = headerLayout;
    this.introSubTitle = introSubTitle;
    this.introTitle = introTitle;
    this.locationArrowIcon = locationArrowIcon;
    this.locationImageView = locationImageView;
    this.locationLayout = locationLayout;
    this.locationName = locationName;
    this.locationSubTitle = locationSubTitle;
    this.otherCardView = otherCardView;
    this.postAsCardView = postAsCardView;
    this.postAsImageView = postAsImageView;
    this.postAsLayout = postAsLayout;
    this.postAsSubTitle = postAsSubTitle;
    this.postAsTitle = postAsTitle;
    this.postAsToggle = postAsToggle;
    this.scrollLayout = scrollLayout;
    this.shootCardView = shootCardView;
    this.shootLayout = shootLayout;
    this.shootText = shootText;
    this.shootView = shootView;
    this.title = title;
    this.titleAudio = titleAudio;
    this.titleCardView = titleCardView;
    this.titleHintText = titleHintText;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoProRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoProRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root picks up its layout params; the optional add below
    // happens after inflation, and bind runs whether or not it did.
    View root = inflater.inflate(R.layout.activity_video_pro_recording, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because this call is made on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoProRecordingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids are checked in field order, so if header_layout and toolbar_layout are both missing, the
    // message names header_layout only.
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.desc_hint_text;
      CustomFontTextView descHintText = rootView.findViewById(id);
      if (descHintText == null) {
        break missingId;
      }

      id = R.id.description;
      EditText description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_audio;
      ImageButton descriptionAudio = rootView.findViewById(id);
      if (descriptionAudio == null) {
        break missingId;
      }

      id = R.id.description_card_view;
      CardView descriptionCardView = rootView.findViewById(id);
      if (descriptionCardView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.intro_sub_title;
      CustomFontTextView introSubTitle = rootView.findViewById(id);
      if (introSubTitle == null) {
        break missingId;
      }

      id = R.id.intro_title;
      CustomFontTextView introTitle = rootView.findViewById(id);
      if (introTitle == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under the root, so these ids may be nested at any
      // depth; the first match found is the one kept.
      id = R.id.location_arrow_icon;
      ImageView locationArrowIcon = rootView.findViewById(id);
      if (locationArrowIcon == null) {
        break missingId;
      }

      id = R.id.location_image_view;
      ImageView locationImageView = rootView.findViewById(id);
      if (locationImageView == null) {
        break missingId;
      }

      id = R.id.location_layout;
      RelativeLayout locationLayout = rootView.findViewById(id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.location_name;
      CustomFontTextView locationName = rootView.findViewById(id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.location_sub_title;
      CustomFontTextView locationSubTitle = rootView.findViewById(id);
      if (locationSubTitle == null) {
        break missingId;
      }

      id = R.id.other_card_view;
      CardView otherCardView = rootView.findViewById(id);
      if (otherCardView == null) {
        break missingId;
      }

      id = R.id.post_as_card_view;
      CardView postAsCardView = rootView.findViewById(id);
      if (postAsCardView == null) {
        break missingId;
      }

      id = R.id.post_as_image_view;
      ImageView postAsImageView = rootView.findViewById(id);
      if (postAsImageView == null) {
        break missingId;
      }

      id = R.id.post_as_layout;
      RelativeLayout postAsLayout = rootView.findViewById(id);
      if (postAsLayout == null) {
        break missingId;
      }

      id = R.id.post_as_sub_title;
      CustomFontTextView postAsSubTitle = rootView.findViewById(id);
      if (postAsSubTitle == null) {
        break missingId;
      }

      id = R.id.post_as_title;
      CustomFontTextView postAsTitle = rootView.findViewById(id);
      if (postAsTitle == null) {
        break missingId;
      }

      id = R.id.post_as_toggle;
      SwitchCompat postAsToggle = rootView.findViewById(id);
      if (postAsToggle == null) {
        break missingId;
      }

      // The view under scroll_layout must be a ScrollView; any other class fails on assignment,
      // not through the missing-view path.
      id = R.id.scroll_layout;
      ScrollView scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.shoot_card_view;
      CardView shootCardView = rootView.findViewById(id);
      if (shootCardView == null) {
        break missingId;
      }

      id = R.id.shoot_layout;
      RelativeLayout shootLayout = rootView.findViewById(id);
      if (shootLayout == null) {
        break missingId;
      }

      id = R.id.shoot_text;
      CustomFontTextView shootText = rootView.findViewById(id);
      if (shootText == null) {
        break missingId;
      }

      id = R.id.shoot_view;
      RelativeLayout shootView = rootView.findViewById(id);
      if (shootView == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_audio;
      ImageButton titleAudio = rootView.findViewById(id);
      if (titleAudio == null) {
        break missingId;
      }

      id = R.id.title_card_view;
      CardView titleCardView = rootView.findViewById(id);
      if (titleCardView == null) {
        break missingId;
      }

      id = R.id.title_hint_text;
      CustomFontTextView titleHintText = rootView.findViewById(id);
      if (titleHintText == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when all twenty-nine lookups before it
      // succeeded.
      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup; a root that is not a CoordinatorLayout but
      // has all thirty ids fails with ClassCastException at this point instead of the missing-view
      // message.
      return new ActivityVideoProRecordingBinding((CoordinatorLayout) rootView, backBtn,
          descHintText, description, descriptionAudio, descriptionCardView, headerLayout,
          introSubTitle, introTitle, locationArrowIcon, locationImageView, locationLayout,
          locationName, locationSubTitle, otherCardView, postAsCardView, postAsImageView,
          postAsLayout, postAsSubTitle, postAsTitle, postAsToggle, scrollLayout, shootCardView,
          shootLayout, shootText, shootView, title, titleAudio, titleCardView, titleHintText,
          toolbarLayout);
    }
    // Reached only through a break, so id holds the lookup that returned null; the root's
    // Resources turn it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
