/*
 * Card holder for job posts that keeps the base card behaviour and only changes how the title is
 * derived.
 */
package com.sylalix.mobile.home.views.interleave.viewholders;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.sylalix.mobile.pagination.OnNewsItemClickListener;

public class JobViewHolder extends BasicCardViewHolder {

    private static final String TAG = JobViewHolder.class.getSimpleName();

    public JobViewHolder(View itemView, Activity activity, String cardType, OnNewsItemClickListener clickListener, String languageId, int position, String sourceName) {
        super(itemView, activity, cardType, sourceName, clickListener, languageId, position);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public String deriveTitle(String input){
        // Null or empty input yields null. Otherwise the text is prefixed, so "Designer" becomes
        // "Job: Designer " with a trailing space.
        if(TextUtils.isEmpty(input))
            return null;
        return String.format("Job: %s ", input);
    }
}
