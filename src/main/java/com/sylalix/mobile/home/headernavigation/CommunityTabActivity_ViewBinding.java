/*
 * Binds CommunityTabActivity's own views after the base tab binding has bound its views, and
 * routes floating-button clicks to onGroupFABClick(). unbind() clears this class's fields and
 * listener and then lets the base binding clear its own. Every lookup is required, so the layout
 * must contain each id with a matching view type.
 */
package com.sylalix.mobile.home.headernavigation;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sylalix.mobile.R;
import com.sylalix.mobile.other.SimpleTabActivity_ViewBinding;

public class CommunityTabActivity_ViewBinding extends SimpleTabActivity_ViewBinding {
    private CommunityTabActivity target;

    private View postFloatingClick;

    @UiThread
    public CommunityTabActivity_ViewBinding(CommunityTabActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunityTabActivity_ViewBinding(final CommunityTabActivity target, View source) {
        // The base binding runs first, so the base tab views exist before this class binds
        // anything.
        super(target, source);

        this.target = target;

        View view;
        target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageButton.class);
        target.expandedTextView = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'expandedTextView'", TextView.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        // The floating button is found as a plain View so the same view can be cast into the field
        // and also get the click listener.
        view = Utils.findRequiredView(source, R.id.post_floating, "field 'postFloatingButton' and method 'onGroupFABClick'");
        target.postFloatingButton = Utils.castView(view, R.id.post_floating, "field 'postFloatingButton'", FloatingActionButton.class);
        postFloatingClick = view;
        // The debouncing listener drops a repeated click that comes before the first one has been
        // handled, so one tap opens one post-type screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGroupFABClick();
            }
        });
        // Bound as a RelativeLayout, so the progressBarBottom id must refer to that kind of view
        // in the layout.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarBottom, "field 'progressBar'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CommunityTabActivity target = this.target;
        // A second unbind() finds target already null and throws; super.unbind() runs only after
        // this class's fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backButton = null;
        target.expandedTextView = null;
        target.collapsingToolbarLayout = null;
        target.appBarLayout = null;
        target.postFloatingButton = null;
        target.progressBar = null;

        postFloatingClick.setOnClickListener(null);
        postFloatingClick = null;

        super.unbind();
    }
}
