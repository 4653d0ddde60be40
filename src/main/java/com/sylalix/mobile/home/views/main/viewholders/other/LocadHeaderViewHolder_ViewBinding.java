/*
 * Assigns the three link views of the header holder by id, and unbind sets them back to null.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class LocadHeaderViewHolder_ViewBinding implements Unbinder {
    private LocadHeaderViewHolder target;

    @UiThread
    public LocadHeaderViewHolder_ViewBinding(LocadHeaderViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not a TextView, and the quoted
        // field name appears in that message.
        target.reporterDashBoardView = Utils.findRequiredViewAsType(source, R.id.reporter_dashboard, "field 'reporterDashBoardView'", TextView.class);
        target.myPostsTextView = Utils.findRequiredViewAsType(source, R.id.my_posts, "field 'myPostsTextView'", TextView.class);
        target.helpTextView = Utils.findRequiredViewAsType(source, R.id.help, "field 'helpTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocadHeaderViewHolder target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reporterDashBoardView = null;
        target.myPostsTextView = null;
        target.helpTextView = null;
    }
}
