/*
 * Binds the two views that NearByExpertsFragment adds on top of the parent fragment's bindings,
 * and clears them on unbind. The constructor fills the fields after the superclass binds its own
 * views. unbind clears this class's fields before the superclass clears the rest.
 */
package com.sylalix.mobile.timeline.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment_ViewBinding;

public class NearByExpertsFragment_ViewBinding extends DefaultRecyclerViewFragment_ViewBinding {
    private NearByExpertsFragment target;

    /**
     * findRequiredViewAsType fails when either id is missing from the inflated layout or has the
     * wrong view type. The quoted field names are used in that error message.
     */
    @UiThread
    public NearByExpertsFragment_ViewBinding(NearByExpertsFragment target, View source) {
        super(target, source);
        this.target = target;

        this.target.enableExpertsLayout = Utils.findRequiredViewAsType(source, R.id.enable_experts_layout,
                "field 'enableExpertsLayout'", LinearLayout.class);
        this.target.enableButtonView = Utils.findRequiredViewAsType(source, R.id.enable_button,"field 'enableButtonView'", RelativeLayout.class);
    }

    /**
     * A second call finds target already null and throws, so the bindings are cleared exactly
     * once.
     */
    @Override
    public void unbind() {
        NearByExpertsFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.enableExpertsLayout = null;
        target.enableButtonView = null;
        super.unbind();
    }
}
