/*
 * Ties a TestSeriesViewHolder's four view fields to views in its item layout and releases them
 * later. The constructor fills each field from a required lookup by id and type. unbind nulls the
 * target reference and then each field, so a repeated call throws IllegalStateException.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class TestSeriesViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; null after unbind, which is what the repeat check tests.
     */
    private TestSeriesViewHolder target;

    @UiThread
    public TestSeriesViewHolder_ViewBinding(TestSeriesViewHolder target, View source) {
        this.target = target;

        // A lookup fails construction if its id is missing or the view has a different type.
        target.testSeriesLogoView = Utils.findRequiredViewAsType(source, R.id.test_series_logo, "field 'testSeriesLogoView'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
        target.subTitleTextView  = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitleTextView'", TextView.class);
        target.questionCountView = Utils.findRequiredViewAsType(source, R.id.questions_count, "field 'questionCountView'", TextView.class);
    }

    /**
     * Overriding classes must call this method.
     */
    @CallSuper
    @Override
    public void unbind() {
        TestSeriesViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.testSeriesLogoView = null;
        target.titleTextView=null;
        target.subTitleTextView = null;
        target.questionCountView = null;
    }
}
