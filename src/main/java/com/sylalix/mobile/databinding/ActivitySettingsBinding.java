/*
 * Binds the views of the settings screen layout into one object of typed, final fields, so callers
 * can reach each spinner, switch, text and row without repeating lookups. An instance comes only
 * from inflate, which builds the layout and hands its root to bind, or from calling bind directly
 * on an existing view tree. bind looks up every required id under the root and wraps the header
 * view in its own nested binding. It then passes all results to the private constructor, and if
 * any id is absent it throws instead of returning a partial object.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Top of the bound tree, cast to RelativeLayout in bind; it is the same object that was passed
   * to bind and the one getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner autoPlaySpinner;

  @NonNull
  public final CustomFontTextView dataUsage;

  @NonNull
  public final ImageView imageDuration;

  @NonNull
  public final ImageView imgAutoPlay;

  @NonNull
  public final ImageView imgNightMode;

  @NonNull
  public final ImageView imgSetPrivacy;

  @NonNull
  public final ImageView imgSetabout;

  @NonNull
  public final ImageView imgSetcontactUs;

  @NonNull
  public final ImageView imgSetnoti;

  @NonNull
  public final ImageView imgclearcache;

  @NonNull
  public final ImageView memberId;

  @NonNull
  public final CustomFontTextView memberText;

  @NonNull
  public final RelativeLayout memberlayout;

  @NonNull
  public final CustomFontTextView notifications;

  /**
   * A separate LinearLayout found by id, distinct from the root, since the root itself is cast to
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayout rootSettings;

  @NonNull
  public final RelativeLayout setngsAbout;

  @NonNull
  public final RelativeLayout setngsClearcache;

  @NonNull
  public final RelativeLayout setngsContactUs;

  @NonNull
  public final RelativeLayout setngsPrivacy;

  /**
   * Nested binding for the header, built by MenuPreferenceBinding.bind from the view with id
   * settingsHeader rather than holding that view directly.
   */
  @NonNull
  public final MenuPreferenceBinding settingsHeader;

  @NonNull
  public final SwitchCompat switchAutoplay;

  @NonNull
  public final SwitchCompat tbBreakingNotification;

  @NonNull
  public final SwitchCompat tbLocalNotification;

  @NonNull
  public final SwitchCompat tbMagazineNotification;

  @NonNull
  public final SwitchCompat tbNightMode;

  @NonNull
  public final SwitchCompat tbPushNotification;

  @NonNull
  public final CustomFontTextView theme;

  @NonNull
  public final CustomFontTextView tvGenreal;

  @NonNull
  public final CustomFontTextView videoSettings;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument; it
   * only stores them, so the fields hold exactly the views found in one bind pass.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner autoPlaySpinner, @NonNull CustomFontTextView dataUsage,
      @NonNull ImageView imageDuration, @NonNull ImageView imgAutoPlay,
      @NonNull ImageView imgNightMode, @NonNull ImageView imgSetPrivacy,
      @NonNull ImageView imgSetabout, @NonNull ImageView imgSetcontactUs,
      @NonNull ImageView imgSetnoti, @NonNull ImageView imgclearcache, @NonNull ImageView memberId,
      @NonNull CustomFontTextView memberText, @NonNull RelativeLayout memberlayout,
      @NonNull CustomFontTextView notifications, @NonNull LinearLayout rootSettings,
      @NonNull RelativeLayout setngsAbout, @NonNull RelativeLayout setngsClearcache,
      @NonNull RelativeLayout setngsContactUs, @NonNull RelativeLayout setngsPrivacy,
      @NonNull MenuPreferenceBinding settingsHeader, @NonNull SwitchCompat switchAutoplay,
      @NonNull SwitchCompat tbBreakingNotification, @NonNull SwitchCompat tbLocalNotification,
      @NonNull SwitchCompat tbMagazineNotification, @NonNull SwitchCompat tbNightMode,
      @NonNull SwitchCompat tbPushNotification, @NonNull CustomFontTextView theme,
      @NonNull CustomFontTextView tvGenreal, @NonNull CustomFontTextView videoSettings) {
    this.rootView = rootView;
    this.autoPlaySpinner = autoPlaySpinner;
    this.dataUsage = dataUsage;
    this.imageDuration = imageDuration;
    this.imgAutoPlay = imgAutoPlay;
    this.imgNightMode = imgNightMode;
    this.imgSetPrivacy = imgSetPrivacy;
    this.imgSetabout = imgSetabout;
    this.imgSetcontactUs = imgSetcontactUs;
    this.imgSetnoti = imgSetnoti;
    this.imgclearcache = imgclearcache;
    this.memberId = memberId;
    this.memberText = memberText;
    this.memberlayout = memberlayout;
    this.notifications = notifications;
    this.rootSettings = rootSettings;
    this.setngsAbout = setngsAbout;
    this.setngsClearcache = setngsClearcache;
    this.setngsContactUs = setngsContactUs;
    this.setngsPrivacy = setngsPrivacy;
    this.settingsHeader = settingsHeader;
    this.switchAutoplay = switchAutoplay;
    this.tbBreakingNotification = tbBreakingNotification;
    this.tbLocalNotification = tbLocalNotification;
    this.tbMagazineNotification = tbMagazineNotification;
    this.tbNightMode = tbNightMode;
    this.tbPushNotification = tbPushNotification;
    this.theme = theme;
    this.tvGenreal = tvGenreal;
    this.videoSettings = videoSettings;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from any parent and is
   * returned unattached.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off and adds the view by hand below; a given parent still lets the
    // inflater build layout params for the root, while bind receives the inflated root itself
    // rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // Each break jumps past the return to the code after this block, with id left at the lookup
    // that failed; the block can only end by a break or by the return.
    missingId: {
      // Lookup order decides the reported id: if both data_usage and theme are missing, the break
      // happens at data_usage, the second lookup, and the message never names theme.
      id = R.id.auto_play_spinner;
      Spinner autoPlaySpinner = rootView.findViewById(id);
      if (autoPlaySpinner == null) {
        break missingId;
      }

      id = R.id.data_usage;
      CustomFontTextView dataUsage = rootView.findViewById(id);
      if (dataUsage == null) {
        break missingId;
      }

      id = R.id.image_duration;
      ImageView imageDuration = rootView.findViewById(id);
      if (imageDuration == null) {
        break missingId;
      }

      id = R.id.imgAutoPlay;
      ImageView imgAutoPlay = rootView.findViewById(id);
      if (imgAutoPlay == null) {
        break missingId;
      }

      id = R.id.imgNightMode;
      ImageView imgNightMode = rootView.findViewById(id);
      if (imgNightMode == null) {
        break missingId;
      }

      id = R.id.imgSetPrivacy;
      ImageView imgSetPrivacy = rootView.findViewById(id);
      if (imgSetPrivacy == null) {
        break missingId;
      }

      id = R.id.imgSetabout;
      ImageView imgSetabout = rootView.findViewById(id);
      if (imgSetabout == null) {
        break missingId;
      }

      id = R.id.imgSetcontact_us;
      ImageView imgSetcontactUs = rootView.findViewById(id);
      if (imgSetcontactUs == null) {
        break missingId;
      }

      id = R.id.imgSetnoti;
      ImageView imgSetnoti = rootView.findViewById(id);
      if (imgSetnoti == null) {
        break missingId;
      }

      id = R.id.imgclearcache;
      ImageView imgclearcache = rootView.findViewById(id);
      if (imgclearcache == null) {
        break missingId;
      }

      id = R.id.member_id;
      ImageView memberId = rootView.findViewById(id);
      if (memberId == null) {
        break missingId;
      }

      id = R.id.member_text;
      CustomFontTextView memberText = rootView.findViewById(id);
      if (memberText == null) {
        break missingId;
      }

      id = R.id.memberlayout;
      RelativeLayout memberlayout = rootView.findViewById(id);
      if (memberlayout == null) {
        break missingId;
      }

      id = R.id.notifications;
      CustomFontTextView notifications = rootView.findViewById(id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.rootSettings;
      LinearLayout rootSettings = rootView.findViewById(id);
      if (rootSettings == null) {
        break missingId;
      }

      id = R.id.setngs_about;
      RelativeLayout setngsAbout = rootView.findViewById(id);
      if (setngsAbout == null) {
        break missingId;
      }

      id = R.id.setngs_clearcache;
      RelativeLayout setngsClearcache = rootView.findViewById(id);
      if (setngsClearcache == null) {
        break missingId;
      }

      id = R.id.setngs_contact_us;
      RelativeLayout setngsContactUs = rootView.findViewById(id);
      if (setngsContactUs == null) {
        break missingId;
      }

      id = R.id.setngs_Privacy;
      RelativeLayout setngsPrivacy = rootView.findViewById(id);
      if (setngsPrivacy == null) {
        break missingId;
      }

      id = R.id.settingsHeader;
      // Fetched as a plain View because it is wrapped in MenuPreferenceBinding below rather than
      // stored as is.
      View settingsHeader = rootView.findViewById(id);
      if (settingsHeader == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure inside this nested bind surfaces before
      // a later missing id such as switchAutoplay could be reported.
      MenuPreferenceBinding binding_settingsHeader = MenuPreferenceBinding.bind(settingsHeader);

      id = R.id.switchAutoplay;
      SwitchCompat switchAutoplay = rootView.findViewById(id);
      if (switchAutoplay == null) {
        break missingId;
      }

      id = R.id.tbBreakingNotification;
      SwitchCompat tbBreakingNotification = rootView.findViewById(id);
      if (tbBreakingNotification == null) {
        break missingId;
      }

      id = R.id.tbLocalNotification;
      SwitchCompat tbLocalNotification = rootView.findViewById(id);
      if (tbLocalNotification == null) {
        break missingId;
      }

      id = R.id.tbMagazineNotification;
      SwitchCompat tbMagazineNotification = rootView.findViewById(id);
      if (tbMagazineNotification == null) {
        break missingId;
      }

      id = R.id.tbNightMode;
      SwitchCompat tbNightMode = rootView.findViewById(id);
      if (tbNightMode == null) {
        break missingId;
      }

      id = R.id.tbPushNotification;
      SwitchCompat tbPushNotification = rootView.findViewById(id);
      if (tbPushNotification == null) {
        break missingId;
      }

      id = R.id.theme;
      CustomFontTextView theme = rootView.findViewById(id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.tvGenreal;
      CustomFontTextView tvGenreal = rootView.findViewById(id);
      if (tvGenreal == null) {
        break missingId;
      }

      id = R.id.video_settings;
      CustomFontTextView videoSettings = rootView.findViewById(id);
      if (videoSettings == null) {
        break missingId;
      }

      // The root cast is unchecked; a root that is not a RelativeLayout throws ClassCastException
      // here, only after every lookup has succeeded.
      return new ActivitySettingsBinding((RelativeLayout) rootView, autoPlaySpinner, dataUsage,
          imageDuration, imgAutoPlay, imgNightMode, imgSetPrivacy, imgSetabout, imgSetcontactUs,
          imgSetnoti, imgclearcache, memberId, memberText, memberlayout, notifications,
          rootSettings, setngsAbout, setngsClearcache, setngsContactUs, setngsPrivacy,
          binding_settingsHeader, switchAutoplay, tbBreakingNotification, tbLocalNotification,
          tbMagazineNotification, tbNightMode, tbPushNotification, theme, tvGenreal, videoSettings);
    }
    // The id always comes from R, so getResourceName yields a full name such as
    // "com.sylalix.mobile:id/theme". The message then reads "Missing required view with ID:
    // com.sylalix.mobile:id/theme".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null field, which keeps every
    // @NonNull field annotation true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
