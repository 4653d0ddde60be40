/*
 * Connects eleven views under the fragment's root view to CommunityPeopleGroupFragment fields with
 * ButterKnife lookups, and nulls them again in unbind. The only constructor takes the source view
 * explicitly, so the caller must supply the inflated fragment layout. No click listeners are
 * installed here, so unbind only has to clear fields.
 */
package com.sylalix.mobile.community.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class CommunityPeopleGroupFragment_ViewBinding implements Unbinder {
    private CommunityPeopleGroupFragment target;

    @UiThread
    public CommunityPeopleGroupFragment_ViewBinding(CommunityPeopleGroupFragment target, View source) {
        this.target = target;

        target.customprogress = Utils.findRequiredViewAsType(source, R.id.child_progressbar, "field 'customprogress'", ProgressBar.class);
        target.noPostsData = Utils.findRequiredViewAsType(source, R.id.tv_no_postData, "field 'noPostsData'", TextView.class);
        target.scrolltotop = Utils.findRequiredViewAsType(source, R.id.scrolltotop, "field 'scrolltotop'", Button.class);
        // This field is a plain View, so the lookup does no cast.
        target.bottomProgressBar = Utils.findRequiredView(source, R.id.progressBarBottom, "field 'bottomProgressBar'");
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerview'", RecyclerView.class);
        target.offlinelayout = Utils.findRequiredViewAsType(source, R.id.home_pocket_offline, "field 'offlinelayout'", LinearLayout.class);
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
        target.newsNotFoundLayout = Utils.findRequiredViewAsType(source, R.id.news_not_found, "field 'newsNotFoundLayout'", LinearLayout.class);
        target.locationname = Utils.findRequiredViewAsType(source, R.id.searchtxt, "field 'locationname'", EditText.class);
        target.btnKeyword = Utils.findRequiredViewAsType(source, R.id.btnKeywordSend, "field 'btnKeyword'", ImageView.class);
        target.searchLatout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'searchLatout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityPeopleGroupFragment target = this.target;
        // A second unbind throws. Afterwards every bound field on the fragment is null, so
        // fragment code may touch these views only while the binding is live.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the released view hierarchy be collected while the
        // fragment instance itself lives on.
        target.customprogress = null;
        target.noPostsData = null;
        target.scrolltotop = null;
        target.bottomProgressBar = null;
        target.mRecyclerview = null;
        target.offlinelayout = null;
        target.swipe_refresh_layout = null;
        target.newsNotFoundLayout = null;
        target.locationname = null;
        target.btnKeyword = null;
        target.searchLatout = null;
    }
}
