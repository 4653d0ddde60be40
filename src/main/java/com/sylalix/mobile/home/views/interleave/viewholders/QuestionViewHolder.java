/*
 * Card holder for question posts that shows the title as "Question : <text> " with the leading
 * caption bold and coloured. displayTitleView sets the bold title font and size, and then bindItem
 * replaces the plain text with the styled version. bindItem writes to the inherited viewHolder
 * field's title, not to the holder passed to displayTitleView.
 */
package com.sylalix.mobile.home.views.interleave.viewholders;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import butterknife.ButterKnife;

import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.Util;

import java.util.List;

public class QuestionViewHolder extends BasicCardViewHolder {

    private static final String TAG = QuestionViewHolder.class.getSimpleName();

    public QuestionViewHolder(View itemView, Activity activity, String cardType, OnNewsItemClickListener clickListener, String languageId, int position, String sourceName) {
        super(itemView, activity, cardType, sourceName, clickListener, languageId, position);
        ButterKnife.bind(this, itemView);
    }


    private void bindItem(final String description) {
        final String str = String.format("Question : %s ", TextUtils.isEmpty(description) ? "" : description);
        SpannableString ss1 = new SpannableString(str);
        // The range 0 to 10 covers exactly "Question :", which is eight letters, a space and a
        // colon. The formatted string always has at least 12 characters, so the range stays valid
        // even with an empty description.
        ss1.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.question_job_event_caption)), 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(new StyleSpan(Typeface.BOLD), 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.title.setText(ss1);
    }

    @Override
    public void displayTitleView(BasicCardViewHolder viewHolder, String title, List<String> labels) {
        if (!TextUtils.isEmpty(title)) {
            Util.resolveLanguageId(String.valueOf(postObj.getLanguageId()), String.valueOf(postObj.getActualLanguageId()));
            AppContext.getInstance().setBoldTitleFont(viewHolder.title, AppContext.getInstance().getAppLanguageId());
            // setTextSize with a bare float is in scaled pixels.
            viewHolder.title.setTextSize(25.0f);
            // This plain text is immediately replaced by the styled text from bindItem.
            viewHolder.title.setText(title);
            bindItem(title);
        }

    }
}
