/*
 * Card holder for question posts. It shows the question either in the shared questionTV or in its
 * own larger title view, and both carry a bold, coloured "Question :" prefix.
 */
package com.sylalix.mobile.home.views.headerview.viewholders;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylalix.mobile.R;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

public class QuestionViewHolder extends BasicCardViewHolder {
    private static final String TAG = QuestionViewHolder.class.getSimpleName();
    @BindView(R.id.title)
    public TextView questionJobEventTitle;

    public QuestionViewHolder(View view, Activity activity,String cardType,
                              OnNewsItemClickListener onNewsItemClickListener,String preferredLanguageId,
                              String nextAarticleId) {
        super(view,activity,cardType,onNewsItemClickListener,preferredLanguageId,nextAarticleId);
        ButterKnife.bind(this, view);
    }

    /**
     * Prefixes the title and styles its first 10 characters, exactly "Question :", in bold with
     * the caption colour. An empty or null title still yields "Question :  ", 12 characters long,
     * so the spans never run past the text. Both views get the same text, though only one is
     * visible.
     */
    private void bindItem(String strTitle) {
        strTitle = String.format("Question : %s ", TextUtils.isEmpty(strTitle) ? "" : strTitle);
        Spannable spannable = new SpannableString(strTitle);
        spannable.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.question_job_event_caption)),
                0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD),
                0, 10,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        questionJobEventTitle.setText(spannable);
        questionTV.setText(spannable);
    }

    /**
     * An empty question hides both views. Otherwise isQuestionTile picks the view: questionTV in
     * the font for the preferred language, or the title view enlarged to 25 sp; the other view is
     * hidden.
     */
    @Override
    public void displayTitleView(String question, boolean isQuestionTile,String preferredLanguageId) {
        if(TextUtils.isEmpty(question)){
            questionJobEventTitle.setVisibility(View.GONE);
            questionTV.setVisibility(View.GONE);
            return;
        }
        if (isQuestionTile) {
            questionTV.setVisibility(View.VISIBLE);
            questionJobEventTitle.setVisibility(View.GONE);
            TypefaceUtils.adjustFontViews(new TextView[]{questionTV}, preferredLanguageId);
            bindItem(question);
        } else {
            questionTV.setVisibility(View.GONE);
            questionJobEventTitle.setVisibility(View.VISIBLE);
            questionJobEventTitle.setTextSize(25f);
            bindItem(question);
        }
    }
}
