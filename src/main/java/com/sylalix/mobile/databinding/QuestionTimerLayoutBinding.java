/*
 * Binds the question timer layout, exposing a ConstraintLayout root and eight TextViews: a value
 * and a label each for hours, minutes and seconds, plus two colon separators. inflate creates the
 * view tree from the layout resource and passes it to bind. bind finds every TextView by ID
 * beneath the root and builds the binding only when all eight are present. The binding only holds
 * references; it never sets any text, so filling in the values is left to callers.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;

public final class QuestionTimerLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; the eight TextViews are descendants of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtColonOne;

  @NonNull
  public final TextView txtColonTwo;

  @NonNull
  public final TextView txtHourLabel;

  /**
   * Value and label are separate views, so a caller can update a value without touching its label.
   */
  @NonNull
  public final TextView txtHourValue;

  @NonNull
  public final TextView txtMinuteLabel;

  @NonNull
  public final TextView txtMinuteValue;

  @NonNull
  public final TextView txtSecondLabel;

  @NonNull
  public final TextView txtSecondValue;

  private QuestionTimerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtColonOne, @NonNull TextView txtColonTwo, @NonNull TextView txtHourLabel,
      @NonNull TextView txtHourValue, @NonNull TextView txtMinuteLabel,
      @NonNull TextView txtMinuteValue, @NonNull TextView txtSecondLabel,
      @NonNull TextView txtSecondValue) {
    this.rootView = rootView;
    this.txtColonOne = txtColonOne;
    this.txtColonTwo = txtColonTwo;
    this.txtHourLabel = txtHourLabel;
    this.txtHourValue = txtHourValue;
    this.txtMinuteLabel = txtMinuteLabel;
    this.txtMinuteValue = txtMinuteValue;
    this.txtSecondLabel = txtSecondLabel;
    this.txtSecondValue = txtSecondValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes have nothing to resolve against; use the
   * three-argument form when the target container is known.
   */
  @NonNull
  public static QuestionTimerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionTimerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is this layout's root; attaching is done below only on
    // request.
    View root = inflater.inflate(R.layout.question_timer_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionTimerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, colons first. On a failed lookup id still holds that ID, so only
    // the first missing view is reported even if several are absent.
    missingId: {
      id = R.id.txt_colon_one;
      TextView txtColonOne = ViewBindings.findChildViewById(rootView, id);
      if (txtColonOne == null) {
        break missingId;
      }

      id = R.id.txt_colon_two;
      TextView txtColonTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtColonTwo == null) {
        break missingId;
      }

      id = R.id.txt_hour_label;
      TextView txtHourLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtHourLabel == null) {
        break missingId;
      }

      id = R.id.txt_hour_value;
      TextView txtHourValue = ViewBindings.findChildViewById(rootView, id);
      if (txtHourValue == null) {
        break missingId;
      }

      id = R.id.txt_minute_label;
      TextView txtMinuteLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtMinuteLabel == null) {
        break missingId;
      }

      id = R.id.txt_minute_value;
      TextView txtMinuteValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMinuteValue == null) {
        break missingId;
      }

      id = R.id.txt_second_label;
      TextView txtSecondLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondLabel == null) {
        break missingId;
      }

      id = R.id.txt_second_value;
      TextView txtSecondValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondValue == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new QuestionTimerLayoutBinding((ConstraintLayout) rootView, txtColonOne, txtColonTwo,
          txtHourLabel, txtHourValue, txtMinuteLabel, txtMinuteValue, txtSecondLabel,
          txtSecondValue);
    }
    // Builds the exception text from the resource name of the ID that failed; for example, a
    // missing hour value view gives a name ending in id/txt_hour_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
