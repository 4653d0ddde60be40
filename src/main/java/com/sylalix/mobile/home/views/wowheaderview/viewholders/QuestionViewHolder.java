/*
 * Shows a question card whose text begins with a colored, bold "Question :" label.
 * displayTitleView decides which of two text views is visible. For recent items it is questionTV
 * from the base card; otherwise it is the larger title view. bindItem writes the same styled text
 * to both views.
 */
package com.sylalix.mobile.home.views.wowheaderview.viewholders;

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

public class QuestionViewHolder extends WowBasicCardViewHolder {

    private static final String TAG = "QuestionViewHolder";
    @BindView(R.id.title)
    public TextView questionJobEventTitle;

    /**
     * The base constructor takes screenName before listener and screenLocation, an order different
     * from this constructor's parameters.
     */
    public QuestionViewHolder(View itemView,
                              Activity activity,
                              String page,
                              OnNewsItemClickListener listener,
                              String screenLocation, String screenName) {
        super(itemView, activity, page, screenName, listener, screenLocation);
        ButterKnife.bind(this, itemView);
        rootLayoutView.setBackgroundColor(activity.getResources().getColor(R.color.wow_card_bg));
    }

    /**
     * A null or empty title still produces the label, as "Question :  ". The span end of 10 is the
     * length of "Question :", so changing the label text means changing both setSpan calls. The
     * same SpannableString goes to both views, and only the visible one shows it.
     */
    private void bindItem(String title) {
        String questionText = String.format("Question : %s ", TextUtils.isEmpty(title) ? "" : title);
        // Create a SpannableString from the question text
        SpannableString spannableString = new SpannableString(questionText);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.question_job_event_caption));
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // Color and bold the "Question :" prefix
        spannableString.setSpan(foregroundColorSpan, 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(styleSpan, 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        questionJobEventTitle.setText(spannableString);
        questionTV.setText(spannableString);
    }

    @Override
    public void displayTitleView(String title, boolean isRecent) {
        if (TextUtils.isEmpty(title)) {
            // Hide views
            questionJobEventTitle.setVisibility(View.GONE);
            questionTV.setVisibility(View.GONE);
        } else {
            // isRecent picks which view is shown; the hidden view still receives the text from
            // bindItem.
            if (isRecent) {
                // Show question view and hide heading title view
                questionTV.setVisibility(View.VISIBLE);
                questionTV.setTextColor(activity.getResources().getColor(R.color.white));
                questionJobEventTitle.setVisibility(View.GONE);
                bindItem(title);
            } else {
                // Hide question view and show heading title view
                questionTV.setVisibility(View.GONE);
                questionJobEventTitle.setVisibility(View.VISIBLE);
                questionJobEventTitle.setTextColor(activity.getResources().getColor(R.color.white));
                // setTextSize with a bare number uses scaled pixels, so this is 25sp.
                questionJobEventTitle.setTextSize(25);
                bindItem(title);
            }
        }
    }
}
