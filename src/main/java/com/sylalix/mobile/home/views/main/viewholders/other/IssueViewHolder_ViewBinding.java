/*
 * Connects IssueViewHolder's annotated fields to the views of its item layout and releases them
 * again. The constructor looks up each view by id with a type check and assigns it to the holder.
 * unbind clears the same fields and may run only once per binding.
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

public class IssueViewHolder_ViewBinding implements Unbinder {
  private IssueViewHolder target;

  /**
   * Each lookup raises an error naming the field, taken from its description string, when the id
   * is missing from source or the view has another type. The holder therefore never receives a
   * null or wrongly typed view. The two ticket fields are read from the questions_count and
   * questions_text ids.
   */
  @UiThread
  public IssueViewHolder_ViewBinding(IssueViewHolder target, View source) {
    this.target = target;

    target.testSeriesLogoView = Utils.findRequiredViewAsType(source, R.id.test_series_logo, "field 'testSeriesLogoView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitleTextView'", TextView.class);
    target.ticketsCountView = Utils.findRequiredViewAsType(source, R.id.questions_count, "field 'ticketsCountView'", TextView.class);
    target.ticketsTextView = Utils.findRequiredViewAsType(source, R.id.questions_text, "field 'ticketsTextView'", TextView.class);
    target.issuesCountView = Utils.findRequiredViewAsType(source, R.id.issues_count, "field 'issuesCountView'", TextView.class);
    target.issuesTextView = Utils.findRequiredViewAsType(source, R.id.issues_text, "field 'issuesTextView'", TextView.class);
    target.responsesCountView = Utils.findRequiredViewAsType(source, R.id.responses_count, "field 'responsesCountView'", TextView.class);
    target.responsesTextView = Utils.findRequiredViewAsType(source, R.id.responses_text, "field 'responsesTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the layout's views.
    target.testSeriesLogoView = null;
    target.titleTextView = null;
    target.subTitleTextView = null;
    target.ticketsCountView = null;
    target.ticketsTextView = null;
    target.issuesCountView = null;
    target.issuesTextView = null;
    target.responsesCountView = null;
    target.responsesTextView = null;
  }
}
