/*
 * Generated ButterKnife binding that looks up the required play_pause ImageButton after the base
 * card bindings. unbind clears it before the base bindings are cleared.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class AudioViewHolder_ViewBinding extends BasicCardViewHolder_ViewBinding {
  private AudioViewHolder target;

  @UiThread
  public AudioViewHolder_ViewBinding(AudioViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.playButtonView = Utils.findRequiredViewAsType(source, R.id.play_pause, "field 'playButtonView'", ImageButton.class);
  }

  @Override
  public void unbind() {
    AudioViewHolder target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playButtonView = null;

    super.unbind();
  }
}
