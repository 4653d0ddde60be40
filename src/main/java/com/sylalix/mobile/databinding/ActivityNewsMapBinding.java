/*
 * Binds the views of the activity_news_map layout into one object, so callers reach them through
 * typed fields instead of repeated id lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds each of the 28 child views by id, casts each to its declared
 * type and passes them all to the private constructor. It refuses any tree missing one of those
 * ids, so every public field is non-null once an instance exists. The root view is kept privately
 * and is reached only through getRoot.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;

/**
 * Every field is final and set once, so an instance keeps pointing at the views of the tree given
 * to bind even if that tree is later changed.
 */
public final class ActivityNewsMapBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the whole root to that class when it builds the
   * instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view that bind found for the matching id.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final FrameLayout currentLocationPin;

  @NonNull
  public final LinearLayout dashboard;

  @NonNull
  public final CustomFontTextView dashboardSubText;

  @NonNull
  public final EnglishFontTextView dashboardText;

  @NonNull
  public final ImageView imgBtnInterests;

  @NonNull
  public final ImageView imgBtnIssues;

  @NonNull
  public final ImageView imgBtnMyLocation;

  @NonNull
  public final RelativeLayout issueCard;

  @NonNull
  public final CardView issueDetailCardview;

  @NonNull
  public final CustomFontTextView issueText;

  @NonNull
  public final CustomFontTextView issueTxt;

  @NonNull
  public final CustomFontTextView issueTxtData;

  @NonNull
  public final ImageButton issuesClose;

  @NonNull
  public final ImageButton issuesExpand;

  @NonNull
  public final ImageView locationMarker;

  @NonNull
  public final CustomFontTextView locationName;

  @NonNull
  public final LinearLayout locationNameLayout;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final AppCompatButton postBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout radiusLayout;

  @NonNull
  public final CustomFontTextView redoSearchBtn;

  /**
   * Declared as plain View, so bind stores whatever view carries this id without a cast, and a
   * view of any class is accepted.
   */
  @NonNull
  public final View sampleView;

  @NonNull
  public final ImageButton share;

  /**
   * Only the RecyclerView is bound here; no adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView subIssues;

  /**
   * Private so that instances come only from bind, which has already null-checked every view; the
   * constructor stores the references without checks of its own.
   */
  private ActivityNewsMapBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageView camera, @NonNull FrameLayout currentLocationPin,
      @NonNull LinearLayout dashboard, @NonNull CustomFontTextView dashboardSubText,
      @NonNull EnglishFontTextView dashboardText, @NonNull ImageView imgBtnInterests,
      @NonNull ImageView imgBtnIssues, @NonNull ImageView imgBtnMyLocation,
      @NonNull RelativeLayout issueCard, @NonNull CardView issueDetailCardview,
      @NonNull CustomFontTextView issueText, @NonNull CustomFontTextView issueTxt,
      @NonNull CustomFontTextView issueTxtData, @NonNull ImageButton issuesClose,
      @NonNull ImageButton issuesExpand, @NonNull ImageView locationMarker,
      @NonNull CustomFontTextView locationName, @NonNull LinearLayout locationNameLayout,
      @NonNull FrameLayout mainLayout, @NonNull ImageView photo, @NonNull AppCompatButton postBtn,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout radiusLayout,
      @NonNull CustomFontTextView redoSearchBtn, @NonNull View sampleView,
      @NonNull ImageButton share, @NonNull RecyclerView subIssues) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.camera = camera;
    this.currentLocationPin = currentLocationPin;
    this.dashboard = dashboard;
    this.dashboardSubText = dashboardSubText;
    this.dashboardText = dashboardText;
    this.imgBtnInterests = imgBtnInterests;
    this.imgBtnIssues = imgBtnIssues;
    this.imgBtnMyLocation = imgBtnMyLocation;
    this.issueCard = issueCard;
    this.issueDetailCardview = issueDetailCardview;
    this.issueText = issueText;
    this.issueTxt = issueTxt;
    this.issueTxtData = issueTxtData;
    this.issuesClose = issuesClose;
    this.issuesExpand = issuesExpand;
    this.locationMarker = locationMarker;
    this.locationName = locationName;
    this.locationNameLayout = locationNameLayout;
    this.mainLayout = mainLayout;
    this.photo = photo;
    this.postBtn = postBtn;
    this.progressBar = progressBar;
    this.radiusLayout = radiusLayout;
    this.redoSearchBtn = redoSearchBtn;
    this.sampleView = sampleView;
    this.share = share;
    this.subIssues = subIssues;
  }

  /**
   * Returns the stored root reference itself, the top of the tree that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attach, the root's own layout attributes get no container to apply
   * to, so the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityNewsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent. The attach is left to the step below.
    View root = inflater.inflate(R.layout.activity_news_map, parent, false);
    // Attaching here with addView, rather than through the inflater, keeps root pointing at the
    // layout root instead of at parent. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsMapBinding bind(@NonNull View rootView) {
    // The label is left with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below. The block
    // can only be left normally by returning, so reaching the code after it means a view was
    // missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If both btnBack and photo were
      // absent, the message would name btnBack only. findViewById also matches rootView itself,
      // not just its descendants.
      id = R.id.btnBack;
      // The cast runs before the null check, so a view that has this id but is of another class
      // throws ClassCastException instead of the missing-view error.
      ImageButton btnBack = (ImageButton) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.camera;
      ImageView camera = (ImageView) rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.current_location_pin;
      FrameLayout currentLocationPin = (FrameLayout) rootView.findViewById(id);
      if (currentLocationPin == null) {
        break missingId;
      }

      id = R.id.dashboard;
      LinearLayout dashboard = (LinearLayout) rootView.findViewById(id);
      if (dashboard == null) {
        break missingId;
      }

      id = R.id.dashboardSubText;
      CustomFontTextView dashboardSubText = (CustomFontTextView) rootView.findViewById(id);
      if (dashboardSubText == null) {
        break missingId;
      }

      id = R.id.dashboardText;
      EnglishFontTextView dashboardText = (EnglishFontTextView) rootView.findViewById(id);
      if (dashboardText == null) {
        break missingId;
      }

      id = R.id.imgBtnInterests;
      ImageView imgBtnInterests = (ImageView) rootView.findViewById(id);
      if (imgBtnInterests == null) {
        break missingId;
      }

      id = R.id.imgBtnIssues;
      ImageView imgBtnIssues = (ImageView) rootView.findViewById(id);
      if (imgBtnIssues == null) {
        break missingId;
      }

      id = R.id.imgBtnMyLocation;
      ImageView imgBtnMyLocation = (ImageView) rootView.findViewById(id);
      if (imgBtnMyLocation == null) {
        break missingId;
      }

      id = R.id.issue_card;
      RelativeLayout issueCard = (RelativeLayout) rootView.findViewById(id);
      if (issueCard == null) {
        break missingId;
      }

      id = R.id.issue_detail_cardview;
      CardView issueDetailCardview = (CardView) rootView.findViewById(id);
      if (issueDetailCardview == null) {
        break missingId;
      }

      id = R.id.issue_text;
      CustomFontTextView issueText = (CustomFontTextView) rootView.findViewById(id);
      if (issueText == null) {
        break missingId;
      }

      id = R.id.issue_txt;
      CustomFontTextView issueTxt = (CustomFontTextView) rootView.findViewById(id);
      if (issueTxt == null) {
        break missingId;
      }

      id = R.id.issue_txt_data;
      CustomFontTextView issueTxtData = (CustomFontTextView) rootView.findViewById(id);
      if (issueTxtData == null) {
        break missingId;
      }

      id = R.id.issues_close;
      ImageButton issuesClose = (ImageButton) rootView.findViewById(id);
      if (issuesClose == null) {
        break missingId;
      }

      id = R.id.issues_expand;
      ImageButton issuesExpand = (ImageButton) rootView.findViewById(id);
      if (issuesExpand == null) {
        break missingId;
      }

      id = R.id.location_marker;
      ImageView locationMarker = (ImageView) rootView.findViewById(id);
      if (locationMarker == null) {
        break missingId;
      }

      id = R.id.locationName;
      CustomFontTextView locationName = (CustomFontTextView) rootView.findViewById(id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.location_name_layout;
      LinearLayout locationNameLayout = (LinearLayout) rootView.findViewById(id);
      if (locationNameLayout == null) {
        break missingId;
      }

      id = R.id.main_layout;
      FrameLayout mainLayout = (FrameLayout) rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = (ImageView) rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.post_btn;
      AppCompatButton postBtn = (AppCompatButton) rootView.findViewById(id);
      if (postBtn == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radius_layout;
      LinearLayout radiusLayout = (LinearLayout) rootView.findViewById(id);
      if (radiusLayout == null) {
        break missingId;
      }

      id = R.id.redo_search_btn;
      CustomFontTextView redoSearchBtn = (CustomFontTextView) rootView.findViewById(id);
      if (redoSearchBtn == null) {
        break missingId;
      }

      id = R.id.sampleView;
      // No cast here, matching the field's plain View type.
      View sampleView = rootView.findViewById(id);
      if (sampleView == null) {
        break missingId;
      }

      id = R.id.share;
      ImageButton share = (ImageButton) rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.sub_issues;
      RecyclerView subIssues = (RecyclerView) rootView.findViewById(id);
      if (subIssues == null) {
        break missingId;
      }

      // The root cast happens only after all 28 lookups succeed. A root that is not a
      // RelativeLayout throws ClassCastException here even when every child was found.
      return new ActivityNewsMapBinding((RelativeLayout) rootView, btnBack, camera,
          currentLocationPin, dashboard, dashboardSubText, dashboardText, imgBtnInterests,
          imgBtnIssues, imgBtnMyLocation, issueCard, issueDetailCardview, issueText, issueTxt,
          issueTxtData, issuesClose, issuesExpand, locationMarker, locationName, locationNameLayout,
          mainLayout, photo, postBtn, progressBar, radiusLayout, redoSearchBtn, sampleView, share,
          subIssues);
    }
    // getResourceName turns the int id into its full name, for example
    // com.sylalix.mobile:id/share, so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object, which
    // is what the @NonNull return relies on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
