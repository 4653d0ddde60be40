/*
 * Wires QuestionViewHolder's title field to the view with id title, on top of the base card's
 * bindings, and clears it again on unbind.
 */
package com.sylalix.mobile.home.views.wowheaderview.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class QuestionViewHolder_ViewBinding extends WowBasicCardViewHolder_ViewBinding {
    private QuestionViewHolder target;

    @UiThread
    public QuestionViewHolder_ViewBinding(QuestionViewHolder target, View source) {
        super(target, source);
        this.target = target;

        target.questionJobEventTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'questionJobEventTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        QuestionViewHolder target = this.target;
        // A second unbind throws. The target reference is dropped before the field is cleared and
        // the base bindings are released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questionJobEventTitle = null;

        super.unbind();
    }
}
