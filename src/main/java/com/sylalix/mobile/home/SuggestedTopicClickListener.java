/*
 * Toggles one topic in the suggestion dialog, using the layout's activated flag as the picked
 * state. A click on an unpicked topic adds it to the activity's list and count, and a click on a
 * picked one removes it. updateFollowStatus then flips the flag and the look.
 */
package com.sylalix.mobile.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.Topic;

class SuggestedTopicClickListener implements View.OnClickListener
{
    final HomeActivity activity;
    final LinearLayout suggestionTopicLayout;
    final Topic topic;
    final TextView textView;
    final RelativeLayout startReadingLayout;


    SuggestedTopicClickListener(HomeActivity homeActivity, LinearLayout ll, Topic item, TextView tv ,
                                RelativeLayout startReadingLayout) {
        activity = homeActivity;
        suggestionTopicLayout = ll;
        topic = item;
        textView = tv;
        this.startReadingLayout = startReadingLayout;
    }

    @Override
    public void onClick(View view) {

        if(!suggestionTopicLayout.isActivated()){
            activity.suggestedTopicSelectionCount++;
            activity.selectedTopics.add(topic);
        }
        else{
            activity.selectedTopics.remove(topic);
            activity.suggestedTopicSelectionCount--;
        }

        activity.updateFollowStatus(!suggestionTopicLayout.isActivated(), suggestionTopicLayout,
                textView);

        // The button works only while two or more topics are picked: picking A and B gives a count
        // of 2 and enables it, and unpicking B drops the count to 1 and disables it.
        if(activity.suggestedTopicSelectionCount>=2){

            startReadingLayout.setEnabled(true);
            startReadingLayout.setBackgroundResource(R.drawable.suggest_topic_gradient);
        }
        else{
            startReadingLayout.setEnabled(false);
            startReadingLayout.setBackgroundResource(R.drawable.buttons_selector);
        }
    }

}
