/*
 * Binds the views of the item_issues_news_map layout to typed public fields so callers can reach
 * them without repeated lookups. The one-argument inflate delegates to the three-argument one,
 * which creates the layout and passes its root to bind. bind resolves each child by id, stops at
 * the first one absent, and otherwise hands all of them to the private constructor. An instance
 * holds only these final references, and the root itself also fills rlListGenres.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class ItemIssuesNewsMapBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is the same object as rlListGenres because bind
   * assigns rootView to both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox filterRadio;

  @NonNull
  public final NewCircularImageView imgIssue;

  @NonNull
  public final CustomFontTextView labelTxt;

  @NonNull
  public final LinearLayout relativeCheck;

  @NonNull
  public final RelativeLayout rlListGenres;

  @NonNull
  public final CustomFontTextView txtIssue;

  private ItemIssuesNewsMapBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox filterRadio,
      @NonNull NewCircularImageView imgIssue, @NonNull CustomFontTextView labelTxt,
      @NonNull LinearLayout relativeCheck, @NonNull RelativeLayout rlListGenres,
      @NonNull CustomFontTextView txtIssue) {
    this.rootView = rootView;
    this.filterRadio = filterRadio;
    this.imgIssue = imgIssue;
    this.labelTxt = labelTxt;
    this.relativeCheck = relativeCheck;
    this.rlListGenres = rlListGenres;
    this.txtIssue = txtIssue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIssuesNewsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIssuesNewsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false keeps the
    // view detached so that attaching is decided below.
    View root = inflater.inflate(R.layout.item_issues_news_map, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here, so callers
      // that attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIssuesNewsMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so after a break the variable still names the
    // view that was missing and the error below reports exactly that one.
    missingId: {
      id = R.id.filterRadio;
      CheckBox filterRadio = rootView.findViewById(id);
      if (filterRadio == null) {
        break missingId;
      }

      id = R.id.imgIssue;
      NewCircularImageView imgIssue = rootView.findViewById(id);
      if (imgIssue == null) {
        break missingId;
      }

      id = R.id.label_txt;
      CustomFontTextView labelTxt = rootView.findViewById(id);
      if (labelTxt == null) {
        break missingId;
      }

      id = R.id.relativeCheck;
      LinearLayout relativeCheck = rootView.findViewById(id);
      if (relativeCheck == null) {
        break missingId;
      }

      // The root itself fills this field, so the cast throws ClassCastException unless rootView is
      // a RelativeLayout.
      RelativeLayout rlListGenres = (RelativeLayout) rootView;

      id = R.id.txtIssue;
      CustomFontTextView txtIssue = rootView.findViewById(id);
      if (txtIssue == null) {
        break missingId;
      }

      return new ItemIssuesNewsMapBinding((RelativeLayout) rootView, filterRadio, imgIssue,
          labelTxt, relativeCheck, rlListGenres, txtIssue);
    }
    // For example, if txtIssue is absent, id holds R.id.txtIssue and the message ends with the
    // name resolved from it in package:type/entry form, whose last part is id/txtIssue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
