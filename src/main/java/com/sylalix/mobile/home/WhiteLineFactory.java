/*
 * Builds each unselected segment of the slider's page indicator: a new white 16 dp by 2 dp view on
 * each call, the same size as BlueLineFactory's highlighted segment so the indicator keeps an even
 * line.
 */
package com.sylalix.mobile.home;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.sylalix.mobile.utils.DisplayUtils;

import kotlin.jvm.functions.Function1;

class WhiteLineFactory implements Function1<LinearLayout, View>
{
    final HomeActivity activity;


    WhiteLineFactory(HomeActivity homeActivity) {
        activity = homeActivity;

    }

    @Override
    public View invoke(LinearLayout o) {
        View view = new View(activity);

        view.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.convertDpToPx(16),
                DisplayUtils.convertDpToPx(2)));
        view.setBackgroundColor(Color.WHITE);
        return view;
    }

}
