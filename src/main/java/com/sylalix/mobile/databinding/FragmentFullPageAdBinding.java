/*
 * Wraps the fragment_full_page_ad layout in an object holding a typed reference to each of its 23
 * child views plus the RelativeLayout root. Callers either inflate the layout through one of the
 * two inflate overloads, which both end in bind, or call bind on a view tree they already have.
 * bind looks up every ID in a fixed order and builds the binding only when all of them are
 * present, so a caller never receives a partly filled object. The layout carries views for two ad
 * libraries side by side, Google native ad views and com.facebook.ads media views, next to app
 * bar, toolbar and scroll views.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

/**
 * Instances cannot change after construction: every field is final and is set once by the private
 * constructor.
 */
public final class FragmentFullPageAdBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NewCircularImageView adAppIcon;

  @NonNull
  public final LinearLayout adAttributionLayout;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final CustomFontTextView adTypeName;

  /**
   * Typed as the Google NativeAdView so callers can work with it as a native ad container without
   * a cast.
   */
  @NonNull
  public final NativeAdView adViewBig;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final CustomFontTextView distanceTextView;

  /**
   * Fully qualified because the simple name MediaView already refers to the imported Google class;
   * the two types are unrelated, so a view of one cannot be stored in a field of the other.
   */
  @NonNull
  public final com.facebook.ads.MediaView fbAdAppIcon;

  /**
   * Same Facebook MediaView type as fbAdAppIcon, and distinct from the Google adMedia field.
   */
  @NonNull
  public final com.facebook.ads.MediaView fbAdMedia;

  @NonNull
  public final LinearLayout imageAttachment;

  @NonNull
  public final NestedScrollView mainScrollview;

  @NonNull
  public final EnglishFontTextView nativeAdAttributionSmall;

  @NonNull
  public final CustomFontTextView nativeAdBody;

  @NonNull
  public final Button nativeAdCallToAction;

  @NonNull
  public final CustomFontTextView nativeAdTitle;

  @NonNull
  public final ProgressBar progressbarWebview;

  @NonNull
  public final FrameLayout relativeTopView;

  @NonNull
  public final LinearLayout rlSearchHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself does no checks.
   */
  private FragmentFullPageAdBinding(@NonNull RelativeLayout rootView,
      @NonNull NewCircularImageView adAppIcon, @NonNull LinearLayout adAttributionLayout,
      @NonNull MediaView adMedia, @NonNull RatingBar adStars,
      @NonNull CustomFontTextView adTypeName, @NonNull NativeAdView adViewBig,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton backBtn,
      @NonNull CollapsingToolbarLayout collapseToolbar,
      @NonNull CustomFontTextView distanceTextView, @NonNull com.facebook.ads.MediaView fbAdAppIcon,
      @NonNull com.facebook.ads.MediaView fbAdMedia, @NonNull LinearLayout imageAttachment,
      @NonNull NestedScrollView mainScrollview,
      @NonNull EnglishFontTextView nativeAdAttributionSmall,
      @NonNull CustomFontTextView nativeAdBody, @NonNull Button nativeAdCallToAction,
      @NonNull CustomFontTextView nativeAdTitle, @NonNull ProgressBar progressbarWebview,
      @NonNull FrameLayout relativeTopView, @NonNull LinearLayout rlSearchHeader,
      @NonNull Toolbar toolbar, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adAttributionLayout = adAttributionLayout;
    this.adMedia = adMedia;
    this.adStars = adStars;
    this.adTypeName = adTypeName;
    this.adViewBig = adViewBig;
    this.appBarLayout = appBarLayout;
    this.backBtn = backBtn;
    this.collapseToolbar = collapseToolbar;
    this.distanceTextView = distanceTextView;
    this.fbAdAppIcon = fbAdAppIcon;
    this.fbAdMedia = fbAdMedia;
    this.imageAttachment = imageAttachment;
    this.mainScrollview = mainScrollview;
    this.nativeAdAttributionSmall = nativeAdAttributionSmall;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdTitle = nativeAdTitle;
    this.progressbarWebview = progressbarWebview;
    this.relativeTopView = relativeTopView;
    this.rlSearchHeader = rlSearchHeader;
    this.toolbar = toolbar;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into layout params for
   * any container and the result stays detached; the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentFullPageAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, parent.addView runs on it and
   * a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentFullPageAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // parent without adding the view. The return value is then the layout root and not parent,
    // which is what bind needs. Attaching is left to the flag check below.
    View root = inflater.inflate(R.layout.fragment_full_page_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains all 23 IDs, since findViewById also matches rootView
   * itself. Example: if ad_media is absent, id holds R.id.ad_media when the break runs, so the
   * exception names that ID and the 20 later IDs are never looked up.
   */
  @NonNull
  public static FragmentFullPageAdBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ad_app_icon;
      // findViewById is generic and takes its type from this declaration, so a view with this ID
      // but of another type throws ClassCastException here instead of breaking out.
      NewCircularImageView adAppIcon = rootView.findViewById(id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_attribution_layout;
      LinearLayout adAttributionLayout = rootView.findViewById(id);
      if (adAttributionLayout == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = rootView.findViewById(id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = rootView.findViewById(id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_type_name;
      CustomFontTextView adTypeName = rootView.findViewById(id);
      if (adTypeName == null) {
        break missingId;
      }

      id = R.id.adView_big;
      NativeAdView adViewBig = rootView.findViewById(id);
      if (adViewBig == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.collapse_toolbar;
      CollapsingToolbarLayout collapseToolbar = rootView.findViewById(id);
      if (collapseToolbar == null) {
        break missingId;
      }

      id = R.id.distance_text_view;
      CustomFontTextView distanceTextView = rootView.findViewById(id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.fb_ad_app_icon;
      // Declared with the Facebook MediaView type, so a Google MediaView placed under this ID
      // would fail the implicit cast rather than count as missing.
      com.facebook.ads.MediaView fbAdAppIcon = rootView.findViewById(id);
      if (fbAdAppIcon == null) {
        break missingId;
      }

      id = R.id.fb_ad_media;
      com.facebook.ads.MediaView fbAdMedia = rootView.findViewById(id);
      if (fbAdMedia == null) {
        break missingId;
      }

      id = R.id.image_attachment;
      LinearLayout imageAttachment = rootView.findViewById(id);
      if (imageAttachment == null) {
        break missingId;
      }

      id = R.id.main_scrollview;
      NestedScrollView mainScrollview = rootView.findViewById(id);
      if (mainScrollview == null) {
        break missingId;
      }

      id = R.id.native_ad_attribution_small;
      EnglishFontTextView nativeAdAttributionSmall = rootView.findViewById(id);
      if (nativeAdAttributionSmall == null) {
        break missingId;
      }

      id = R.id.native_ad_body;
      CustomFontTextView nativeAdBody = rootView.findViewById(id);
      if (nativeAdBody == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action;
      Button nativeAdCallToAction = rootView.findViewById(id);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      CustomFontTextView nativeAdTitle = rootView.findViewById(id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      id = R.id.progressbar_webview;
      ProgressBar progressbarWebview = rootView.findViewById(id);
      if (progressbarWebview == null) {
        break missingId;
      }

      id = R.id.relativeTopView;
      FrameLayout relativeTopView = rootView.findViewById(id);
      if (relativeTopView == null) {
        break missingId;
      }

      id = R.id.rlSearchHeader;
      LinearLayout rlSearchHeader = rootView.findViewById(id);
      if (rlSearchHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null. The root's type is checked only here,
      // so a root that is not a RelativeLayout throws ClassCastException after every lookup has
      // passed.
      return new FragmentFullPageAdBinding((RelativeLayout) rootView, adAppIcon, adAttributionLayout,
          adMedia, adStars, adTypeName, adViewBig, appBarLayout, backBtn, collapseToolbar,
          distanceTextView, fbAdAppIcon, fbAdMedia, imageAttachment, mainScrollview,
          nativeAdAttributionSmall, nativeAdBody, nativeAdCallToAction, nativeAdTitle,
          progressbarWebview, relativeTopView, rlSearchHeader, toolbar, videoIcon);
    }
    // getResourceName gives the full package:type/entry name, which is clearer in a crash log than
    // the raw integer; it throws Resources.NotFoundException if these resources do not know the
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
