/*
 * Connects a CommunityQuestionPostViewHolder to the views of its layout. The constructor looks up
 * each required view by id, stores it in the holder's fields and wires two click handlers, and
 * unbind later undoes all of it. The start-discussion text and the redirect card forward debounced
 * clicks to the holder's postQuestionBtnClicked and redirectionViewClick methods. The two clicked
 * views are also kept in fields of this object, so unbind can still detach their listeners after
 * it has nulled the holder's fields. The constructor runs on the UI thread before the holder is
 * used, and unbind may be called only once.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.sylalix.mobile.R;

public class CommunityQuestionPostViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound. Unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private CommunityQuestionPostViewHolder target;

    /**
     * Kept apart from target.startDiscussion so unbind can still remove this view's listener after
     * it has cleared the holder field.
     */
    private View startDiscussionView;
    private View redirectButtonClickView;

    @UiThread
    public CommunityQuestionPostViewHolder_ViewBinding(final CommunityQuestionPostViewHolder target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted description if the id is missing or the view
        // has another type, so the layout must contain all six ids used here.
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
        target.mainLayoutOne = Utils.findRequiredViewAsType(source, R.id.main_layout_one, "field 'mainLayoutOne'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.start_discussion, "field 'startDiscussion' and method 'postQuestionBtnClicked'");
        target.startDiscussion = Utils.castView(view, R.id.start_discussion, "field 'startDiscussion'", TextView.class);
        startDiscussionView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
        // double tap calls postQuestionBtnClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.postQuestionBtnClicked();
            }
        });

        target.exploreScrollViewLayout = Utils.findRequiredViewAsType(source, R.id.explore_scrolling_layout, "field 'exploreScrollViewLayout'", RecyclerView.class);
        target.exploreLayout = Utils.findRequiredViewAsType(source, R.id.explore_layout, "field 'exploreLayout'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.redirect_button_view, "field 'redirectButtonView' and method 'redirectionViewClick'");
        target.redirectButtonView = Utils.castView(view, R.id.redirect_button_view, "field 'redirectButtonView'", MaterialCardView.class);
        redirectButtonClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.redirectionViewClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityQuestionPostViewHolder target = this.target;
        // A second call throws here, before it would reach the listener views that the first call
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainLayout = null;
        target.mainLayoutOne = null;
        target.startDiscussion = null;
        target.exploreScrollViewLayout = null;
        target.exploreLayout = null;
        target.redirectButtonView = null;

        // Detaching the listener drops its reference to the holder, which the anonymous class
        // captured through the final target parameter.
        startDiscussionView.setOnClickListener(null);
        startDiscussionView = null;

        redirectButtonClickView.setOnClickListener(null);
        redirectButtonClickView = null;
    }
}
