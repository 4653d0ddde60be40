/*
 * Connects SpaceSearchResultsActivity to its views: after the base binding handles the inherited
 * views, it assigns the title TextView and routes taps on back_button to backButtonClick. unbind
 * reverses this and can succeed only once.
 */
package com.sylalix.mobile.space.search.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.other.SimpleTabActivity_ViewBinding;

public class SpaceSearchResultsActivity_ViewBinding extends SimpleTabActivity_ViewBinding {
    private SpaceSearchResultsActivity target;

    private View backButtonView;

    @UiThread
    public SpaceSearchResultsActivity_ViewBinding(SpaceSearchResultsActivity target) {
        // Using the window's decor view as the source lets the lookups cover the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpaceSearchResultsActivity_ViewBinding(final SpaceSearchResultsActivity target, View source) {
        super(target, source);
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back_button, "method 'backButtonClick'");
        this.backButtonView = view;
        // DebouncingOnClickListener ignores repeat clicks until the main thread has handled the
        // first one, so rapid taps give one backButtonClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.backButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        SpaceSearchResultsActivity target = this.target;
        // target is set to null first, so a second unbind finds it null and throws; removing the
        // listener drops the anonymous class's reference to the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.title = null;
        this.backButtonView.setOnClickListener(null);
        this.backButtonView = null;
        super.unbind();
    }
}
