/*
 * Binds the views of the profile_activity_layout resource to typed public fields, so callers reach
 * each widget without doing their own lookups. A caller gets an instance in one of two ways. It
 * can call inflate, which builds the view tree from the layout, can add it to a parent, and passes
 * the root to bind. Or it can call bind directly on a tree it already holds. bind looks up every
 * required view under the root by id, stops at the first one it cannot find and throws with that
 * id's resource name, and otherwise hands all views to the private constructor, which only stores
 * them.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomCircularImageView;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

/**
 * Implements the AndroidX ViewBinding contract, whose one method, getRoot, here returns the
 * ScrollView at the top of the tree. Instances come only from bind, because the constructor is
 * private. Every field is final, so a binding always refers to one fixed tree, and inflating again
 * yields a new binding over new views rather than updating this one.
 */
public final class ProfileActivityLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object bind received, cast to
   * ScrollView, and every view in the public fields below is found within its subtree.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below holds a view found by id under the root. bind never passes null for
   * any of them, so callers may use them without null checks for as long as they keep the binding.
   */
  @NonNull
  public final ImageView adminImage;

  @NonNull
  public final RelativeLayout adminlayout;

  /**
   * Typed as the Material AppBarLayout, so the layout must put that class or a subclass at this
   * id, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView appLangSelectIcon;

  /**
   * This class sets no adapter or selection on the Spinner, so whatever items it shows must be
   * supplied by callers.
   */
  @NonNull
  public final Spinner autoPlaySpinner;

  /**
   * One of six SwitchCompat toggles, together with the five tb-prefixed fields. This class only
   * stores the reference, so checked state and listeners are entirely up to callers.
   */
  @NonNull
  public final SwitchCompat autoScroll;

  @NonNull
  public final ImageView autoScrollImage;

  @NonNull
  public final RelativeLayout autoScrollView;

  /**
   * The only ImageButton in the binding. Every other image slot is a plain ImageView or one of the
   * two circular image classes.
   */
  @NonNull
  public final ImageButton backBtn;

  /**
   * Typed as the app's CustomFontTextView. Changing the widget class at this id in the layout
   * therefore means changing this field's type, the constructor parameter and the lookup in bind
   * together. The binding sets no text, listeners or state on this or any other view.
   */
  @NonNull
  public final CustomFontTextView beAReporter;

  @NonNull
  public final RelativeLayout beAReporterLayout;

  @NonNull
  public final CustomFontTextView dataUsage;

  /**
   * Held as a plain View, as are dummyview, its One, Two and Three siblings, simpleView and
   * simpleViewOne. Callers must cast before using any subclass method on these seven fields.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final CustomFontTextView draftcount;

  /**
   * The only FrameLayout field in the binding.
   */
  @NonNull
  public final FrameLayout dummyProfileLayout;

  @NonNull
  public final View dummyview;

  @NonNull
  public final View dummyviewOne;

  @NonNull
  public final View dummyviewThree;

  @NonNull
  public final View dummyviewTwo;

  @NonNull
  public final ImageView feedLangSelectIcon;

  @NonNull
  public final RelativeLayout feedback;

  /**
   * One of five LinearLayout fields, with followersLayout, followingLayout, hitsLayout and
   * socialIconsLayout.
   */
  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final LinearLayout followersLayout;

  @NonNull
  public final LinearLayout followingLayout;

  @NonNull
  public final LinearLayout hitsLayout;

  @NonNull
  public final ImageView imageDuration;

  @NonNull
  public final ImageView imgAppLanguage;

  @NonNull
  public final ImageView imgFeedback;

  @NonNull
  public final ImageView imgInvite;

  @NonNull
  public final ImageView imgNightMode;

  @NonNull
  public final ImageView imgSetLang;

  @NonNull
  public final ImageView imgSetPrivacy;

  @NonNull
  public final ImageView imgSetabout;

  @NonNull
  public final ImageView imgSetcontactUs;

  @NonNull
  public final ImageView imgSetnoti;

  @NonNull
  public final ImageView imgShareapp;

  @NonNull
  public final ImageView imgTutorial;

  @NonNull
  public final ImageView imgUpdate;

  @NonNull
  public final ImageView imgWhatsapp;

  @NonNull
  public final ImageView imgYourComments;

  @NonNull
  public final ImageView imgYourDrafts;

  @NonNull
  public final ImageView imgYourPosts;

  @NonNull
  public final ImageView imgYourRecent;

  @NonNull
  public final ImageView imgYourSaved;

  @NonNull
  public final ImageView imgclearcache;

  @NonNull
  public final RelativeLayout inviteFriendLayout;

  @NonNull
  public final RelativeLayout loggedLayout;

  @NonNull
  public final ImageView loginFacebook;

  @NonNull
  public final ImageView loginGoogle;

  @NonNull
  public final ImageView loginMobile;

  @NonNull
  public final CustomFontTextView logout;

  /**
   * Typed as an ImageView, whatever its name suggests, and found at R.id.member_id.
   */
  @NonNull
  public final ImageView memberId;

  @NonNull
  public final CustomFontTextView memberText;

  @NonNull
  public final RelativeLayout memberlayout;

  @NonNull
  public final CustomFontTextView notifications;

  @NonNull
  public final ImageView offlineImage;

  @NonNull
  public final RelativeLayout offlineVideosLayout;

  @NonNull
  public final CustomFontTextView postcount;

  @NonNull
  public final CustomFontTextView profileEditChange;

  @NonNull
  public final RelativeLayout profileHeader;

  /**
   * Uses CustomCircularImageView from the app's customviews package, while roleImage below uses
   * NewCircularImageView from the utils package.
   */
  @NonNull
  public final CustomCircularImageView profileImage;

  @NonNull
  public final CustomFontTextView profileLocation;

  @NonNull
  public final CustomFontTextView profileName;

  @NonNull
  public final CustomFontTextView profileTag;

  @NonNull
  public final CustomFontTextView reporterStatus;

  @NonNull
  public final RelativeLayout rlSearchHeader;

  /**
   * Found at R.id.role_image and must be a NewCircularImageView or a subclass of it.
   */
  @NonNull
  public final NewCircularImageView roleImage;

  @NonNull
  public final ImageView selectShareAppImage;

  @NonNull
  public final RelativeLayout selectShareAppLayout;

  @NonNull
  public final RelativeLayout setngsAbout;

  @NonNull
  public final RelativeLayout setngsApplanguage;

  @NonNull
  public final RelativeLayout setngsClearcache;

  @NonNull
  public final RelativeLayout setngsContactUs;

  @NonNull
  public final RelativeLayout setngsLanguage;

  @NonNull
  public final RelativeLayout setngsPrivacy;

  @NonNull
  public final RelativeLayout shareApp;

  /**
   * A CustomFontTextView, not a container, even though its id is share_layout. The same holds for
   * yourLayout at your_layout.
   */
  @NonNull
  public final CustomFontTextView shareLayout;

  @NonNull
  public final View simpleView;

  @NonNull
  public final View simpleViewOne;

  @NonNull
  public final LinearLayout socialIconsLayout;

  @NonNull
  public final RelativeLayout socialLayout;

  @NonNull
  public final CustomFontTextView socialLogged;

  @NonNull
  public final RelativeLayout socialLoggedLayout;

  @NonNull
  public final CustomFontTextView socialLogin;

  /**
   * The tb-prefixed fields and autoScroll are the binding's six SwitchCompat instances.
   */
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

  /**
   * This is the AppCompat Toolbar, not android.widget.Toolbar. It therefore fits APIs that take
   * the androidx type, such as AppCompatActivity.setSupportActionBar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout tutorialLayout;

  @NonNull
  public final CustomFontTextView tvApplanguage;

  @NonNull
  public final CustomFontTextView tvFollw;

  @NonNull
  public final CustomFontTextView tvFollwers;

  @NonNull
  public final CustomFontTextView tvGenreal;

  @NonNull
  public final CustomFontTextView tvHits;

  @NonNull
  public final CustomFontTextView tvLangUpdate;

  @NonNull
  public final RelativeLayout updateLayout;

  @NonNull
  public final ImageView verifiedImage;

  @NonNull
  public final CustomFontTextView videoSettings;

  @NonNull
  public final RelativeLayout whatsAppDialogLayout;

  @NonNull
  public final RelativeLayout yourComments;

  @NonNull
  public final RelativeLayout yourDrafts;

  @NonNull
  public final CustomFontTextView yourLayout;

  @NonNull
  public final RelativeLayout yourPosts;

  @NonNull
  public final RelativeLayout yourRecent;

  @NonNull
  public final RelativeLayout yourSaved;

  private ProfileActivityLayoutBinding(@NonNull ScrollView rootView, @NonNull ImageView adminImage,
      @NonNull RelativeLayout adminlayout, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView appLangSelectIcon, @NonNull Spinner autoPlaySpinner,
      @NonNull SwitchCompat autoScroll, @NonNull ImageView autoScrollImage,
      @NonNull RelativeLayout autoScrollView, @NonNull ImageButton backBtn,
      @NonNull CustomFontTextView beAReporter, @NonNull RelativeLayout beAReporterLayout,
      @NonNull CustomFontTextView dataUsage, @NonNull View dividerView,
      @NonNull CustomFontTextView draftcount, @NonNull FrameLayout dummyProfileLayout,
      @NonNull View dummyview, @NonNull View dummyviewOne, @NonNull View dummyviewThree,
      @NonNull View dummyviewTwo, @NonNull ImageView feedLangSelectIcon,
      @NonNull RelativeLayout feedback, @NonNull LinearLayout followLayout,
      @NonNull LinearLayout followersLayout, @NonNull LinearLayout followingLayout,
      @NonNull LinearLayout hitsLayout, @NonNull ImageView imageDuration,
      @NonNull ImageView imgAppLanguage, @NonNull ImageView imgFeedback,
      @NonNull ImageView imgInvite, @NonNull ImageView imgNightMode, @NonNull ImageView imgSetLang,
      @NonNull ImageView imgSetPrivacy, @NonNull ImageView imgSetabout,
      @NonNull ImageView imgSetcontactUs, @NonNull ImageView imgSetnoti,
      @NonNull ImageView imgShareapp, @NonNull ImageView imgTutorial, @NonNull ImageView imgUpdate,
      @NonNull ImageView imgWhatsapp, @NonNull ImageView imgYourComments,
      @NonNull ImageView imgYourDrafts, @NonNull ImageView imgYourPosts,
      @NonNull ImageView imgYourRecent, @NonNull ImageView imgYourSaved,
      @NonNull ImageView imgclearcache, @NonNull RelativeLayout inviteFriendLayout,
      @NonNull RelativeLayout loggedLayout, @NonNull ImageView loginFacebook,
      @NonNull ImageView loginGoogle, @NonNull ImageView loginMobile,
      @NonNull CustomFontTextView logout, @NonNull ImageView memberId,
      @NonNull CustomFontTextView memberText, @NonNull RelativeLayout memberlayout,
      @NonNull CustomFontTextView notifications, @NonNull ImageView offlineImage,
      @NonNull RelativeLayout offlineVideosLayout, @NonNull CustomFontTextView postcount,
      @NonNull CustomFontTextView profileEditChange, @NonNull RelativeLayout profileHeader,
      @NonNull CustomCircularImageView profileImage, @NonNull CustomFontTextView profileLocation,
      @NonNull CustomFontTextView profileName, @NonNull CustomFontTextView profileTag,
      @NonNull CustomFontTextView reporterStatus, @NonNull RelativeLayout rlSearchHeader,
      @NonNull NewCircularImageView roleImage, @NonNull ImageView selectShareAppImage,
      @NonNull RelativeLayout selectShareAppLayout, @NonNull RelativeLayout setngsAbout,
      @NonNull RelativeLayout setngsApplanguage, @NonNull RelativeLayout setngsClearcache,
      @NonNull RelativeLayout setngsContactUs, @NonNull RelativeLayout setngsLanguage,
      @NonNull RelativeLayout setngsPrivacy, @NonNull RelativeLayout shareApp,
      @NonNull CustomFontTextView shareLayout, @NonNull View simpleView,
      @NonNull View simpleViewOne, @NonNull LinearLayout socialIconsLayout,
      @NonNull RelativeLayout socialLayout, @NonNull CustomFontTextView socialLogged,
      @NonNull RelativeLayout socialLoggedLayout, @NonNull CustomFontTextView socialLogin,
      @NonNull SwitchCompat tbBreakingNotification, @NonNull SwitchCompat tbLocalNotification,
      @NonNull SwitchCompat tbMagazineNotification, @NonNull SwitchCompat tbNightMode,
      @NonNull SwitchCompat tbPushNotification, @NonNull CustomFontTextView theme,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout tutorialLayout,
      @NonNull CustomFontTextView tvApplanguage, @NonNull CustomFontTextView tvFollw,
      @NonNull CustomFontTextView tvFollwers, @NonNull CustomFontTextView tvGenreal,
      @NonNull CustomFontTextView tvHits, @NonNull CustomFontTextView tvLangUpdate,
      @NonNull RelativeLayout updateLayout, @NonNull ImageView verifiedImage,
      @NonNull CustomFontTextView videoSettings, @NonNull RelativeLayout whatsAppDialogLayout,
      @NonNull RelativeLayout yourComments, @NonNull RelativeLayout yourDrafts,
      @NonNull CustomFontTextView yourLayout, @NonNull RelativeLayout yourPosts,
      @NonNull RelativeLayout yourRecent, @NonNull RelativeLayout yourSaved) {
    // Plain stores with no copying or validation. Adding a view means keeping five lists in step:
    // a field, a parameter here in the matching position, an assignment, a lookup in bind, and an
    // argument in bind's constructor call. Many neighbouring parameters share a type, so swapping
    // two adjacent ImageView arguments still compiles but binds the wrong views.
    this.rootView = rootView;
    this.adminImage = adminImage;
    this.adminlayout = adminlayout;
    this.appBarLayout = appBarLayout;
    this.appLangSelectIcon = appLangSelectIcon;
    this.autoPlaySpinner = autoPlaySpinner;
    this.autoScroll = autoScroll;
    this.autoScrollImage = autoScrollImage;
    this.autoScrollView = autoScrollView;
    this.backBtn = backBtn;
    this.beAReporter = beAReporter;
    this.beAReporterLayout = beAReporterLayout;
    this.dataUsage = dataUsage;
    this.dividerView = dividerView;
    this.draftcount = draftcount;
    this.dummyProfileLayout = dummyProfileLayout;
    this.dummyview = dummyview;
    this.dummyviewOne = dummyviewOne;
    this.dummyviewThree = dummyviewThree;
    this.dummyviewTwo = dummyviewTwo;
    this.feedLangSelectIcon = feedLangSelectIcon;
    this.feedback = feedback;
    this.followLayout = followLayout;
    this.followersLayout = followersLayout;
    this.followingLayout = followingLayout;
    this.hitsLayout = hitsLayout;
    this.imageDuration = imageDuration;
    this.imgAppLanguage = imgAppLanguage;
    this.imgFeedback = imgFeedback;
    this.imgInvite = imgInvite;
    this.imgNightMode = imgNightMode;
    this.imgSetLang = imgSetLang;
    this.imgSetPrivacy = imgSetPrivacy;
    this.imgSetabout = imgSetabout;
    this.imgSetcontactUs = imgSetcontactUs;
    this.imgSetnoti = imgSetnoti;
    this.imgShareapp = imgShareapp;
    this.imgTutorial = imgTutorial;
    this.imgUpdate = imgUpdate;
    this.imgWhatsapp = imgWhatsapp;
    this.imgYourComments = imgYourComments;
    this.imgYourDrafts = imgYourDrafts;
    this.imgYourPosts = imgYourPosts;
    this.imgYourRecent = imgYourRecent;
    this.imgYourSaved = imgYourSaved;
    this.imgclearcache = imgclearcache;
    this.inviteFriendLayout = inviteFriendLayout;
    this.loggedLayout = loggedLayout;
    this.loginFacebook = loginFacebook;
    this.loginGoogle = loginGoogle;
    this.loginMobile = loginMobile;
    this.logout = logout;
    this.memberId = memberId;
    this.memberText = memberText;
    this.memberlayout = memberlayout;
    this.notifications = notifications;
    this.offlineImage = offlineImage;
    this.offlineVideosLayout = offlineVideosLayout;
    this.postcount = postcount;
    this.profileEditChange = profileEditChange;
    this.profileHeader = profileHeader;
    this.profileImage = profileImage;
    this.profileLocation = profileLocation;
    this.profileName = profileName;
    this.profileTag = profileTag;
    this.reporterStatus = reporterStatus;
    this.rlSearchHeader = rlSearchHeader;
    this.roleImage = roleImage;
    this.selectShareAppImage = selectShareAppImage;
    this.selectShareAppLayout = selectShareAppLayout;
    this.setngsAbout = setngsAbout;
    this.setngsApplanguage = setngsApplanguage;
    this.setngsClearcache = setngsClearcache;
    this.setngsContactUs = setngsContactUs;
    this.setngsLanguage = setngsLanguage;
    this.setngsPrivacy = setngsPrivacy;
    this.shareApp = shareApp;
    this.shareLayout = shareLayout;
    this.simpleView = simpleView;
    this.simpleViewOne = simpleViewOne;
    this.socialIconsLayout = socialIconsLayout;
    this.socialLayout = socialLayout;
    this.socialLogged = socialLogged;
    this.socialLoggedLayout = socialLoggedLayout;
    this.socialLogin = socialLogin;
    this.tbBreakingNotification = tbBreakingNotification;
    this.tbLocalNotification = tbLocalNotification;
    this.tbMagazineNotification = tbMagazineNotification;
    this.tbNightMode = tbNightMode;
    this.tbPushNotification = tbPushNotification;
    this.theme = theme;
    this.toolbar = toolbar;
    this.tutorialLayout = tutorialLayout;
    this.tvApplanguage = tvApplanguage;
    this.tvFollw = tvFollw;
    this.tvFollwers = tvFollwers;
    this.tvGenreal = tvGenreal;
    this.tvHits = tvHits;
    this.tvLangUpdate = tvLangUpdate;
    this.updateLayout = updateLayout;
    this.verifiedImage = verifiedImage;
    this.videoSettings = videoSettings;
    this.whatsAppDialogLayout = whatsAppDialogLayout;
    this.yourComments = yourComments;
    this.yourDrafts = yourDrafts;
    this.yourLayout = yourLayout;
    this.yourPosts = yourPosts;
    this.yourRecent = yourRecent;
    this.yourSaved = yourSaved;
  }

  /**
   * Returns ScrollView rather than View, a covariant override the interface allows, so callers can
   * use scrolling methods on the root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same object on every call. It is never null once construction has finished.
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ProfileActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to build layout params from. The root's
    // layout_width and layout_height attributes are therefore not turned into LayoutParams, and
    // the container that later adds the view decides its size.
    return inflate(inflater, null, false);
  }

  /**
   * A parent, when given, supplies the LayoutParams for the root. The inflater itself is never
   * told to attach; when attachToParent is true, this method adds the root afterwards.
   */
  @NonNull
  public static ProfileActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root. bind needs that root because it
    // casts it to ScrollView; with true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.profile_activity_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      // Appends the root as the parent's last child. addView reuses the LayoutParams the inflater
      // built from the parent during inflation.
      parent.addView(root);
    }
    // Binding runs after any attach. If bind throws for a missing view, the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one produced by inflate. rootView must itself be a
   * ScrollView, and each id below must resolve somewhere in its subtree. findViewById also checks
   * the view it is called on, so rootView itself could match an id.
   */
  @NonNull
  public static ProfileActivityLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing, for the error below.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call straight to the
    // throw at the end. The block ends in a return, so the code after it runs only after a break.
    missingId: {
      // Assigning id before each search is what lets a later break report the right view. Every
      // following step repeats the same three moves: set the id, look it up, break on null.
      id = R.id.admin_image;
      // findViewById is generic, so its result is cast to the declared type at this assignment. A
      // view of the wrong class at this id throws ClassCastException here rather than reaching the
      // null check.
      ImageView adminImage = rootView.findViewById(id);
      if (adminImage == null) {
        break missingId;
      }

      id = R.id.adminlayout;
      RelativeLayout adminlayout = rootView.findViewById(id);
      if (adminlayout == null) {
        break missingId;
      }

      // Field names follow their ids with each underscore dropped and the next letter capitalised,
      // so app_bar_layout becomes appBarLayout.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // This id is already camel case, so the field keeps its exact spelling. The same goes for
      // feedLangSelectIcon, imgNightMode, loginGoogle and the other camel-case ids below.
      id = R.id.appLangSelectIcon;
      ImageView appLangSelectIcon = rootView.findViewById(id);
      if (appLangSelectIcon == null) {
        break missingId;
      }

      id = R.id.auto_play_spinner;
      Spinner autoPlaySpinner = rootView.findViewById(id);
      if (autoPlaySpinner == null) {
        break missingId;
      }

      id = R.id.auto_scroll;
      SwitchCompat autoScroll = rootView.findViewById(id);
      if (autoScroll == null) {
        break missingId;
      }

      id = R.id.auto_scroll_image;
      ImageView autoScrollImage = rootView.findViewById(id);
      if (autoScrollImage == null) {
        break missingId;
      }

      id = R.id.auto_scroll_view;
      RelativeLayout autoScrollView = rootView.findViewById(id);
      if (autoScrollView == null) {
        break missingId;
      }

      // ImageButton extends ImageView, so a plain ImageView placed at this id would fail the cast,
      // while ImageButton or any subclass of it passes.
      id = R.id.back_btn;
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.be_a_reporter;
      CustomFontTextView beAReporter = rootView.findViewById(id);
      if (beAReporter == null) {
        break missingId;
      }

      id = R.id.be_a_reporter_layout;
      RelativeLayout beAReporterLayout = rootView.findViewById(id);
      if (beAReporterLayout == null) {
        break missingId;
      }

      id = R.id.data_usage;
      CustomFontTextView dataUsage = rootView.findViewById(id);
      if (dataUsage == null) {
        break missingId;
      }

      // Requested as a plain View, so any widget class at this id passes; only its presence is
      // checked.
      id = R.id.divider_view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.draftcount;
      CustomFontTextView draftcount = rootView.findViewById(id);
      if (draftcount == null) {
        break missingId;
      }

      // Any FrameLayout subclass passes this cast, including ScrollView, which itself extends
      // FrameLayout.
      id = R.id.dummy_profile_layout;
      FrameLayout dummyProfileLayout = rootView.findViewById(id);
      if (dummyProfileLayout == null) {
        break missingId;
      }

      id = R.id.dummyview;
      View dummyview = rootView.findViewById(id);
      if (dummyview == null) {
        break missingId;
      }

      id = R.id.dummyview_one;
      View dummyviewOne = rootView.findViewById(id);
      if (dummyviewOne == null) {
        break missingId;
      }

      // Looked up before dummyview_two because the steps follow the order of the field names,
      // where Three sorts ahead of Two. That order matters only in deciding which id is reported
      // when several views are missing.
      id = R.id.dummyview_three;
      View dummyviewThree = rootView.findViewById(id);
      if (dummyviewThree == null) {
        break missingId;
      }

      id = R.id.dummyview_two;
      View dummyviewTwo = rootView.findViewById(id);
      if (dummyviewTwo == null) {
        break missingId;
      }

      id = R.id.feedLangSelectIcon;
      ImageView feedLangSelectIcon = rootView.findViewById(id);
      if (feedLangSelectIcon == null) {
        break missingId;
      }

      id = R.id.feedback;
      RelativeLayout feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.follow_layout;
      LinearLayout followLayout = rootView.findViewById(id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.followers_layout;
      LinearLayout followersLayout = rootView.findViewById(id);
      if (followersLayout == null) {
        break missingId;
      }

      id = R.id.following_layout;
      LinearLayout followingLayout = rootView.findViewById(id);
      if (followingLayout == null) {
        break missingId;
      }

      id = R.id.hits_layout;
      LinearLayout hitsLayout = rootView.findViewById(id);
      if (hitsLayout == null) {
        break missingId;
      }

      id = R.id.image_duration;
      ImageView imageDuration = rootView.findViewById(id);
      if (imageDuration == null) {
        break missingId;
      }

      id = R.id.img_app_language;
      ImageView imgAppLanguage = rootView.findViewById(id);
      if (imgAppLanguage == null) {
        break missingId;
      }

      id = R.id.img_feedback;
      ImageView imgFeedback = rootView.findViewById(id);
      if (imgFeedback == null) {
        break missingId;
      }

      id = R.id.img_invite;
      ImageView imgInvite = rootView.findViewById(id);
      if (imgInvite == null) {
        break missingId;
      }

      id = R.id.imgNightMode;
      ImageView imgNightMode = rootView.findViewById(id);
      if (imgNightMode == null) {
        break missingId;
      }

      // imgSetLang and imgSetPrivacy come before imgSetabout because in this ordering uppercase
      // letters sort ahead of lowercase ones. For example, L and P both precede a.
      id = R.id.imgSetLang;
      ImageView imgSetLang = rootView.findViewById(id);
      if (imgSetLang == null) {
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

      id = R.id.img_shareapp;
      ImageView imgShareapp = rootView.findViewById(id);
      if (imgShareapp == null) {
        break missingId;
      }

      id = R.id.img_tutorial;
      ImageView imgTutorial = rootView.findViewById(id);
      if (imgTutorial == null) {
        break missingId;
      }

      id = R.id.img_update;
      ImageView imgUpdate = rootView.findViewById(id);
      if (imgUpdate == null) {
        break missingId;
      }

      id = R.id.img_whatsapp;
      ImageView imgWhatsapp = rootView.findViewById(id);
      if (imgWhatsapp == null) {
        break missingId;
      }

      id = R.id.img_your_comments;
      ImageView imgYourComments = rootView.findViewById(id);
      if (imgYourComments == null) {
        break missingId;
      }

      id = R.id.img_your_drafts;
      ImageView imgYourDrafts = rootView.findViewById(id);
      if (imgYourDrafts == null) {
        break missingId;
      }

      id = R.id.img_your_posts;
      ImageView imgYourPosts = rootView.findViewById(id);
      if (imgYourPosts == null) {
        break missingId;
      }

      id = R.id.img_your_recent;
      ImageView imgYourRecent = rootView.findViewById(id);
      if (imgYourRecent == null) {
        break missingId;
      }

      id = R.id.img_your_saved;
      ImageView imgYourSaved = rootView.findViewById(id);
      if (imgYourSaved == null) {
        break missingId;
      }

      // Comes after every imgYour field for the same reason: lowercase c sorts after uppercase Y.
      id = R.id.imgclearcache;
      ImageView imgclearcache = rootView.findViewById(id);
      if (imgclearcache == null) {
        break missingId;
      }

      // A mixed id: the camel-case part stays as written and the underscore rule turns _layout
      // into Layout, giving inviteFriendLayout.
      id = R.id.inviteFriend_layout;
      RelativeLayout inviteFriendLayout = rootView.findViewById(id);
      if (inviteFriendLayout == null) {
        break missingId;
      }

      id = R.id.logged_layout;
      RelativeLayout loggedLayout = rootView.findViewById(id);
      if (loggedLayout == null) {
        break missingId;
      }

      id = R.id.loginFacebook;
      ImageView loginFacebook = rootView.findViewById(id);
      if (loginFacebook == null) {
        break missingId;
      }

      id = R.id.loginGoogle;
      ImageView loginGoogle = rootView.findViewById(id);
      if (loginGoogle == null) {
        break missingId;
      }

      id = R.id.loginMobile;
      ImageView loginMobile = rootView.findViewById(id);
      if (loginMobile == null) {
        break missingId;
      }

      id = R.id.logout;
      CustomFontTextView logout = rootView.findViewById(id);
      if (logout == null) {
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

      id = R.id.offline_image;
      ImageView offlineImage = rootView.findViewById(id);
      if (offlineImage == null) {
        break missingId;
      }

      id = R.id.offline_videos_layout;
      RelativeLayout offlineVideosLayout = rootView.findViewById(id);
      if (offlineVideosLayout == null) {
        break missingId;
      }

      id = R.id.postcount;
      CustomFontTextView postcount = rootView.findViewById(id);
      if (postcount == null) {
        break missingId;
      }

      id = R.id.profile_edit_change;
      CustomFontTextView profileEditChange = rootView.findViewById(id);
      if (profileEditChange == null) {
        break missingId;
      }

      id = R.id.profile_header;
      RelativeLayout profileHeader = rootView.findViewById(id);
      if (profileHeader == null) {
        break missingId;
      }

      // Needs CustomCircularImageView or a subclass at this id; a plain ImageView there fails the
      // cast.
      id = R.id.profile_image;
      CustomCircularImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_location;
      CustomFontTextView profileLocation = rootView.findViewById(id);
      if (profileLocation == null) {
        break missingId;
      }

      id = R.id.profile_name;
      CustomFontTextView profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_tag;
      CustomFontTextView profileTag = rootView.findViewById(id);
      if (profileTag == null) {
        break missingId;
      }

      id = R.id.reporter_status;
      CustomFontTextView reporterStatus = rootView.findViewById(id);
      if (reporterStatus == null) {
        break missingId;
      }

      id = R.id.rlSearchHeader;
      RelativeLayout rlSearchHeader = rootView.findViewById(id);
      if (rlSearchHeader == null) {
        break missingId;
      }

      // Needs NewCircularImageView or a subclass. It is a different class from the one used for
      // profile_image above.
      id = R.id.role_image;
      NewCircularImageView roleImage = rootView.findViewById(id);
      if (roleImage == null) {
        break missingId;
      }

      id = R.id.select_share_app_image;
      ImageView selectShareAppImage = rootView.findViewById(id);
      if (selectShareAppImage == null) {
        break missingId;
      }

      id = R.id.select_share_app_layout;
      RelativeLayout selectShareAppLayout = rootView.findViewById(id);
      if (selectShareAppLayout == null) {
        break missingId;
      }

      id = R.id.setngs_about;
      RelativeLayout setngsAbout = rootView.findViewById(id);
      if (setngsAbout == null) {
        break missingId;
      }

      id = R.id.setngs_applanguage;
      RelativeLayout setngsApplanguage = rootView.findViewById(id);
      if (setngsApplanguage == null) {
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

      id = R.id.setngs_language;
      RelativeLayout setngsLanguage = rootView.findViewById(id);
      if (setngsLanguage == null) {
        break missingId;
      }

      // The id keeps its capital P, and the R.id constant is spelled exactly that way. The field
      // becomes setngsPrivacy under the same underscore rule.
      id = R.id.setngs_Privacy;
      RelativeLayout setngsPrivacy = rootView.findViewById(id);
      if (setngsPrivacy == null) {
        break missingId;
      }

      id = R.id.share_app;
      RelativeLayout shareApp = rootView.findViewById(id);
      if (shareApp == null) {
        break missingId;
      }

      // Looked up as a CustomFontTextView even though the id ends in _layout. A container at this
      // id would fail the cast.
      id = R.id.share_layout;
      CustomFontTextView shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.simple_view;
      View simpleView = rootView.findViewById(id);
      if (simpleView == null) {
        break missingId;
      }

      id = R.id.simple_view_one;
      View simpleViewOne = rootView.findViewById(id);
      if (simpleViewOne == null) {
        break missingId;
      }

      id = R.id.social_icons_layout;
      LinearLayout socialIconsLayout = rootView.findViewById(id);
      if (socialIconsLayout == null) {
        break missingId;
      }

      id = R.id.social_layout;
      RelativeLayout socialLayout = rootView.findViewById(id);
      if (socialLayout == null) {
        break missingId;
      }

      id = R.id.social_logged;
      CustomFontTextView socialLogged = rootView.findViewById(id);
      if (socialLogged == null) {
        break missingId;
      }

      id = R.id.social_logged_layout;
      RelativeLayout socialLoggedLayout = rootView.findViewById(id);
      if (socialLoggedLayout == null) {
        break missingId;
      }

      id = R.id.social_login;
      CustomFontTextView socialLogin = rootView.findViewById(id);
      if (socialLogin == null) {
        break missingId;
      }

      // SwitchCompat and the platform android.widget.Switch are separate classes, neither
      // extending the other. A platform Switch at this id, or at any of the other tb ids, fails
      // the cast.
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

      // Must be the androidx.appcompat.widget.Toolbar; a platform android.widget.Toolbar at this
      // id fails the cast.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tutorial_layout;
      RelativeLayout tutorialLayout = rootView.findViewById(id);
      if (tutorialLayout == null) {
        break missingId;
      }

      id = R.id.tv_applanguage;
      CustomFontTextView tvApplanguage = rootView.findViewById(id);
      if (tvApplanguage == null) {
        break missingId;
      }

      id = R.id.tvFollw;
      CustomFontTextView tvFollw = rootView.findViewById(id);
      if (tvFollw == null) {
        break missingId;
      }

      id = R.id.tvFollwers;
      CustomFontTextView tvFollwers = rootView.findViewById(id);
      if (tvFollwers == null) {
        break missingId;
      }

      id = R.id.tvGenreal;
      CustomFontTextView tvGenreal = rootView.findViewById(id);
      if (tvGenreal == null) {
        break missingId;
      }

      id = R.id.tvHits;
      CustomFontTextView tvHits = rootView.findViewById(id);
      if (tvHits == null) {
        break missingId;
      }

      id = R.id.tvLangUpdate;
      CustomFontTextView tvLangUpdate = rootView.findViewById(id);
      if (tvLangUpdate == null) {
        break missingId;
      }

      id = R.id.update_layout;
      RelativeLayout updateLayout = rootView.findViewById(id);
      if (updateLayout == null) {
        break missingId;
      }

      id = R.id.verified_image;
      ImageView verifiedImage = rootView.findViewById(id);
      if (verifiedImage == null) {
        break missingId;
      }

      id = R.id.video_settings;
      CustomFontTextView videoSettings = rootView.findViewById(id);
      if (videoSettings == null) {
        break missingId;
      }

      id = R.id.whats_app_dialog_layout;
      RelativeLayout whatsAppDialogLayout = rootView.findViewById(id);
      if (whatsAppDialogLayout == null) {
        break missingId;
      }

      id = R.id.your_comments;
      RelativeLayout yourComments = rootView.findViewById(id);
      if (yourComments == null) {
        break missingId;
      }

      id = R.id.your_drafts;
      RelativeLayout yourDrafts = rootView.findViewById(id);
      if (yourDrafts == null) {
        break missingId;
      }

      id = R.id.your_layout;
      CustomFontTextView yourLayout = rootView.findViewById(id);
      if (yourLayout == null) {
        break missingId;
      }

      id = R.id.your_posts;
      RelativeLayout yourPosts = rootView.findViewById(id);
      if (yourPosts == null) {
        break missingId;
      }

      id = R.id.your_recent;
      RelativeLayout yourRecent = rootView.findViewById(id);
      if (yourRecent == null) {
        break missingId;
      }

      // The final lookup. Once it succeeds, every local above is non-null and control falls
      // through to the return.
      id = R.id.your_saved;
      RelativeLayout yourSaved = rootView.findViewById(id);
      if (yourSaved == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is cast to ScrollView only here,
      // after all the searches, so a wrong root type shows up as a ClassCastException only once
      // every id has been found. The arguments are positional and must stay in the constructor's
      // parameter order.
      return new ProfileActivityLayoutBinding((ScrollView) rootView, adminImage, adminlayout,
          appBarLayout, appLangSelectIcon, autoPlaySpinner, autoScroll, autoScrollImage,
          autoScrollView, backBtn, beAReporter, beAReporterLayout, dataUsage, dividerView,
          draftcount, dummyProfileLayout, dummyview, dummyviewOne, dummyviewThree, dummyviewTwo,
          feedLangSelectIcon, feedback, followLayout, followersLayout, followingLayout, hitsLayout,
          imageDuration, imgAppLanguage, imgFeedback, imgInvite, imgNightMode, imgSetLang,
          imgSetPrivacy, imgSetabout, imgSetcontactUs, imgSetnoti, imgShareapp, imgTutorial,
          imgUpdate, imgWhatsapp, imgYourComments, imgYourDrafts, imgYourPosts, imgYourRecent,
          imgYourSaved, imgclearcache, inviteFriendLayout, loggedLayout, loginFacebook, loginGoogle,
          loginMobile, logout, memberId, memberText, memberlayout, notifications, offlineImage,
          offlineVideosLayout, postcount, profileEditChange, profileHeader, profileImage,
          profileLocation, profileName, profileTag, reporterStatus, rlSearchHeader, roleImage,
          selectShareAppImage, selectShareAppLayout, setngsAbout, setngsApplanguage,
          setngsClearcache, setngsContactUs, setngsLanguage, setngsPrivacy, shareApp, shareLayout,
          simpleView, simpleViewOne, socialIconsLayout, socialLayout, socialLogged,
          socialLoggedLayout, socialLogin, tbBreakingNotification, tbLocalNotification,
          tbMagazineNotification, tbNightMode, tbPushNotification, theme, toolbar, tutorialLayout,
          tvApplanguage, tvFollw, tvFollwers, tvGenreal, tvHits, tvLangUpdate, updateLayout,
          verifiedImage, videoSettings, whatsAppDialogLayout, yourComments, yourDrafts, yourLayout,
          yourPosts, yourRecent, yourSaved);
    }
    // Reached only by a break, with id holding the first id whose lookup returned null.
    // getResourceName turns it into a package-qualified name; a missing toolbar, for example,
    // gives a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with a NullPointerException. Only the first missing id is reported,
    // because lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
