/*
 * Fills the four view fields of PvLocationSearchActivity by resource id from a given root view,
 * and clears them again in unbind.
 */
package com.sylalix.mobile.location;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class PvLocationSearchActivity_ViewBinding implements Unbinder {
  private PvLocationSearchActivity target;

  @UiThread
  public PvLocationSearchActivity_ViewBinding(PvLocationSearchActivity target) {
    // With only the activity given, views are looked up in its window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PvLocationSearchActivity_ViewBinding(PvLocationSearchActivity target, View source) {
    this.target = target;

    // Throws when the id is absent or the view has another type, naming the quoted field in the
    // message.
    target.btnBackSearch = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'btnBackSearch'", ImageButton.class);
    target.customProgress = Utils.findRequiredViewAsType(source, R.id.child_progressbar, "field 'customProgress'", ProgressBar.class);
    target.searchLocationNameView = Utils.findRequiredViewAsType(source, R.id.locationName, "field 'searchLocationNameView'", EditText.class);
    target.locationList = Utils.findRequiredViewAsType(source, R.id.locations_list, "field 'locationList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PvLocationSearchActivity target = this.target;
    // A second unbind throws, because target is cleared below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBackSearch = null;
    target.customProgress = null;
    target.searchLocationNameView = null;
    target.locationList = null;
  }
}
