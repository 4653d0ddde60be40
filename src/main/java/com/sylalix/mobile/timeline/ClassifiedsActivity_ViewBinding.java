/*
 * ButterKnife view binder for ClassifiedsActivity. The constructor lets the superclass bind its
 * inherited fields, then looks up each @BindView field of the activity by id in the source view,
 * which by default is the window's decor view. findRequiredViewAsType throws when a view is
 * missing or of the wrong type, using the field description in its message. unbind clears the same
 * fields and refuses a second call.
 */
package com.sylalix.mobile.timeline;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.home.common.activities.DefaultRecyclerViewActivity_ViewBinding;

public class ClassifiedsActivity_ViewBinding extends DefaultRecyclerViewActivity_ViewBinding {
	private ClassifiedsActivity target;

	@UiThread
	public ClassifiedsActivity_ViewBinding(ClassifiedsActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public void unbind() {
		ClassifiedsActivity target = this.target;
		if (target == null) {
			// The first unbind sets target to null, so a second call fails here.
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		target.banner = null;
		target.toolbar = null;
		target.backButton = null;
		target.expandedTextView = null;
		target.collapsingToolbarLayout = null;
		target.appBarLayout = null;
		target.bgGradient = null;
		// This class's fields are cleared before the superclass clears its own.
		super.unbind();
	}

	@UiThread
	public ClassifiedsActivity_ViewBinding(ClassifiedsActivity target, View source) {
		// The superclass binds the inherited fields before these lookups run.
		super(target, source);
		this.target = target;
		target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'",
				ImageView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
				Toolbar.class);
		target.backButton = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backButton'",
				ImageButton.class);
		target.expandedTextView = Utils.findRequiredViewAsType(source, R.id.expanded_textview,
				"field 'expandedTextView'", TextView.class);
		target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source,
				R.id.collapse_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
		target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'",
				AppBarLayout.class);
		// bgGradient is declared as a plain View, so no type check is needed.
		target.bgGradient = Utils.findRequiredView(source, R.id.bg_gradient, "field 'bgGradient'");
	}
}
