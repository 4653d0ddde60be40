/*
 * Wires ProductsListActivity's bound fields to views in its layout and sends clicks on the help
 * image to ieQuestionRedirection. The single-argument constructor searches the activity's decor
 * view. unbind nulls the fields, then detaches the click listener, then has the parent release its
 * own bindings, so it may be called only once.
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

public class ProductsListActivity_ViewBinding extends DefaultRecyclerViewActivity_ViewBinding {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private ProductsListActivity target;

    private View ieQuestionView;

    @UiThread
    public ProductsListActivity_ViewBinding(ProductsListActivity target) {
        // The window's decor view is the root for every view lookup.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        ProductsListActivity target = this.target;
        // The second call throws, because the first call already cleared target.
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
    public ProductsListActivity_ViewBinding(ProductsListActivity target, View source) {
        // Parent binds the shared recycler-screen views before this class binds its own.
        super(target, source);

        this.target = target;

        // Fails with the field named in the message if the id is missing or has a different view
        // type.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageButton.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ie_question_image, "field 'ieQuestionImageView' and method 'ieQuestionRedirection'");
        target.ieQuestionImageView = Utils.castView(view, R.id.ie_question_image, "field 'ieQuestionImageView'", ImageView.class);
        ieQuestionView = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap opens the help tab
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.ieQuestionRedirection();
            }
        });
    }
}
