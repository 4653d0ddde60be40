/*
 * Binds the classified item card. Its CardView root holds text views for title, description, type,
 * company, contact number, location and posting time, plus the LinearLayouts looked up for the
 * posted rows, an image attachment container, a type icon and interested and message labels.
 * inflate funnels into bind, which resolves all sixteen children by id in a fixed order and throws
 * naming the first one missing. A layout edit that drops or renames any of these ids therefore
 * fails at bind time rather than when a field is first used.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class DefaultClassifiedItemViewBinding implements ViewBinding {
  /**
   * Private; callers reach the card through getRoot, which returns it as a CardView rather than a
   * plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomFontTextView classifiedCompany;

  @NonNull
  public final CustomFontTextView classifiedContactNumber;

  @NonNull
  public final CustomFontTextView classifiedDescription;

  /**
   * Typed as a LinearLayout container rather than an image view.
   */
  @NonNull
  public final LinearLayout classifiedImageAttachment;

  @NonNull
  public final CustomFontTextView classifiedLocation;

  /**
   * The Posted...Layout fields are LinearLayouts looked up by their own ids, distinct from the
   * text views with similar names such as classifiedPostedTime.
   */
  @NonNull
  public final LinearLayout classifiedPostedCompanyLayout;

  @NonNull
  public final LinearLayout classifiedPostedContactNumberLayout;

  @NonNull
  public final LinearLayout classifiedPostedLocationLayout;

  @NonNull
  public final CustomFontTextView classifiedPostedTime;

  @NonNull
  public final LinearLayout classifiedPostedTimeLayout;

  @NonNull
  public final LinearLayout classifiedPostedTypeLayout;

  @NonNull
  public final CustomFontTextView classifiedTitle;

  @NonNull
  public final CustomFontTextView classifiedType;

  @NonNull
  public final AppCompatImageView classifiedTypeImage;

  @NonNull
  public final CustomFontTextView interestedText;

  @NonNull
  public final CustomFontTextView messageText;

  /**
   * Private so instances come only from bind, which has checked every argument for null; the
   * argument order matches the call in bind and must be kept in step when a view is added or
   * removed.
   */
  private DefaultClassifiedItemViewBinding(@NonNull CardView rootView,
      @NonNull CustomFontTextView classifiedCompany,
      @NonNull CustomFontTextView classifiedContactNumber,
      @NonNull CustomFontTextView classifiedDescription,
      @NonNull LinearLayout classifiedImageAttachment,
      @NonNull CustomFontTextView classifiedLocation,
      @NonNull LinearLayout classifiedPostedCompanyLayout,
      @NonNull LinearLayout classifiedPostedContactNumberLayout,
      @NonNull LinearLayout classifiedPostedLocationLayout,
      @NonNull CustomFontTextView classifiedPostedTime,
      @NonNull LinearLayout classifiedPostedTimeLayout,
      @NonNull LinearLayout classifiedPostedTypeLayout, @NonNull CustomFontTextView classifiedTitle,
      @NonNull CustomFontTextView classifiedType,
      @NonNull AppCompatImageView classifiedTypeImage,
      @NonNull CustomFontTextView interestedText, @NonNull CustomFontTextView messageText) {
    this.rootView = rootView;
    this.classifiedCompany = classifiedCompany;
    this.classifiedContactNumber = classifiedContactNumber;
    this.classifiedDescription = classifiedDescription;
    this.classifiedImageAttachment = classifiedImageAttachment;
    this.classifiedLocation = classifiedLocation;
    this.classifiedPostedCompanyLayout = classifiedPostedCompanyLayout;
    this.classifiedPostedContactNumberLayout = classifiedPostedContactNumberLayout;
    this.classifiedPostedLocationLayout = classifiedPostedLocationLayout;
    this.classifiedPostedTime = classifiedPostedTime;
    this.classifiedPostedTimeLayout = classifiedPostedTimeLayout;
    this.classifiedPostedTypeLayout = classifiedPostedTypeLayout;
    this.classifiedTitle = classifiedTitle;
    this.classifiedType = classifiedType;
    this.classifiedTypeImage = classifiedTypeImage;
    this.interestedText = interestedText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultClassifiedItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultClassifiedItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater build layout params from parent
    // but return the CardView root, which bind needs as its root.
    View root = inflater.inflate(R.layout.default_classified_item_view, parent, false);
    // If true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultClassifiedItemViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the first missing view can be reported by name.
    int id;
    // Each of the sixteen lookups sets id before calling findViewById, so a break leaves id naming
    // the failed view; if classified_location is absent, the four lookups before it succeed, the
    // break happens at the fifth, and the remaining eleven are never searched.
    missingId: {
      id = R.id.classified_company;
      CustomFontTextView classifiedCompany = rootView.findViewById(id);
      if (classifiedCompany == null) {
        break missingId;
      }

      id = R.id.classified_contact_number;
      CustomFontTextView classifiedContactNumber = rootView.findViewById(id);
      if (classifiedContactNumber == null) {
        break missingId;
      }

      id = R.id.classified_description;
      CustomFontTextView classifiedDescription = rootView.findViewById(id);
      if (classifiedDescription == null) {
        break missingId;
      }

      id = R.id.classified_image_attachment;
      // findViewById is generic, so if the view with this id is not a LinearLayout the assignment
      // throws ClassCastException rather than breaking out.
      LinearLayout classifiedImageAttachment = rootView.findViewById(id);
      if (classifiedImageAttachment == null) {
        break missingId;
      }

      id = R.id.classified_location;
      CustomFontTextView classifiedLocation = rootView.findViewById(id);
      if (classifiedLocation == null) {
        break missingId;
      }

      id = R.id.classified_posted_company_layout;
      LinearLayout classifiedPostedCompanyLayout = rootView.findViewById(id);
      if (classifiedPostedCompanyLayout == null) {
        break missingId;
      }

      id = R.id.classified_posted_contact_number_layout;
      LinearLayout classifiedPostedContactNumberLayout = rootView.findViewById(id);
      if (classifiedPostedContactNumberLayout == null) {
        break missingId;
      }

      id = R.id.classified_posted_location_layout;
      LinearLayout classifiedPostedLocationLayout = rootView.findViewById(id);
      if (classifiedPostedLocationLayout == null) {
        break missingId;
      }

      id = R.id.classified_posted_time;
      CustomFontTextView classifiedPostedTime = rootView.findViewById(id);
      if (classifiedPostedTime == null) {
        break missingId;
      }

      id = R.id.classified_posted_time_layout;
      LinearLayout classifiedPostedTimeLayout = rootView.findViewById(id);
      if (classifiedPostedTimeLayout == null) {
        break missingId;
      }

      id = R.id.classified_posted_type_layout;
      LinearLayout classifiedPostedTypeLayout = rootView.findViewById(id);
      if (classifiedPostedTypeLayout == null) {
        break missingId;
      }

      id = R.id.classified_title;
      CustomFontTextView classifiedTitle = rootView.findViewById(id);
      if (classifiedTitle == null) {
        break missingId;
      }

      id = R.id.classified_type;
      CustomFontTextView classifiedType = rootView.findViewById(id);
      if (classifiedType == null) {
        break missingId;
      }

      id = R.id.classified_type_image;
      AppCompatImageView classifiedTypeImage = rootView.findViewById(id);
      if (classifiedTypeImage == null) {
        break missingId;
      }

      id = R.id.interested_text;
      CustomFontTextView interestedText = rootView.findViewById(id);
      if (interestedText == null) {
        break missingId;
      }

      id = R.id.message_text;
      CustomFontTextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned views; the cast requires the root to be a
      // CardView.
      return new DefaultClassifiedItemViewBinding((CardView) rootView, classifiedCompany,
          classifiedContactNumber, classifiedDescription, classifiedImageAttachment,
          classifiedLocation, classifiedPostedCompanyLayout, classifiedPostedContactNumberLayout,
          classifiedPostedLocationLayout, classifiedPostedTime, classifiedPostedTimeLayout,
          classifiedPostedTypeLayout, classifiedTitle, classifiedType, classifiedTypeImage,
          interestedText, messageText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
