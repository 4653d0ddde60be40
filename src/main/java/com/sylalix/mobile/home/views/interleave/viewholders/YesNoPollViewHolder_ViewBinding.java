/*
 * Looks up each required view by id in the source view, casts it to its field type and assigns it
 * to the holder; unbind clears those fields and then lets the base binding clear its own.
 */
package com.sylalix.mobile.home.views.interleave.viewholders;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.shinelw.library.ColorArcProgressBar;

public class YesNoPollViewHolder_ViewBinding extends BasicCardViewHolder_ViewBinding {
  private YesNoPollViewHolder target;

  /**
   * The base binding runs first so the inherited fields are set before this holder's. A missing
   * view, or one of the wrong type, makes findRequiredViewAsType throw.
   */
  @UiThread
  public YesNoPollViewHolder_ViewBinding(YesNoPollViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.option1Button = Utils.findRequiredViewAsType(source, R.id.option_1, "field 'option1Button'", Button.class);
    target.option1Result = Utils.findRequiredViewAsType(source, R.id.option_1_result, "field 'option1Result'", TextView.class);
    target.option2Button = Utils.findRequiredViewAsType(source, R.id.option_2, "field 'option2Button'", Button.class);
    target.option2Result = Utils.findRequiredViewAsType(source, R.id.option_2_result, "field 'option2Result'", TextView.class);
    target.option1ProgressBar = Utils.findRequiredViewAsType(source, R.id.option_1_progress, "field 'option1ProgressBar'", ColorArcProgressBar.class);
    target.option2ProgressBar = Utils.findRequiredViewAsType(source, R.id.option_2_progress, "field 'option2ProgressBar'", ColorArcProgressBar.class);
    target.yes_no_container = Utils.findRequiredViewAsType(source, R.id.yes_no_container, "field 'yes_no_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YesNoPollViewHolder target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.option1Button = null;
    target.option1Result = null;
    target.option2Button = null;
    target.option2Result = null;
    target.option1ProgressBar = null;
    target.option2ProgressBar = null;
    target.yes_no_container = null;

    // The base unbind runs last, after this class has released its own fields.
    super.unbind();
  }
}
