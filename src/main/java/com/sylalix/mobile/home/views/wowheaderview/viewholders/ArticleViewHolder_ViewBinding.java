/*
 * Connects ArticleViewHolder's four view fields to views in the item layout and disconnects them
 * again. The constructor first lets WowBasicCardViewHolder_ViewBinding bind the inherited views.
 * It then looks up each id with findRequiredViewAsType, which throws if a view is missing or has
 * the wrong type. unbind clears this class's fields before calling super.unbind. A second unbind
 * throws IllegalStateException because target is already null.
 */
package com.sylalix.mobile.home.views.wowheaderview.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.ImageViewTopCrop;

public class ArticleViewHolder_ViewBinding extends WowBasicCardViewHolder_ViewBinding {
    private ArticleViewHolder target;

    @UiThread
    public ArticleViewHolder_ViewBinding(ArticleViewHolder target, View source) {
        super(target, source);
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageViewTopCrop.class);
        target.videoPlayButtonView = Utils.findRequiredViewAsType(source, R.id.playButton, "field 'videoPlayButtonView'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
        target.simpleDescription = Utils.findRequiredViewAsType(source, R.id.simple_description_view, "field 'simpleDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        ArticleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.videoPlayButtonView = null;
        target.titleView = null;
        target.simpleDescription = null;

        super.unbind();
    }
}
