/*
 * Shows an event post's title, prefixed by "Event: " in a caption colour and bold, in one of two
 * text views. displayTitleView chooses which view is visible and calls bindItem, which writes the
 * same styled text into both views. An empty title hides both views.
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

public class EventViewHolder extends WowBasicCardViewHolder {
    private static final String TAG = EventViewHolder.class.getSimpleName();


    @BindView(R.id.title)
    public TextView questionJobEventTitle;


    /**
     * The card background is set once here, not on each bind.
     */
    public EventViewHolder(View inflate, Activity activity, String categoryId, OnNewsItemClickListener listener, String feedIds, String trackingId) {
        super(inflate, activity, categoryId,trackingId, listener, feedIds);
        ButterKnife.bind(this,inflate);
        rootLayoutView.setBackgroundColor(activity.getResources().getColor(R.color.wow_card_bg));
    }

    /**
     * Example: the title "Launch" gives "Event: Launch ", with the styled span over indices 0 to
     * 7, which covers "Event: ". Both views get the text, and the visibility set by the caller
     * decides which one is seen.
     */
    private void bindItem(String title) {
        String caption;
        caption = "Event";
        String captionTitle = String.format("%s: %s ", caption, TextUtils.isEmpty(title) ? "" : title);
        SpannableString ss1 = new SpannableString(captionTitle);
        // style the caption together with its ": " separator
        ss1.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.question_job_event_caption)), 0, caption.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(new StyleSpan(Typeface.BOLD), 0, caption.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        questionJobEventTitle.setText(ss1);
        questionTV.setText(ss1);
    }

    /**
     * An empty title hides both views and skips bindItem. Otherwise, showInQuestionTextView set to
     * true puts white text in questionTV, while false uses the title view with white text at size
     * 25 in sp.
     */
    @Override
    public void displayTitleView(String title, boolean showInQuestionTextView) {
        if(TextUtils.isEmpty(title)) {
            questionJobEventTitle.setVisibility(View.GONE);
            questionTV.setVisibility(View.GONE);
            return;
        }

        if(showInQuestionTextView){
            questionTV.setVisibility(View.VISIBLE);
            questionTV.setTextColor(activity.getResources().getColor(R.color.white));
            questionJobEventTitle.setVisibility(View.GONE);
            bindItem(title);
        }else {
            questionTV.setVisibility(View.GONE);
            questionJobEventTitle.setVisibility(View.VISIBLE);
            questionJobEventTitle.setTextColor(activity.getResources().getColor(R.color.white));
            questionJobEventTitle.setTextSize(25);
            bindItem(title);
        }
    }
}
