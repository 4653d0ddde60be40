/*
 * Holds typed references to the views of the support_product_canvas layout, whose root is a
 * RelativeLayout, so callers reach each view as a field instead of looking it up by id. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up each required
 * child id in a fixed order and creates the object only when all are found; otherwise it throws,
 * naming the first missing id. Instances come only from bind, and every field is final, so a
 * binding stays tied to one view tree for its whole life.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

/**
 * Each instance ties one view tree to twenty public view fields plus the private root;
 * supportDisplayLayout and the root are the same object.
 */
public final class SupportProductCanvasBinding implements ViewBinding {
  /**
   * Root of the view tree, returned by getRoot; bind casts it to RelativeLayout, so a tree with
   * another root type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appLayout;

  @NonNull
  public final NewCircularImageView appLogoView;

  @NonNull
  public final CustomFontTextView appName;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final CustomFontTextView downloadText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout productDetailsLayoutView;

  @NonNull
  public final NewCircularImageView productLogoView;

  @NonNull
  public final CustomFontTextView productPrefix;

  @NonNull
  public final CustomFontTextView supportBy;

  /**
   * Not found by id: bind stores the root view itself here, so this field and getRoot() return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout supportDisplayLayout;

  @NonNull
  public final NewCircularImageView supportProductCompanyLogo;

  @NonNull
  public final CustomFontTextView supportProductCompanyName;

  @NonNull
  public final CustomFontTextView supportProductLocationName;

  @NonNull
  public final CustomFontTextView supportProductName;

  @NonNull
  public final CustomFontTextView supportProductTypeName;

  @NonNull
  public final CustomFontTextView supportText;

  @NonNull
  public final RelativeLayout userDetailsLayout;

  @NonNull
  public final NewCircularImageView userLogo;

  @NonNull
  public final CustomFontTextView userName;

  /**
   * Private, so only bind can create an instance, and only after every lookup has succeeded; each
   * argument is stored unchanged in the field of the same name.
   */
  private SupportProductCanvasBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appLayout, @NonNull NewCircularImageView appLogoView,
      @NonNull CustomFontTextView appName, @NonNull RelativeLayout contentLayout,
      @NonNull CustomFontTextView downloadText, @NonNull RelativeLayout headerLayout,
      @NonNull RelativeLayout productDetailsLayoutView,
      @NonNull NewCircularImageView productLogoView, @NonNull CustomFontTextView productPrefix,
      @NonNull CustomFontTextView supportBy, @NonNull RelativeLayout supportDisplayLayout,
      @NonNull NewCircularImageView supportProductCompanyLogo,
      @NonNull CustomFontTextView supportProductCompanyName,
      @NonNull CustomFontTextView supportProductLocationName,
      @NonNull CustomFontTextView supportProductName,
      @NonNull CustomFontTextView supportProductTypeName, @NonNull CustomFontTextView supportText,
      @NonNull RelativeLayout userDetailsLayout, @NonNull NewCircularImageView userLogo,
      @NonNull CustomFontTextView userName) {
    this.rootView = rootView;
    this.appLayout = appLayout;
    this.appLogoView = appLogoView;
    this.appName = appName;
    this.contentLayout = contentLayout;
    this.downloadText = downloadText;
    this.headerLayout = headerLayout;
    this.productDetailsLayoutView = productDetailsLayoutView;
    this.productLogoView = productLogoView;
    this.productPrefix = productPrefix;
    this.supportBy = supportBy;
    this.supportDisplayLayout = supportDisplayLayout;
    this.supportProductCompanyLogo = supportProductCompanyLogo;
    this.supportProductCompanyName = supportProductCompanyName;
    this.supportProductLocationName = supportProductLocationName;
    this.supportProductName = supportProductName;
    this.supportProductTypeName = supportProductTypeName;
    this.supportText = supportText;
    this.userDetailsLayout = userDetailsLayout;
    this.userLogo = userLogo;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no LayoutParams from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static SupportProductCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * on it directly.
   */
  @NonNull
  public static SupportProductCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand below keeps the returned view the layout root, while a
    // non-null parent still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.support_product_canvas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate anything; it works on a tree already built from this layout and searches
   * rootView and its descendants for each id.
   */
  @NonNull
  public static SupportProductCanvasBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report which view was missing:
      // if app_logo_view is absent, id still holds R.id.app_logo_view when the break leaves the
      // block, and the lookups after it never run.
      id = R.id.app_layout;
      RelativeLayout appLayout = rootView.findViewById(id);
      if (appLayout == null) {
        break missingId;
      }

      id = R.id.app_logo_view;
      NewCircularImageView appLogoView = rootView.findViewById(id);
      if (appLogoView == null) {
        break missingId;
      }

      id = R.id.app_name;
      CustomFontTextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.download_text;
      CustomFontTextView downloadText = rootView.findViewById(id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.product_details_layout_view;
      RelativeLayout productDetailsLayoutView = rootView.findViewById(id);
      if (productDetailsLayoutView == null) {
        break missingId;
      }

      id = R.id.product_logo_view;
      NewCircularImageView productLogoView = rootView.findViewById(id);
      if (productLogoView == null) {
        break missingId;
      }

      id = R.id.product_prefix;
      CustomFontTextView productPrefix = rootView.findViewById(id);
      if (productPrefix == null) {
        break missingId;
      }

      id = R.id.support_by;
      CustomFontTextView supportBy = rootView.findViewById(id);
      if (supportBy == null) {
        break missingId;
      }

      // The root doubles as supportDisplayLayout, so no lookup or null check is needed here; the
      // cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout supportDisplayLayout = (RelativeLayout) rootView;

      id = R.id.support_product_company_logo;
      NewCircularImageView supportProductCompanyLogo = rootView.findViewById(id);
      if (supportProductCompanyLogo == null) {
        break missingId;
      }

      id = R.id.support_product_company_name;
      CustomFontTextView supportProductCompanyName = rootView.findViewById(id);
      if (supportProductCompanyName == null) {
        break missingId;
      }

      id = R.id.support_product_location_name;
      CustomFontTextView supportProductLocationName = rootView.findViewById(id);
      if (supportProductLocationName == null) {
        break missingId;
      }

      id = R.id.support_product_name;
      CustomFontTextView supportProductName = rootView.findViewById(id);
      if (supportProductName == null) {
        break missingId;
      }

      id = R.id.support_product_type_name;
      CustomFontTextView supportProductTypeName = rootView.findViewById(id);
      if (supportProductTypeName == null) {
        break missingId;
      }

      id = R.id.support_text;
      CustomFontTextView supportText = rootView.findViewById(id);
      if (supportText == null) {
        break missingId;
      }

      id = R.id.user_details_layout;
      RelativeLayout userDetailsLayout = rootView.findViewById(id);
      if (userDetailsLayout == null) {
        break missingId;
      }

      id = R.id.user_logo;
      NewCircularImageView userLogo = rootView.findViewById(id);
      if (userLogo == null) {
        break missingId;
      }

      id = R.id.user_name;
      CustomFontTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null views, which is what lets every
      // field carry @NonNull.
      return new SupportProductCanvasBinding((RelativeLayout) rootView, appLayout, appLogoView,
          appName, contentLayout, downloadText, headerLayout, productDetailsLayoutView,
          productLogoView, productPrefix, supportBy, supportDisplayLayout, supportProductCompanyLogo,
          supportProductCompanyName, supportProductLocationName, supportProductName,
          supportProductTypeName, supportText, userDetailsLayout, userLogo, userName);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/entry
    // name, so the message names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
