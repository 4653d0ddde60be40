/*
 * Looks up the fragment's four views by id in the inflated layout and assigns them to its fields,
 * after the base class binding has run. unbind clears those fields and then clears the base
 * bindings, so the fragment holds no stale view references.
 */
package com.sylalix.mobile.home.navigation.community;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.home.common.fragments.DefaultDiscoverRecyclerViewFragment_ViewBinding;

public class DiscoverFragment_ViewBinding extends DefaultDiscoverRecyclerViewFragment_ViewBinding {
    private DiscoverFragment target;

    @UiThread
    public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so
        // the layout must contain all four views.
        target.appBarLayoutView = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayoutView'", AppBarLayout.class);
        target.searchNews = Utils.findRequiredViewAsType(source, R.id.search_news, "field 'searchNews'", EditText.class);

        target.searchBack = Utils.findRequiredViewAsType(source,  R.id.back_button, "field 'searchBack'", ImageView.class);
        target.micIcon = Utils.findRequiredViewAsType(source,  R.id.mic_icon, "field 'micIcon'", ImageView.class);

    }

    @Override
    public void unbind() {
        DiscoverFragment target = this.target;
        // The target is cleared on the first call, so a second unbind fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appBarLayoutView = null;
        target.searchNews = null;

        target.searchBack = null;
        target.micIcon = null;

        super.unbind();
    }
}
