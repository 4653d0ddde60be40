/*
 * Extends the shared post binding with a headline card: a colored dot and label, a title, the
 * publish time and day, and an optional read-more tap. The constructor binds views with
 * ButterKnife and stores the origin in the inherited pageName, which the tap handler later passes
 * to Navigator. bind runs the superclass bind first, then fills the headline views from the
 * HeadlineItem. When the item is null, bind stops after the superclass step.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.HeadlineItem;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.Map;

public class HeadlineItemViewHolder extends PostViewHolder {

    @BindView(R.id.headline) TextView headlineView;
    @BindView(R.id.title) TextView titleView;
    @BindView(R.id.view_dot) View viewDot;
    @BindView(R.id.read_more) TextView readMoreView;
    @BindView(R.id.day) TextView dayView;
    @BindView(R.id.card) LinearLayout cardLayout;
    @BindView(R.id.time) TextView timeView;
    private Activity activity;
    public OnNewsItemClickListener newsItemClickListener;
    public final String screenLocation;

    public HeadlineItemViewHolder(View itemView, Activity activity, OnNewsItemClickListener newsItemClickListener, String origin, String screenLocation) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        this.pageName = origin;
        this.activity = activity;
        this.newsItemClickListener = newsItemClickListener;
        this.screenLocation = screenLocation;
    }

    public void bind(Activity activity, CommunityPost listItem, HeadlineItem dailyTranslateItem, int colorPosition, Map<String, String> colorMap) {
        super.bind(activity,listItem,colorPosition,colorMap);
        if (dailyTranslateItem == null)
            return;
        int viewDotDrawable;
        int headlineTextColor;
        // Type id 1 picks red, 2 picks blue, and any other value, null included, picks green; the
        // same choice colors both the dot and the label.
        if ("1".equals(dailyTranslateItem.getTypeId())) {
            viewDotDrawable = R.drawable.red_dot;
            headlineTextColor = R.color.red_color;
        } else if ("2".equals(dailyTranslateItem.getTypeId())) {
            viewDotDrawable = R.drawable.blue_dot;
            headlineTextColor = R.color.blue_color;
        } else {
            viewDotDrawable = R.drawable.green_dot;
            headlineTextColor = R.color.green_color;
        }
        viewDot.setBackgroundResource(viewDotDrawable);
        if (!TextUtils.isEmpty(dailyTranslateItem.getLabel())) {
            headlineView.setText(dailyTranslateItem.getLabel());
            headlineView.setTextColor(ContextCompat.getColor(activity,headlineTextColor));
            headlineView.setVisibility(View.VISIBLE);
        } else {
            headlineView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dailyTranslateItem.getTitle())) {
            // An empty title clears the previous text.
            titleView.setText(dailyTranslateItem.getTitle());
        } else {
            titleView.setText("");
        }
        // The time text joins hours and minutes with the AM or PM marker from the same published
        // date, separated by a space.
        String time = Utils.getHoursAndMin(dailyTranslateItem.getPublishedDate());
        String timeMeridiem = Utils.getTimeAM_PM(dailyTranslateItem.getPublishedDate());
        String timeMessage = time + " " + timeMeridiem;
        timeView.setText(timeMessage);
        // An empty day string hides the day view instead of leaving old text showing.
        String day = Util.toDayMonthFormat(dailyTranslateItem.getPublishedDate());
        if (!TextUtils.isEmpty(day)) {
            dayView.setText(day);
            dayView.setVisibility(View.VISIBLE);
        } else {
            dayView.setVisibility(View.GONE);
        }

        // The card is tappable and shows read more only when the item names an activity to open.
        if (!TextUtils.isEmpty(dailyTranslateItem.getActivityName())) {
            readMoreView.setVisibility(View.VISIBLE);
            cardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // activity here is the bind parameter, not the field. Navigator gets the
                    // item's routing fields, with the page name in two argument slots.
                    new Navigator(activity, dailyTranslateItem.getActivityName(), dailyTranslateItem.getTitle(),
                            dailyTranslateItem.getActivityParams(), dailyTranslateItem.getWebUrl(), dailyTranslateItem.getActivityAPIUrl(),
                            dailyTranslateItem.getActivityAPIParams(),pageName,null, null, null, null,pageName).navigate();
                }
            });
        } else {
            readMoreView.setVisibility(View.GONE);
            // The listener from an earlier bind of this holder stays attached; only the clickable
            // flag is cleared.
            cardLayout.setClickable(false);
        }

    }
}
