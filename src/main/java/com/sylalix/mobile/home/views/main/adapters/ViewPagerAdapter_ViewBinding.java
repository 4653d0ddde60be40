/*
 * Butter Knife binding for ViewPagerAdapter: the constructor looks up the six views in the given
 * source view and assigns them to the adapter's fields, and unbind sets them back to null.
 * findRequiredViewAsType throws if an id is missing or the view has the wrong type, so the layout
 * must contain all six ids.
 */
package com.sylalix.mobile.home.views.main.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class ViewPagerAdapter_ViewBinding implements Unbinder {
  private ViewPagerAdapter target;

  @UiThread
  public ViewPagerAdapter_ViewBinding(ViewPagerAdapter target, View source) {
    this.target = target;

    target.countTextView = Utils.findRequiredViewAsType(source, R.id.count_text_view, "field 'countTextView'", TextView.class);
    target.genreName = Utils.findRequiredViewAsType(source, R.id.genre_name, "field 'genreName'", TextView.class);
    target.questionTV = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'questionTV'", TextView.class);
    target.imageAttacthment = Utils.findRequiredViewAsType(source, R.id.image_attachment, "field 'imageAttacthment'", LinearLayout.class);
    target.rootLayoutView = Utils.findRequiredViewAsType(source, R.id.main_card_layout, "field 'rootLayoutView'", CardView.class);
    target.shareButtonView = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'shareButtonView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewPagerAdapter target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first makes any later unbind call fail with the exception
    // above.
    this.target = null;

    target.countTextView = null;
    target.genreName = null;
    target.questionTV = null;
    target.imageAttacthment = null;
    target.rootLayoutView = null;
    target.shareButtonView = null;
  }
}
