/*
 * Holds typed references to every view of the large_pv_ad_in_description_layout layout: an icon, a
 * title, a body, media, a rating bar, a call-to-action button, attribution text and several
 * containers. Either inflate overload builds the view tree and passes it to bind. bind finds each
 * child by ID and hands them all to the private constructor, and it can also be called on a tree
 * inflated elsewhere. The root must be a LinearLayout, and if any child is missing, bind throws
 * instead of returning a partly filled binding.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.detailed.TopAlignedImageView;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class LargePvAdInDescriptionLayoutBinding implements ViewBinding {
  /**
   * The root of the tree; pvBigAdInDescription holds this same view, because bind casts rootView
   * for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewCircularImageView adAppIcon;

  @NonNull
  public final RelativeLayout adFooterLayout;

  @NonNull
  public final LinearLayout adHeader;

  @NonNull
  public final RelativeLayout adHeaderLayout;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final EnglishFontTextView nativeAdAttributionSmall;

  @NonNull
  public final CustomFontTextView nativeAdBody;

  @NonNull
  public final Button nativeAdCallToAction;

  @NonNull
  public final TopAlignedImageView nativeAdMedia;

  @NonNull
  public final CustomFontTextView nativeAdTitle;

  @NonNull
  public final LinearLayout pvBigAdInDescription;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private LargePvAdInDescriptionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NewCircularImageView adAppIcon, @NonNull RelativeLayout adFooterLayout,
      @NonNull LinearLayout adHeader, @NonNull RelativeLayout adHeaderLayout,
      @NonNull RatingBar adStars, @NonNull FrameLayout fl,
      @NonNull EnglishFontTextView nativeAdAttributionSmall,
      @NonNull CustomFontTextView nativeAdBody, @NonNull Button nativeAdCallToAction,
      @NonNull TopAlignedImageView nativeAdMedia, @NonNull CustomFontTextView nativeAdTitle,
      @NonNull LinearLayout pvBigAdInDescription, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adFooterLayout = adFooterLayout;
    this.adHeader = adHeader;
    this.adHeaderLayout = adHeaderLayout;
    this.adStars = adStars;
    this.fl = fl;
    this.nativeAdAttributionSmall = nativeAdAttributionSmall;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdMedia = nativeAdMedia;
    this.nativeAdTitle = nativeAdTitle;
    this.pvBigAdInDescription = pvBigAdInDescription;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root-level layout attributes in the XML are not applied until the caller
   * adds the view to a container.
   */
  @NonNull
  public static LargePvAdInDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LargePvAdInDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so it returns the layout's own root rather than parent,
    // while parent is still used to build the root's layout params. Adding the root by hand
    // afterwards keeps bind working on the right view. When attachToParent is true, parent must
    // not be null, or addView throws.
    View root = inflater.inflate(R.layout.large_pv_ad_in_description_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the IDs in a fixed order, so when several views are missing, the first one in that order
   * is reported. For example, if ad_app_icon is found but ad_footer_layout is not, the break
   * leaves id as R.id.ad_footer_layout and the exception names that resource.
   */
  @NonNull
  public static LargePvAdInDescriptionLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.ad_app_icon;
      // findViewById searches rootView and all of its descendants, so these views can be nested at
      // any depth.
      NewCircularImageView adAppIcon = rootView.findViewById(id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_footer_layout;
      RelativeLayout adFooterLayout = rootView.findViewById(id);
      if (adFooterLayout == null) {
        break missingId;
      }

      id = R.id.ad_header;
      LinearLayout adHeader = rootView.findViewById(id);
      if (adHeader == null) {
        break missingId;
      }

      id = R.id.ad_header_layout;
      RelativeLayout adHeaderLayout = rootView.findViewById(id);
      if (adHeaderLayout == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = rootView.findViewById(id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = rootView.findViewById(id);
      if (fl == null) {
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

      id = R.id.native_ad_media;
      TopAlignedImageView nativeAdMedia = rootView.findViewById(id);
      if (nativeAdMedia == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      CustomFontTextView nativeAdTitle = rootView.findViewById(id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      // The root itself serves as this view, so no lookup is needed; the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout pvBigAdInDescription = (LinearLayout) rootView;

      id = R.id.video_icon;
      ImageView videoIcon = rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      return new LargePvAdInDescriptionLayoutBinding((LinearLayout) rootView, adAppIcon,
          adFooterLayout, adHeader, adHeaderLayout, adStars, fl, nativeAdAttributionSmall,
          nativeAdBody, nativeAdCallToAction, nativeAdMedia, nativeAdTitle, pvBigAdInDescription,
          videoIcon);
    }
    // getResourceName turns the numeric ID back into its resource name, so the error says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
