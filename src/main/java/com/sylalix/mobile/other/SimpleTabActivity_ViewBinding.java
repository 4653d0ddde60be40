/*
 * Binds SimpleTabActivity's title and back button views by id on top of the base tab activity
 * bindings. unbind clears them again before delegating to the base.
 */
package com.sylalix.mobile.other;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.home.common.activities.DefaultTabActivity_ViewBinding;

public class SimpleTabActivity_ViewBinding extends DefaultTabActivity_ViewBinding {
  private SimpleTabActivity target;

  @UiThread
  public SimpleTabActivity_ViewBinding(SimpleTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleTabActivity_ViewBinding(SimpleTabActivity target, View source) {
    super(target, source);

    this.target = target;

    target.titleView = Utils.findOptionalViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    // This is a required lookup: unlike the optional title, a layout without back_button makes
    // binding throw.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    SimpleTabActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.backButton = null;

    super.unbind();
  }
}
