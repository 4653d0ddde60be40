/*
 * Connects QuestionPostViewHolder to its layout. The constructor finds the required
 * start_discussion view, assigns it to startDiscussion and routes debounced clicks to
 * postQuestionBtnClicked. unbind reverses this and may run only once.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class QuestionPostViewHolder_ViewBinding implements Unbinder {
    private QuestionPostViewHolder target;

    private View startDiscussionView;

    @UiThread
    public QuestionPostViewHolder_ViewBinding(QuestionPostViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the layout lacks the id, so a missing
        // view fails here at bind time.
        view = Utils.findRequiredView(source, R.id.start_discussion, "field 'startDiscussion' and method 'postQuestionBtnClicked'");
        target.startDiscussion = Utils.castView(view, R.id.start_discussion, "field 'startDiscussion'", TextView.class);
        startDiscussionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.postQuestionBtnClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionPostViewHolder target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.startDiscussion = null;

        // Removing the listener drops its reference back to the holder.
        startDiscussionView.setOnClickListener(null);
        startDiscussionView = null;
    }
}
