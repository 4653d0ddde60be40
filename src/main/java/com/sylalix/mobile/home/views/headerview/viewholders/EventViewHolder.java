/*
 * Card holder for event posts; it binds the shared title view and prefixes titles with "Event: ".
 */
package com.sylalix.mobile.home.views.headerview.viewholders;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylalix.mobile.R;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;

public class EventViewHolder extends BasicCardViewHolder {
    private static final String TAG = EventViewHolder.class.getSimpleName();
    /**
     * Bound to the same title id that the binding class reads into questionJobEventTitle.
     */
    @BindView(R.id.title)
    public TextView questionJobEventTitle;

    public EventViewHolder(View view, Activity activity,String cardType,
                           OnNewsItemClickListener onNewsItemClickListener, String preferredLanguageId,
                           String nextAarticleId) {
        super(view,activity,cardType,onNewsItemClickListener,preferredLanguageId,nextAarticleId);
        ButterKnife.bind(this, view);
    }

    /**
     * Returns null for a null or empty title, otherwise the prefixed title with a trailing space,
     * e.g. "Launch" becomes "Event: Launch ".
     */
    @Override
    public String deriveTitle(String strTitle) {
        if (TextUtils.isEmpty(strTitle)) return null;
        return String.format("Event: %s ", strTitle);
    }
}
