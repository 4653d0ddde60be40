/*
 * Shows a share card in the feed. Tapping it notifies the feed's item listener, logs a share click
 * to analytics and opens the system chooser with the app's download text and link as plain text.
 * bind applies all of this only when tabId is not -1.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.Util;

public class ShareCardRecyclerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.main_layout)
    LinearLayout mainLayout;

    @BindView(R.id.ca_share_layout)
    RelativeLayout caShareLayout;

    private Activity activity;
    private String pageName;
    private OnNewsItemClickListener newsItemClickListener;

    public ShareCardRecyclerViewHolder(@NonNull View itemView, Activity activity,
                                       String pageName, OnNewsItemClickListener newsItemClickListener, String type) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.pageName = pageName;
        this.newsItemClickListener = newsItemClickListener;
    }

    /**
     * Makes the card visible if an earlier state hid it, and replaces the click listener so the
     * current position is reported.
     */
    private void updateView(final int position) {
        if (mainLayout.getVisibility() == View.GONE) {
            mainLayout.setVisibility(View.VISIBLE);
        }
        caShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newsItemClickListener != null) {
                    // Passes the position with a null item and a null origin.
                    newsItemClickListener.onItemClicked(position, null, null);
                }
                Bundle bundle = new Bundle();
                bundle.putString("origin", pageName);
                bundle.putString("action", "click");
                bundle.putString("type", "share");
                // AnalyticsUtil derives the event name from pageName; the bundle records origin,
                // action "click" and type "share".
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(pageName), bundle);

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                // The shared text is the download text and the link joined by one space.
                sendIntent.putExtra(Intent.EXTRA_TEXT, Util.getAppDownloadText()+" "+Util.getCurrentAffairsLink());
                // The chooser starts only while the activity exists and is not finishing.
                if (activity != null && !activity.isFinishing()) {
                    activity.startActivity(Intent.createChooser(sendIntent, "Share"));
                }
            }
        });
    }

    public void bind(final int position, int tabId) {
           // A tabId of -1 returns before updateView, so that bind changes neither visibility nor
           // the click listener.
           if(tabId == -1){
               return;
           }
        updateView(position);
    }
}
