/*
 * ButterKnife view binding for SwipeVideoTabFragment: the constructor runs the base bindings, then
 * fills four view fields of the fragment by id and type. unbind clears those fields and then the
 * base ones, and may run only once per binding.
 */
package com.sylalix.mobile.video;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment_ViewBinding;

/**
 * Binds the video list, the action bar, its back button and the tab strip on top of the base
 * fragment bindings. Each fails binding if absent.
 */
public class SwipeVideoTabFragment_ViewBinding extends DefaultRecyclerViewFragment_ViewBinding {
    private SwipeVideoTabFragment target;

    @UiThread
    public SwipeVideoTabFragment_ViewBinding(SwipeVideoTabFragment target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in its message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.actionBarLayout = Utils.findRequiredViewAsType(source, R.id.action_bar_layout, "field 'actionBarLayout'", RelativeLayout.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        target.tabRelLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabRelLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field cleared first, so a second unbind finds
        // null and throws instead of clearing again.
        SwipeVideoTabFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRecyclerView = null;
        target.actionBarLayout = null;
        target.btnBack = null;
        target.tabRelLayout = null;
        // Base bindings are cleared last, the reverse of the constructor's order.
        super.unbind();
    }
}
