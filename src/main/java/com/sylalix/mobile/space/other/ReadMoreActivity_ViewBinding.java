/*
 * Connects ReadMoreActivity's views to its annotated fields and the back button's click to
 * backButtonClick. unbind undoes all of this so the views can be released.
 */
package com.sylalix.mobile.space.other;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomCircularImageView;

public class ReadMoreActivity_ViewBinding implements Unbinder {
  private ReadMoreActivity target;

  private View view2131361821;

  @UiThread
  public ReadMoreActivity_ViewBinding(ReadMoreActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadMoreActivity_ViewBinding(final ReadMoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id. The view is
    // kept in view2131361821 so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.abt_back, "field 'backButtonView' and method 'backButtonClick'");
    target.backButtonView = Utils.castView(view, R.id.abt_back, "field 'backButtonView'", ImageButton.class);
    view2131361821 = view;
    // The debouncing listener ignores rapid repeated clicks before calling backButtonClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonClick();
      }
    });
    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'toolbarTitleView'", TextView.class);
    target.productImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'productImageView'", CustomCircularImageView.class);
    target.aboutProductText = Utils.findRequiredViewAsType(source, R.id.about_tv, "field 'aboutProductText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadMoreActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButtonView = null;
    target.toolbarTitleView = null;
    target.productImageView = null;
    target.aboutProductText = null;

    view2131361821.setOnClickListener(null);
    view2131361821 = null;
  }
}
