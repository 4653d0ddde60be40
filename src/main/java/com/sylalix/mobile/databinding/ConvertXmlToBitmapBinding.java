/*
 * Gives typed access to the convert_xml_to_bitmap layout: a base layout and page image, plus two
 * logo layouts that each hold a small image. inflate creates the tree from the layout resource and
 * delegates to bind. bind checks the six child ids in a fixed order and only then calls the
 * private constructor, so a binding never holds a missing view.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class ConvertXmlToBitmapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout baseLayout;

  @NonNull
  public final ImageView basePage;

  @NonNull
  public final RelativeLayout logoLayout;

  @NonNull
  public final ImageView smallImg;

  @NonNull
  public final RelativeLayout topLogoLayout;

  @NonNull
  public final ImageView topSmallImg;

  private ConvertXmlToBitmapBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baseLayout, @NonNull ImageView basePage,
      @NonNull RelativeLayout logoLayout, @NonNull ImageView smallImg,
      @NonNull RelativeLayout topLogoLayout, @NonNull ImageView topSmallImg) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.basePage = basePage;
    this.logoLayout = logoLayout;
    this.smallImg = smallImg;
    this.topLogoLayout = topLogoLayout;
    this.topSmallImg = topSmallImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConvertXmlToBitmapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and left detached
    // for the caller to place through getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConvertXmlToBitmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but attaching by hand keeps one path for both cases; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.convert_xml_to_bitmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConvertXmlToBitmapBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run base_layout, base_page, logo_layout, small_img, top_logo_layout,
      // top_small_img; findViewById searches the whole subtree, so how these views are nested does
      // not matter, and if two views share an id the first one found is bound.
      id = R.id.base_layout;
      RelativeLayout baseLayout = rootView.findViewById(id);
      if (baseLayout == null) {
        break missingId;
      }

      id = R.id.base_page;
      ImageView basePage = rootView.findViewById(id);
      if (basePage == null) {
        break missingId;
      }

      id = R.id.logo_layout;
      RelativeLayout logoLayout = rootView.findViewById(id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.small_img;
      ImageView smallImg = rootView.findViewById(id);
      if (smallImg == null) {
        break missingId;
      }

      id = R.id.top_logo_layout;
      RelativeLayout topLogoLayout = rootView.findViewById(id);
      if (topLogoLayout == null) {
        break missingId;
      }

      id = R.id.top_small_img;
      ImageView topSmallImg = rootView.findViewById(id);
      if (topSmallImg == null) {
        break missingId;
      }

      return new ConvertXmlToBitmapBinding((RelativeLayout) rootView, baseLayout, basePage,
          logoLayout, smallImg, topLogoLayout, topSmallImg);
    }
    // getResourceName turns the numeric id into its resource name for the message; for example, a
    // missing logo_layout is reported after base_layout and base_page were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
