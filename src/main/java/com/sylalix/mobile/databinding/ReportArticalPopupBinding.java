/*
 * Gives typed access to the report_artical_popup layout, whose RelativeLayout root holds 18
 * required child views. These are two CustomFontTextView buttons, a TextInputEditText inside a
 * TextInputLayout, a plain EditText, six RadioButtons, six RelativeLayouts and a title view. Both
 * inflate overloads build the tree and hand its root to bind. bind resolves every child by ID in
 * declaration order and returns a binding only when all 18 are found. The first missing ID ends
 * the search and is reported in a NullPointerException.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ReportArticalPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView BtnColorPickerCancel;

  @NonNull
  public final CustomFontTextView BtnColorPickerOk;

  @NonNull
  public final TextInputEditText edittext;

  /**
   * edittextObsolete is looked up like every other field, so the layout must still contain
   * edittext_obsolete or bind throws.
   */
  @NonNull
  public final EditText edittextObsolete;

  /**
   * The six issue buttons are independent RadioButton references. Nothing in this binding groups
   * them or tracks which one is checked.
   */
  @NonNull
  public final RadioButton issue1Btn;

  @NonNull
  public final RadioButton issue2Btn;

  @NonNull
  public final RadioButton issue3Btn;

  @NonNull
  public final RadioButton issue4Btn;

  @NonNull
  public final RadioButton issue5Btn;

  @NonNull
  public final RadioButton issue6Btn;

  @NonNull
  public final TextInputLayout otherTextInput;

  /**
   * relative1 through relative6 are required just like the controls, so removing any of these
   * containers from the layout makes bind fail.
   */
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
  public final RelativeLayout relative6;

  @NonNull
  public final CustomFontTextView titleView;

  /**
   * Every field is final and set once from bind's lookups, so a binding always points at the views
   * of the one tree it was made from.
   */
  private ReportArticalPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView BtnColorPickerCancel,
      @NonNull CustomFontTextView BtnColorPickerOk, @NonNull TextInputEditText edittext,
      @NonNull EditText edittextObsolete, @NonNull RadioButton issue1Btn,
      @NonNull RadioButton issue2Btn, @NonNull RadioButton issue3Btn,
      @NonNull RadioButton issue4Btn, @NonNull RadioButton issue5Btn,
      @NonNull RadioButton issue6Btn, @NonNull TextInputLayout otherTextInput,
      @NonNull RelativeLayout relative1, @NonNull RelativeLayout relative2,
      @NonNull RelativeLayout relative3, @NonNull RelativeLayout relative4,
      @NonNull RelativeLayout relative5, @NonNull RelativeLayout relative6,
      @NonNull CustomFontTextView titleView) {
    this.rootView = rootView;
    this.BtnColorPickerCancel = BtnColorPickerCancel;
    this.BtnColorPickerOk = BtnColorPickerOk;
    this.edittext = edittext;
    this.edittextObsolete = edittextObsolete;
    this.issue1Btn = issue1Btn;
    this.issue2Btn = issue2Btn;
    this.issue3Btn = issue3Btn;
    this.issue4Btn = issue4Btn;
    this.issue5Btn = issue5Btn;
    this.issue6Btn = issue6Btn;
    this.otherTextInput = otherTextInput;
    this.relative1 = relative1;
    this.relative2 = relative2;
    this.relative3 = relative3;
    this.relative4 = relative4;
    this.relative5 = relative5;
    this.relative6 = relative6;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportArticalPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and its own
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportArticalPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself. Passing true would
    // return parent instead, so the root is attached separately below and bind still receives the
    // popup's root.
    View root = inflater.inflate(R.layout.report_artical_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportArticalPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There are 19 lookups in a row; each one assigns id first. For example, if everything through
    // issue_3_btn resolves but issue_4_btn does not, the break leaves id equal to
    // R.id.issue_4_btn.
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

      // findViewById returns whatever view carries this ID. The declared TextInputEditText type
      // only holds if the layout uses that class, otherwise the assignment throws
      // ClassCastException.
      id = R.id.edittext;
      TextInputEditText edittext = rootView.findViewById(id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.edittext_obsolete;
      EditText edittextObsolete = rootView.findViewById(id);
      if (edittextObsolete == null) {
        break missingId;
      }

      id = R.id.issue_1_btn;
      RadioButton issue1Btn = rootView.findViewById(id);
      if (issue1Btn == null) {
        break missingId;
      }

      id = R.id.issue_2_btn;
      RadioButton issue2Btn = rootView.findViewById(id);
      if (issue2Btn == null) {
        break missingId;
      }

      id = R.id.issue_3_btn;
      RadioButton issue3Btn = rootView.findViewById(id);
      if (issue3Btn == null) {
        break missingId;
      }

      id = R.id.issue_4_btn;
      RadioButton issue4Btn = rootView.findViewById(id);
      if (issue4Btn == null) {
        break missingId;
      }

      id = R.id.issue_5_btn;
      RadioButton issue5Btn = rootView.findViewById(id);
      if (issue5Btn == null) {
        break missingId;
      }

      id = R.id.issue_6_btn;
      RadioButton issue6Btn = rootView.findViewById(id);
      if (issue6Btn == null) {
        break missingId;
      }

      id = R.id.other_text_input;
      TextInputLayout otherTextInput = rootView.findViewById(id);
      if (otherTextInput == null) {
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

      id = R.id.relative6;
      RelativeLayout relative6 = rootView.findViewById(id);
      if (relative6 == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomFontTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The RelativeLayout cast requires the popup's root element to be a RelativeLayout.
      return new ReportArticalPopupBinding((RelativeLayout) rootView, BtnColorPickerCancel,
          BtnColorPickerOk, edittext, edittextObsolete, issue1Btn, issue2Btn, issue3Btn, issue4Btn,
          issue5Btn, issue6Btn, otherTextInput, relative1, relative2, relative3, relative4,
          relative5, relative6, titleView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message
    // identifies the missing view by its layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
