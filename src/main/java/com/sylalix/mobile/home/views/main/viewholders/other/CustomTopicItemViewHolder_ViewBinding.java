/*
 * Connects a CustomTopicItemViewHolder to its layout by looking up four required views by id and
 * storing them in the holder's fields, and unbind clears them. The holder's constructor reads
 * imageOpacityColor's drawable, so this binding must finish first. Unbind works only once.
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

public class CustomTopicItemViewHolder_ViewBinding implements Unbinder {
    private CustomTopicItemViewHolder target;

    @UiThread
    public CustomTopicItemViewHolder_ViewBinding(CustomTopicItemViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.tvFilterName, "field 'title'", TextView.class);
        target.caption = Utils.findRequiredViewAsType(source, R.id.tvCaption, "field 'caption'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
        target.imageOpacityColor = Utils.findRequiredViewAsType(source, R.id.ivFilter1, "field 'imageOpacityColor'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomTopicItemViewHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.caption = null;
        target.imageView = null;
        target.imageOpacityColor = null;
    }
}
