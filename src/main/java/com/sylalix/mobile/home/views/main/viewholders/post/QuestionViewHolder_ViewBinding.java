/*
 * Copies three question views from the item view into a QuestionViewHolder after the base binding
 * has set its own fields, and clears them again on unbind. A view that is missing or of the wrong
 * type makes the ButterKnife lookup throw, so it fails at construction time rather than later. A
 * second unbind throws because the target is nulled on the first call.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class QuestionViewHolder_ViewBinding extends BasicCardViewHolder_ViewBinding {
  private QuestionViewHolder target;

  @UiThread
  public QuestionViewHolder_ViewBinding(QuestionViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.questionTypeImageView = Utils.findRequiredViewAsType(source, R.id.question_type_image, "field 'questionTypeImageView'", AppCompatImageView.class);
    target.questionTypeTitleView = Utils.findRequiredViewAsType(source, R.id.question_type_title, "field 'questionTypeTitleView'", TextView.class);
    target.writeYourAnswerButtonView = Utils.findRequiredViewAsType(source, R.id.write_your_answer, "field 'writeYourAnswerButtonView'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so any later call hits the check above; the parent
    // binding is cleared last.
    this.target = null;

    target.questionTypeImageView = null;
    target.questionTypeTitleView = null;
    target.writeYourAnswerButtonView = null;

    super.unbind();
  }
}
