/*
 * Fills the four view fields of a NearByProductsViewHolder from its item view by resource id, and
 * clears them again on unbind.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class NearByProductsViewHolder_ViewBinding implements Unbinder {
    private NearByProductsViewHolder target;

    @UiThread
    public NearByProductsViewHolder_ViewBinding(NearByProductsViewHolder target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of the wrong type fails at bind time.
        target.topMediaSourcesRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'topMediaSourcesRecyclerView'", RecyclerView.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
        target.topicTitleView = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'topicTitleView'", TextView.class);
        target.seeAllTextView = Utils.findRequiredViewAsType(source, R.id.section_show_all_button, "field 'seeAllTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NearByProductsViewHolder target = this.target;
        // Unbinding twice throws an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the target before nulling its fields, so the binding stops referencing the
        // holder.
        this.target = null;

        target.topMediaSourcesRecyclerView = null;
        target.mainLayout = null;
        target.topicTitleView = null;
        target.seeAllTextView = null;
    }
}
