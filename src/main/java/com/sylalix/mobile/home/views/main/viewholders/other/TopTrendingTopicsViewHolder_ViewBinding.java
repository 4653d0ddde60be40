/*
 * Connects a TopTrendingTopicsViewHolder to its layout: the constructor finds the container, topic
 * title, show-all text and list views by id in the source view and stores them on the holder, and
 * unbind() clears those fields again.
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

public class TopTrendingTopicsViewHolder_ViewBinding implements Unbinder {
    private TopTrendingTopicsViewHolder target;

    @UiThread
    public TopTrendingTopicsViewHolder_ViewBinding(TopTrendingTopicsViewHolder target, View source) {
        this.target = target;

        // All four lookups are required, so a layout that lacks any of these ids, or holds a view
        // of another type under one, makes construction fail.
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
        target.topicTitleView = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'topicTitleView'", TextView.class);
        target.seeAllTextView = Utils.findRequiredViewAsType(source, R.id.section_show_all_button, "field 'seeAllTextView'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopTrendingTopicsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeat call hits the check above and throws.
        this.target = null;

        target.mainLayout = null;
        target.topicTitleView = null;
        target.seeAllTextView = null;
        target.recyclerView = null;
    }
}
