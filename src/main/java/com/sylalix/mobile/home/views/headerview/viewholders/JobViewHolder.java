/*
 * Card holder for job posts; it binds the shared title view and prefixes titles with "Job: ".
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

public class JobViewHolder extends BasicCardViewHolder {
    private static final String TAG = JobViewHolder.class.getSimpleName();
    /**
     * Bound to the same title id that the binding class reads into questionJobEventTitle.
     */
    @BindView(R.id.title)
    public TextView questionJobEventTitle;

    public JobViewHolder(View view, Activity activity,String cardType,
                         OnNewsItemClickListener onNewsItemClickListener,String preferredLanguageId,
                         String nextAarticleId) {
        super(view,activity,cardType,onNewsItemClickListener,preferredLanguageId,nextAarticleId);
        ButterKnife.bind(this, view);
    }

    /**
     * Returns null for a null or empty title, otherwise the prefixed title with a trailing space,
     * e.g. "Driver" becomes "Job: Driver ".
     */
    @Override
    public String deriveTitle(String strTitle) {
        if (TextUtils.isEmpty(strTitle)) return null;
        return String.format("Job: %s ", strTitle);
    }
}
