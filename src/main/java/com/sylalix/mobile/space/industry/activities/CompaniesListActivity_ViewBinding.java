/*
 * Wires CompaniesListActivity's bound fields to views in its layout and routes clicks on the help
 * image to ieQuestionRedirection. The single-argument constructor searches the activity's decor
 * view. unbind reverses the work in the opposite order: it clears the fields, then detaches the
 * listener, then lets the parent release its bindings.
 */
package com.sylalix.mobile.space.industry.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.home.common.activities.DefaultRecyclerViewActivity_ViewBinding;

public class CompaniesListActivity_ViewBinding extends DefaultRecyclerViewActivity_ViewBinding {
    /**
     * Cleared on unbind; a null value marks the binding as already released.
     */
    private CompaniesListActivity target;

    private View ieQuestionView;

    @UiThread
    public CompaniesListActivity_ViewBinding(CompaniesListActivity target) {
        // Uses the whole window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        CompaniesListActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.backBtn = null;
        target.ieQuestionImageView = null;

        ieQuestionView.setOnClickListener(null);
        ieQuestionView = null;

        super.unbind();
    }

    @UiThread
    public CompaniesListActivity_ViewBinding(CompaniesListActivity target, View source) {
        // The parent binds the shared recycler-screen views first.
        super(target, source);

        this.target = target;

        // Throws if the id is missing or the view has another type, naming the field in the
        // message.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageButton.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ie_question_image, "field 'ieQuestionImageView' and method 'ieQuestionRedirection'");
        target.ieQuestionImageView = Utils.castView(view, R.id.ie_question_image, "field 'ieQuestionImageView'", ImageView.class);
        ieQuestionView = view;
        // The debouncing listener drops rapid repeat clicks, so one tap opens one help tab.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.ieQuestionRedirection();
            }
        });
    }
}
