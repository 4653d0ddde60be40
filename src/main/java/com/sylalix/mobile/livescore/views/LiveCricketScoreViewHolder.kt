/*
 * Binds a two-team cricket scorecard and, when sponsorship applies, replaces the match status area
 * with a rotating sponsor panel. onBindView first stores the item view and a live flag in the base
 * class. It then fills each team's name, score/wickets, overs and logo from the first two innings,
 * and finally shows either the sponsor panel or the status summary. The sponsor path gets the
 * current sponsor for the event from LiveScoreRefreshHandler and registers this holder for
 * switches. Later onNextIntervalTick calls redraw through showSponsorView, which reads the stored
 * view, so setItemView must run before any tick arrives.
 */
package com.sylalix.mobile.livescore.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.sylalix.mobile.R
import com.sylalix.mobile.livescore.LiveScoreRefreshHandler
import com.sylalix.mobile.livescore.dto.ScoreDetails
import com.sylalix.mobile.livescore.dto.cricket.CricketSponsorData
import com.sylalix.mobile.livescore.dto.cricket.MatchInnings
import com.sylalix.mobile.utils.Util

/**
 * Acts as a CricketSponsorSwitchListener, so the refresh handler can push the next sponsor to this
 * holder.
 */
class LiveCricketScoreViewHolder : BaseLiveScoreViewHolder(), LiveScoreRefreshHandler.CricketSponsorSwitchListener {

    override fun getParentLayoutRes(): Int {
        return R.layout.item_livescore_cricket
    }

    override fun onBindView(view: View, scoreData: ScoreDetails): View {
        // The view is stored first because showSponsorView and later ticks read it through
        // getItemView instead of taking it as a parameter.
        setItemView(view)
        // A statusId of 1 marks a live match. The stored flag is read again by showSponsorView,
        // which has no scoreData.
        setIsLiveMatch(scoreData.statusId == 1)

        // Index 0 and index 1 supply the two team rows. The list must hold at least two
        // MatchInnings entries, or the index or the cast throws.
        var innings = scoreData.scorecard.innings[0] as MatchInnings
        view.findViewById<TextView>(R.id.tv_team_name_1).setText(innings.teamNameShort)
        // The score is shown as score/wickets, so a score of 145 with 3 wickets shows "145/3".
        view.findViewById<TextView>(R.id.tv_score_1).setText("${innings.score}/${innings.wickets}")
        view.findViewById<TextView>(R.id.tv_overs_1).setText("${innings.overs}")
        Glide.with(view.getContext()).load(innings.teamImageUrl).into(view.findViewById<ImageView>(R.id.iv_1))

        innings = scoreData.scorecard.innings[1] as MatchInnings
        view.findViewById<TextView>(R.id.tv_team_name_2).setText(innings.teamNameShort)
        view.findViewById<TextView>(R.id.tv_score_2).setText("${innings.score}/${innings.wickets}")
        view.findViewById<TextView>(R.id.tv_overs_2).setText("${innings.overs}")
        Glide.with(view.getContext()).load(innings.teamImageUrl).into(view.findViewById<ImageView>(R.id.iv_2))

        // The sponsor panel is shown only when all three hold: the Util flag, the match's
        // displaySponsors, and a non-null, non-empty sponsors list. Otherwise the status summary
        // is shown.
        if (Util.isIPLSponsorEnabled() && scoreData.displaySponsors && !scoreData.sponsors.isNullOrEmpty()) {
            initSponsorView(scoreData)
        } else {
            setSummaryView(view, scoreData.statusId, scoreData.message)
        }

        view.findViewById<ConstraintLayout>(R.id.cl_content).setOnClickListener {
            if (Util.isLiveScoreWebviewEnabled()) {
                openWebViewActivity(view, scoreData.competition)
            } else {
                openCustomChromeTab(view)
            }
            sendClickEvent()
        }

        return view
    }

    private fun initSponsorView(scoreData: ScoreDetails) {
        // The sponsor for this eventId is shown at once. Scheduling then lets the handler call
        // onNextIntervalTick with the following sponsors.
        val sponsor: CricketSponsorData = LiveScoreRefreshHandler.getInstance().getSponsor(scoreData.eventId)
        showSponsorView(sponsor)
        LiveScoreRefreshHandler.getInstance().scheduleSponsorSwitch(this, scoreData.eventId)
    }

    /**
     * The status and sponsor panels are switched with INVISIBLE rather than GONE, so each keeps
     * its layout space. A live message goes to tv_status_live next to the LIVE label, and any
     * other message goes to tv_status.
     */
    private fun setSummaryView(view: View, statusId: Int, message: String) {
        view.findViewById<ConstraintLayout>(R.id.clMatchStatus).visibility = View.VISIBLE
        view.findViewById<ConstraintLayout>(R.id.clMatchSponsor).visibility = View.INVISIBLE
        if (statusId == 1) {
            view.findViewById<TextView>(R.id.tv_live).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_status_live).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_status).visibility = View.INVISIBLE
            view.findViewById<TextView>(R.id.tv_status_live).setText(message)
        } else {
            view.findViewById<TextView>(R.id.tv_live).visibility = View.INVISIBLE
            view.findViewById<TextView>(R.id.tv_status_live).visibility = View.INVISIBLE
            view.findViewById<TextView>(R.id.tv_status).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_status).setText(message)
        }
    }

    private fun showSponsorView(cricketSponsorData: CricketSponsorData) {
        val view = getItemView()
        // If no item view is stored there is nothing to redraw, and the sponsor is dropped.
        if (view != null) {
            view.findViewById<ConstraintLayout>(R.id.clMatchStatus).visibility = View.INVISIBLE
            view.findViewById<ConstraintLayout>(R.id.clMatchSponsor).visibility = View.VISIBLE
            // The LIVE label follows the flag saved at bind time, because a tick carries only
            // sponsor data.
            if (isLiveMatch()) {
                view.findViewById<TextView>(R.id.tv_live).visibility = View.VISIBLE
            } else {
                view.findViewById<TextView>(R.id.tv_live).visibility = View.INVISIBLE
            }

            view.findViewById<TextView>(R.id.tv_sponsor_title).setText(cricketSponsorData.text)
            var wsImageView: ImageView = view.findViewById<ImageView>(R.id.iv_sponsor)

            Glide.with(view.context)
                .load(cricketSponsorData.imageUrl)
                .into(wsImageView)
        }
    }

    /**
     * Called by the refresh handler on each scheduled interval, and repaints the panel with the
     * new sponsor.
     */
    override fun onNextIntervalTick(cricketSponsorData: CricketSponsorData) {
        showSponsorView(cricketSponsorData)
    }
}
