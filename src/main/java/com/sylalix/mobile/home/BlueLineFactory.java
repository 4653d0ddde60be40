/*
 * Builds the highlighted segment of the slider's page indicator: a new 16 dp by 2 dp view filled
 * with R.color.blue_color on each call. It uses the same LinearLayout size as WhiteLineFactory's
 * unselected segments, so they line up. The FrameLayout argument is not read.
 */
package com.sylalix.mobile.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.DisplayUtils;

import kotlin.jvm.functions.Function1;

class BlueLineFactory implements Function1<FrameLayout, View>
{
    final HomeActivity activity;


    BlueLineFactory(HomeActivity homeActivity) {
        activity = homeActivity;

    }

    @Override
    public View invoke(FrameLayout o) {
        View view = new View(activity);

        view.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.convertDpToPx(16),
                DisplayUtils.convertDpToPx(2)));
        view.setBackgroundColor(activity.getResources().getColor(R.color.blue_color));
        return view;
    }

}
