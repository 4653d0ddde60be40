/*
 * Binds a live event update card with the description as title, the message as subtitle and the
 * event date and time as a timestamp. Tapping it opens a web view or a custom Chrome tab, chosen
 * by a Util flag, then sends a click event.
 */
package com.sylalix.mobile.livescore.views

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sylalix.mobile.R
import com.sylalix.mobile.livescore.dto.ScoreDetails
import com.sylalix.mobile.utils.Util

class LiveEventsUpdatesViewHolder : BaseLiveScoreViewHolder() {
    override fun getParentLayoutRes(): Int {
        return R.layout.item_live_events_updates_container
    }

    override fun onBindView(view: View, scoreData: ScoreDetails): View {
        view.findViewById<TextView>(R.id.tv_title).setText(scoreData.description)
        view.findViewById<TextView>(R.id.tv_subtitle).setText(scoreData.message)
        // Date and time are joined with ", " as given, with no formatting applied here.
        view.findViewById<TextView>(R.id.tv_timestamp).setText("${scoreData.eventDate}, ${scoreData.eventTime}")

        view.findViewById<ConstraintLayout>(R.id.cl_content).setOnClickListener {
            if (Util.isLiveScoreWebviewEnabled()) {
                openWebViewActivity(view, scoreData.description)
            } else {
                openCustomChromeTab(view)
            }
            sendClickEvent()
        }

        return view
    }
}
