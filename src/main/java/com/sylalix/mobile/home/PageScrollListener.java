/*
 * Relays the slider pager's scroll progress to the page indicator: the boxed Kotlin arguments are
 * unwrapped into page position and offset for onPageScrolled, and Unit is returned.
 */
package com.sylalix.mobile.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

class PageScrollListener implements Function2<Integer, Float, Unit>
{
    final HomeActivity activity;


    PageScrollListener(HomeActivity homeActivity) {
        activity = homeActivity;

    }

    @Override
    public Unit invoke(Integer integer, Float aFloat) {
        invoke(integer.intValue(), aFloat.floatValue());
        return Unit.INSTANCE;
    }

    public void invoke(int p1, float p2) {
        activity.pagerIndicator.onPageScrolled(p1, p2);
    }

}
