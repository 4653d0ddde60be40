/*
 * Gives typed access to the report_bloodgroup_popup layout, whose RelativeLayout root holds 16
 * required children. These are two CustomFontTextView buttons, a plain EditText, five CheckBoxes,
 * an extra issue3Text label, five RelativeLayouts and a title view. Both inflate overloads build
 * the tree and pass its root to bind. bind fetches each child in declaration order and constructs
 * the binding only if none is missing. Otherwise it throws with the first missing ID's resource
 * name.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ReportBloodgroupPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView BtnColorPickerCancel;

  @NonNull
  public final CustomFontTextView BtnColorPickerOk;

  @NonNull
  public final EditText edittext;

  /**
   * The issue buttons here are CheckBoxes, each keeping its own checked state. A caller reads each
   * one separately to know which are ticked.
   */
  @NonNull
  public final CheckBox issue1Btn;

  @NonNull
  public final CheckBox issue2Btn;

  @NonNull
  public final CheckBox issue3Btn;

  /**
   * issue3Text is the only issue-specific text view in this binding, and it is required like every
   * other child.
   */
  @NonNull
  public final CustomFontTextView issue3Text;

  @NonNull
  public final CheckBox issue4Btn;

  @NonNull
  public final CheckBox issue5Btn;

  @NonNull
  public final RelativeLayout relative1;

  @NonNull
  public final RelativeLayout relative2;

  @NonNull
  public final RelativeLayout relative3;

  @NonNull
  public final RelativeLayout relative4;

  @NonNull
  public final RelativeLayout relative5;

  @NonNull
  public final CustomFontTextView titleView;

  /**
   * The constructor is private, so bind is the only way to obtain an instance and every field is
   * checked non-null before it is assigned.
   */
  private ReportBloodgroupPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView BtnColorPickerCancel,
      @NonNull CustomFontTextView BtnColorPickerOk, @NonNull EditText edittext,
      @NonNull CheckBox issue1Btn, @NonNull CheckBox issue2Btn, @NonNull CheckBox issue3Btn,
      @NonNull CustomFontTextView issue3Text, @NonNull CheckBox issue4Btn,
      @NonNull CheckBox issue5Btn, @NonNull RelativeLayout relative1,
      @NonNull RelativeLayout relative2, @NonNull RelativeLayout relative3,
      @NonNull RelativeLayout relative4, @NonNull RelativeLayout relative5,
      @NonNull CustomFontTextView titleView) {
    this.rootView = rootView;
    this.BtnColorPickerCancel = BtnColorPickerCancel;
    this.BtnColorPickerOk = BtnColorPickerOk;
    this.edittext = edittext;
    this.issue1Btn = issue1Btn;
    this.issue2Btn = issue2Btn;
    this.issue3Btn = issue3Btn;
    this.issue3Text = issue3Text;
    this.issue4Btn = issue4Btn;
    this.issue5Btn = issue5Btn;
    this.relative1 = relative1;
    this.relative2 = relative2;
    this.relative3 = relative3;
    this.relative4 = relative4;
    this.relative5 = relative5;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportBloodgroupPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportBloodgroupPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the root receives layout params built for that parent. It is attached
    // only when attachToParent is true, which also requires parent to be non-null.
    View root = inflater.inflate(R.layout.report_bloodgroup_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportBloodgroupPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from BtnColorPickerCancel down to title_view. If, say, issue_3_btn resolves but
    // issue_3_text does not, control leaves the block with id equal to R.id.issue_3_text.
    missingId: {
      id = R.id.BtnColorPickerCancel;
      CustomFontTextView BtnColorPickerCancel = rootView.findViewById(id);
      if (BtnColorPickerCancel == null) {
        break missingId;
      }

      id = R.id.BtnColorPickerOk;
      CustomFontTextView BtnColorPickerOk = rootView.findViewById(id);
      if (BtnColorPickerOk == null) {
        break missingId;
      }

      id = R.id.edittext;
      EditText edittext = rootView.findViewById(id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.issue_1_btn;
      CheckBox issue1Btn = rootView.findViewById(id);
      if (issue1Btn == null) {
        break missingId;
      }

      id = R.id.issue_2_btn;
      CheckBox issue2Btn = rootView.findViewById(id);
      if (issue2Btn == null) {
        break missingId;
      }

      id = R.id.issue_3_btn;
      CheckBox issue3Btn = rootView.findViewById(id);
      if (issue3Btn == null) {
        break missingId;
      }

      // issue_3_text is resolved between issue_3_btn and issue_4_btn. That order decides which ID
      // is reported when several are missing at once.
      id = R.id.issue_3_text;
      CustomFontTextView issue3Text = rootView.findViewById(id);
      if (issue3Text == null) {
        break missingId;
      }

      id = R.id.issue_4_btn;
      CheckBox issue4Btn = rootView.findViewById(id);
      if (issue4Btn == null) {
        break missingId;
      }

      id = R.id.issue_5_btn;
      CheckBox issue5Btn = rootView.findViewById(id);
      if (issue5Btn == null) {
        break missingId;
      }

      id = R.id.relative1;
      RelativeLayout relative1 = rootView.findViewById(id);
      if (relative1 == null) {
        break missingId;
      }

      id = R.id.relative2;
      RelativeLayout relative2 = rootView.findViewById(id);
      if (relative2 == null) {
        break missingId;
      }

      id = R.id.relative3;
      RelativeLayout relative3 = rootView.findViewById(id);
      if (relative3 == null) {
        break missingId;
      }

      id = R.id.relative4;
      RelativeLayout relative4 = rootView.findViewById(id);
      if (relative4 == null) {
        break missingId;
      }

      id = R.id.relative5;
      RelativeLayout relative5 = rootView.findViewById(id);
      if (relative5 == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomFontTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ReportBloodgroupPopupBinding((RelativeLayout) rootView, BtnColorPickerCancel,
          BtnColorPickerOk, edittext, issue1Btn, issue2Btn, issue3Btn, issue3Text, issue4Btn,
          issue5Btn, relative1, relative2, relative3, relative4, relative5, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
