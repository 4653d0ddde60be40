/*
 * Binds the support_company_canvas layout. Its RelativeLayout root holds three
 * NewCircularImageView views, seven CustomFontTextView views and three nested RelativeLayouts, and
 * the root is also exposed a second time as supportDisplayLayout. Both inflate overloads end in
 * bind, which runs thirteen lookups in alphabetical id order. bind either returns a fully
 * populated binding or throws naming the first missing id. The fields are public and final, so
 * callers read views directly and cannot reassign them.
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

public final class SupportCompanyCanvasBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appLayout;

  @NonNull
  public final NewCircularImageView appLogoView;

  @NonNull
  public final CustomFontTextView appName;

  @NonNull
  public final NewCircularImageView companyLogoView;

  @NonNull
  public final CustomFontTextView companyPrefix;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final CustomFontTextView downloadText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final CustomFontTextView supportBy;

  @NonNull
  public final CustomFontTextView supportCompanyName;

  /**
   * Not a separate child: bind fills it with the root view, so supportDisplayLayout and getRoot()
   * refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout supportDisplayLayout;

  @NonNull
  public final CustomFontTextView supportText;

  @NonNull
  public final NewCircularImageView userLogo;

  @NonNull
  public final CustomFontTextView userName;

  /**
   * Arguments are matched by position with the call in bind. Many neighbours share a type (seven
   * CustomFontTextView, three NewCircularImageView, four RelativeLayout), so swapping two
   * arguments would still compile but expose the wrong view under a field name.
   */
  private SupportCompanyCanvasBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appLayout, @NonNull NewCircularImageView appLogoView,
      @NonNull CustomFontTextView appName, @NonNull NewCircularImageView companyLogoView,
      @NonNull CustomFontTextView companyPrefix, @NonNull RelativeLayout contentLayout,
      @NonNull CustomFontTextView downloadText, @NonNull RelativeLayout headerLayout,
      @NonNull CustomFontTextView supportBy, @NonNull CustomFontTextView supportCompanyName,
      @NonNull RelativeLayout supportDisplayLayout, @NonNull CustomFontTextView supportText,
      @NonNull NewCircularImageView userLogo, @NonNull CustomFontTextView userName) {
    this.rootView = rootView;
    this.appLayout = appLayout;
    this.appLogoView = appLogoView;
    this.appName = appName;
    this.companyLogoView = companyLogoView;
    this.companyPrefix = companyPrefix;
    this.contentLayout = contentLayout;
    this.downloadText = downloadText;
    this.headerLayout = headerLayout;
    this.supportBy = supportBy;
    this.supportCompanyName = supportCompanyName;
    this.supportDisplayLayout = supportDisplayLayout;
    this.supportText = supportText;
    this.userLogo = userLogo;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportCompanyCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportCompanyCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation so that the return value is the new root rather
    // than parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.support_company_canvas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportCompanyCanvasBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so a missing view can be named in the error.
    int id;
    // On the first null lookup, id holds that view's id. For example, if download_text were absent
    // after the first six lookups succeeded, the error names download_text and header_layout
    // onward is never queried.
    missingId: {
      id = R.id.app_layout;
      RelativeLayout appLayout = (RelativeLayout) rootView.findViewById(id);
      if (appLayout == null) {
        break missingId;
      }

      id = R.id.app_logo_view;
      NewCircularImageView appLogoView = (NewCircularImageView) rootView.findViewById(id);
      if (appLogoView == null) {
        break missingId;
      }

      id = R.id.app_name;
      CustomFontTextView appName = (CustomFontTextView) rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.company_logo_view;
      NewCircularImageView companyLogoView = (NewCircularImageView) rootView.findViewById(id);
      if (companyLogoView == null) {
        break missingId;
      }

      id = R.id.company_prefix;
      CustomFontTextView companyPrefix = (CustomFontTextView) rootView.findViewById(id);
      if (companyPrefix == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = (RelativeLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.download_text;
      CustomFontTextView downloadText = (CustomFontTextView) rootView.findViewById(id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = (RelativeLayout) rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.support_by;
      CustomFontTextView supportBy = (CustomFontTextView) rootView.findViewById(id);
      if (supportBy == null) {
        break missingId;
      }

      id = R.id.support_company_name;
      CustomFontTextView supportCompanyName = (CustomFontTextView) rootView.findViewById(id);
      if (supportCompanyName == null) {
        break missingId;
      }

      // The root fills this field with no lookup, so id stays at support_company_name and no break
      // can occur here. The cast matches the one made for rootView in the constructor call.
      RelativeLayout supportDisplayLayout = (RelativeLayout) rootView;

      id = R.id.support_text;
      CustomFontTextView supportText = (CustomFontTextView) rootView.findViewById(id);
      if (supportText == null) {
        break missingId;
      }

      id = R.id.user_logo;
      NewCircularImageView userLogo = (NewCircularImageView) rootView.findViewById(id);
      if (userLogo == null) {
        break missingId;
      }

      id = R.id.user_name;
      CustomFontTextView userName = (CustomFontTextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      return new SupportCompanyCanvasBinding((RelativeLayout) rootView, appLayout, appLogoView,
          appName, companyLogoView, companyPrefix, contentLayout, downloadText, headerLayout,
          supportBy, supportCompanyName, supportDisplayLayout, supportText, userLogo, userName);
    }
    // Reached only after a break, this converts the recorded id to its resource name.
    // getResourceName throws Resources.NotFoundException if the id is not a known resource, and
    // that exception would replace the missing-view one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
