/*
 * Binds the views of the user-details layout, which has edit fields for profile name, handle,
 * occupation and location, each with a matching LinearLayout field, plus a submit area with a
 * progress bar. inflate builds the activity_ask_user_details tree and passes its root to bind.
 * bind looks up thirteen child views by ID and takes the root itself as parentLayout. A binding is
 * returned only when all thirteen are found; otherwise bind throws, naming the first missing ID.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

/**
 * Only bind builds instances, through the private constructor, and all fifteen fields are final.
 */
public final class ActivityAskUserDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final EditText handleName;

  @NonNull
  public final LinearLayout handleNameLayout;

  @NonNull
  public final EditText occupation;

  @NonNull
  public final LinearLayout occupationLayout;

  /**
   * Holds the same object as rootView, set from the root in bind rather than by an ID lookup.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final EditText profileLocation;

  @NonNull
  public final LinearLayout profileLocationLayout;

  @NonNull
  public final EditText profileName;

  @NonNull
  public final LinearLayout profileNameLayout;

  @NonNull
  public final CustomFontTextView profileTitle;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout submitLayout;

  @NonNull
  public final CustomFontTextView submitTxt;

  /**
   * Several parameters share a type (four EditText and four LinearLayout), so a swapped argument
   * in the call from bind would still compile; the order must match the field it is stored in.
   */
  private ActivityAskUserDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backButton, @NonNull EditText handleName,
      @NonNull LinearLayout handleNameLayout, @NonNull EditText occupation,
      @NonNull LinearLayout occupationLayout, @NonNull RelativeLayout parentLayout,
      @NonNull EditText profileLocation, @NonNull LinearLayout profileLocationLayout,
      @NonNull EditText profileName, @NonNull LinearLayout profileNameLayout,
      @NonNull CustomFontTextView profileTitle, @NonNull ProgressBar progressbar,
      @NonNull RelativeLayout submitLayout, @NonNull CustomFontTextView submitTxt) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.handleName = handleName;
    this.handleNameLayout = handleNameLayout;
    this.occupation = occupation;
    this.occupationLayout = occupationLayout;
    this.parentLayout = parentLayout;
    this.profileLocation = profileLocation;
    this.profileLocationLayout = profileLocationLayout;
    this.profileName = profileName;
    this.profileNameLayout = profileNameLayout;
    this.profileTitle = profileTitle;
    this.progressbar = progressbar;
    this.submitLayout = submitLayout;
    this.submitTxt = submitTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAskUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAskUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout root; with true,
    // inflate would return parent, while bind needs the root.
    View root = inflater.inflate(R.layout.activity_ask_user_details, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAskUserDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.handle_name;
      EditText handleName = rootView.findViewById(id);
      if (handleName == null) {
        break missingId;
      }

      // IDs here mix styles, as in handleName_layout, profileName_layout and profileTitle beside
      // snake-case ones; each lookup must use the exact declared name.
      id = R.id.handleName_layout;
      LinearLayout handleNameLayout = rootView.findViewById(id);
      if (handleNameLayout == null) {
        break missingId;
      }

      id = R.id.occupation;
      EditText occupation = rootView.findViewById(id);
      if (occupation == null) {
        break missingId;
      }

      id = R.id.occupation_layout;
      LinearLayout occupationLayout = rootView.findViewById(id);
      if (occupationLayout == null) {
        break missingId;
      }

      // The root doubles as parentLayout, so it is cast here instead of found by ID. A root that
      // is not a RelativeLayout throws ClassCastException at this point, after five lookups and
      // before the rest.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.profile_location;
      EditText profileLocation = rootView.findViewById(id);
      if (profileLocation == null) {
        break missingId;
      }

      id = R.id.profile_location_layout;
      LinearLayout profileLocationLayout = rootView.findViewById(id);
      if (profileLocationLayout == null) {
        break missingId;
      }

      id = R.id.profile_name;
      EditText profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profileName_layout;
      LinearLayout profileNameLayout = rootView.findViewById(id);
      if (profileNameLayout == null) {
        break missingId;
      }

      id = R.id.profileTitle;
      CustomFontTextView profileTitle = rootView.findViewById(id);
      if (profileTitle == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.submit_layout;
      RelativeLayout submitLayout = rootView.findViewById(id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.submit_txt;
      CustomFontTextView submitTxt = rootView.findViewById(id);
      if (submitTxt == null) {
        break missingId;
      }

      // rootView and parentLayout receive the same object, stored under two fields.
      return new ActivityAskUserDetailsBinding((RelativeLayout) rootView, backButton, handleName,
          handleNameLayout, occupation, occupationLayout, parentLayout, profileLocation,
          profileLocationLayout, profileName, profileNameLayout, profileTitle, progressbar,
          submitLayout, submitTxt);
    }
    // Checks run in field order, so only the first absent ID is named even when several are
    // missing, for example "com.sylalix.mobile:id/handleName_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
