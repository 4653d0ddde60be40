/*
 * Binding for AudioViewHolder that adds the play_pause button to the base card binding and clears
 * it again on unbind.
 */
package com.sylalix.mobile.home.views.interleave.viewholders;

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

        // Throws if the layout has no play_pause view or if that view is not an ImageButton.
        target.playButtonView = Utils.findRequiredViewAsType(source, R.id.play_pause, "field 'playButtonView'", ImageButton.class);
    }

    @Override
    public void unbind() {
        AudioViewHolder target = this.target;
        // A second unbind call throws. The child field is cleared before the base bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playButtonView = null;

        super.unbind();
    }
}
