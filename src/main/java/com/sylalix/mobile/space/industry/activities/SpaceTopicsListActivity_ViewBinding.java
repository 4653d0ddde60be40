/*
 * Connects the title text, back button and question image in the topics list layout to
 * SpaceTopicsListActivity, after the parent binding has bound its own views. unbind() clears these
 * fields, then hands off to the parent. Calling it a second time throws.
 */
package com.sylalix.mobile.space.industry.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.home.common.activities.DefaultRecyclerViewActivity_ViewBinding;

public class SpaceTopicsListActivity_ViewBinding extends DefaultRecyclerViewActivity_ViewBinding {
  private SpaceTopicsListActivity target;

  @UiThread
  public SpaceTopicsListActivity_ViewBinding(SpaceTopicsListActivity target) {
    // Uses the window's decor view, so the ids are looked up across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpaceTopicsListActivity_ViewBinding(SpaceTopicsListActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id, or a view of another type, causes an exception that names the quoted field.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    target.ieQuestionImageView = Utils.findRequiredViewAsType(source, R.id.ie_question_image, "field 'ieQuestionImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpaceTopicsListActivity target = this.target;
    // A cleared target means unbind() has already run, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.backBtn = null;
    target.ieQuestionImageView = null;

    super.unbind();
  }
}
