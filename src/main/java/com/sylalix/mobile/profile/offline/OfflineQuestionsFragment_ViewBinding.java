/*
 * Assigns OfflineQuestionsFragment's five @BindView fields from the inflated fragment layout and
 * clears them in unbind. It has only a two-argument constructor, because a fragment must supply
 * the root view it inflated, and it sets no click bindings.
 */
package com.sylalix.mobile.profile.offline;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class OfflineQuestionsFragment_ViewBinding implements Unbinder {
  private OfflineQuestionsFragment target;

  @UiThread
  public OfflineQuestionsFragment_ViewBinding(OfflineQuestionsFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, so a mismatched
    // layout fails inside onCreateView.
    target.noPostsData = Utils.findRequiredViewAsType(source, R.id.tv_no_postData, "field 'noPostsData'", TextView.class);
    target.customprogress = Utils.findRequiredViewAsType(source, R.id.child_progressbar, "field 'customprogress'", ProgressBar.class);
    target.scrolltotop = Utils.findRequiredViewAsType(source, R.id.scrolltotop, "field 'scrolltotop'", Button.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerview'", RecyclerView.class);
    target.newsNotFoundLayout = Utils.findRequiredViewAsType(source, R.id.news_not_found, "field 'newsNotFoundLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineQuestionsFragment target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views, so that view tree can
    // be released while the fragment survives.
    target.noPostsData = null;
    target.customprogress = null;
    target.scrolltotop = null;
    target.mRecyclerview = null;
    target.newsNotFoundLayout = null;
  }
}
