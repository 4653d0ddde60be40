/*
 * Holds a "see all" card that reports the SEE_ALL card type, hides the header of the base card,
 * and ignores the title it is given. The constructor binds the views and then hides the header.
 * displayTitleView always shows the see_all string resource, whatever title or tracker list is
 * passed in.
 */
package com.sylalix.mobile.home.views.interleave.viewholders;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylalix.mobile.R;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;

import java.util.List;

public class SeeAllCardViewHolder extends BasicCardViewHolder {

    private static final String TAG = SeeAllCardViewHolder.class.getSimpleName();

    @BindView(R.id.titleView)
    public TextView titleView;

    public SeeAllCardViewHolder(View itemView, Activity activity, String sourceTrackMode,
                                OnNewsItemClickListener listener, String dataSourceList,
                                int parentPos, String questionTitle) {

        super(itemView, activity, sourceTrackMode, questionTitle, listener, dataSourceList, parentPos);
        ButterKnife.bind(this, itemView);

        // Hidden here, after binding, so every instance of this card type shows no header.
        headerLayout.setVisibility(View.GONE);

    }

    @Override
    public CardType getCardType() {
        return CardType.SEE_ALL;
    }

    @Override
    public void displayTitleView(BasicCardViewHolder basicHolder, String title, List<String> adtrackerList) {
        // The passed title and tracker list are not used. The label always comes from the see_all
        // string resource.
        titleView.setText(activity.getString(R.string.see_all));
    }

}
