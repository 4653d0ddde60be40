package com.sylalix.mobile.video.stories;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment_ViewBinding;

/**
 * Binds the stories list, the gradient and the tab strip on top of the base fragment bindings. The
 * list is optional; the other two fail binding if absent.
 */
public class StoriesFragment_ViewBinding extends DefaultRecyclerViewFragment_ViewBinding {
    private StoriesFragment target;

    @UiThread
    public StoriesFragment_ViewBinding(StoriesFragment target, View source) {
        super(target, source);
        this.target = target;

        target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.gradientView = Utils.findRequiredView(source, R.id.gradient_view, "field 'gradientView'");
        target.tabRelLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabRelLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        StoriesFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRecyclerView = null;
        target.gradientView = null;
        target.tabRelLayout = null;
        super.unbind();
    }
}
