/*
 * Renders a state-level exit-poll card in the shared election container layout. On each bind it
 * sets the title with the total seats and rebuilds up to five party tiles, each showing projected
 * seats. Each tile is drawn in code: the party colour gives the border and header fill, with grey
 * when the code fails to parse, and the tile background follows the night-mode value. Tapping the
 * content area opens a web view or a custom Chrome tab, chosen by a Util flag, then sends a click
 * event.
 */
package com.sylalix.mobile.livescore.views

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.sylalix.mobile.R
import com.sylalix.mobile.livescore.dto.ScoreDetails
import com.sylalix.mobile.preferences.CountrySharedPreference
import com.sylalix.mobile.utils.Util

class LiveElectionExitPollViewHolder : BaseLiveScoreViewHolder() {
    override fun getParentLayoutRes(): Int {
        return R.layout.item_livescore_election_container
    }

    override fun onBindView(view: View, scoreData: ScoreDetails): View {
        val layoutInflater = LayoutInflater.from(view.getContext())

        // The trailing " - " joins the title to the seat total, for example "State - 200 SEATS".
        view.findViewById<TextView>(R.id.tv_title).setText("${scoreData.description} - ")
        view.findViewById<TextView>(R.id.tv_total_seats).setText("${scoreData.totalSeats} SEATS")
        val llParties = view.findViewById<LinearLayout>(R.id.ll_parties)
        // The row is cleared so a rebind does not stack new tiles after the old ones.
        llParties.removeAllViews()

        // At most five tiles are shown. An empty parties list leaves the row empty.
        var count = scoreData.parties.size
        if (count > 5) {
            count = 5
        }

        for (i in 0..<count) {
            val listItem = layoutInflater.inflate(R.layout.item_livescore_election_exitpoll_party, null)
            val party = scoreData.parties.get(i)
            // A missing or malformed colour code falls back to grey instead of aborting the
            // whole bind.
            val partyColor = try {
                Color.parseColor(party.partyColorCode)
            } catch (e: Exception) {
                Color.GRAY
            }
            val shape = GradientDrawable()
            shape.setShape(GradientDrawable.RECTANGLE)
            shape.setCornerRadius(10F)
            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                shape.setColor(view.getContext().getResources().getColor(R.color.white))
            } else {
                shape.setColor(view.getContext().getResources().getColor(R.color.color_livescore_election_party_bg))
            }
            shape.setStroke(1, partyColor)
            listItem.setBackground(shape)

            val shapeHead = GradientDrawable()
            shapeHead.setShape(GradientDrawable.RECTANGLE)
            shapeHead.setCornerRadius(8F)
            shapeHead.setColor(partyColor)
            // The !! throws NullPointerException if the tile layout has no rl_head.
            listItem.findViewById<RelativeLayout>(R.id.rl_head)!!.setBackground(shapeHead)

            if (party.coalition) {
                listItem.findViewById<TextView>(R.id.tv_party_name).setText("${party.partyNameShort} +")
            } else {
                listItem.findViewById<TextView>(R.id.tv_party_name).setText(party.partyNameShort)
            }

            // TextUtils.isEmpty is true for both null and "", so either case shows an empty score.
            if (!TextUtils.isEmpty(party.projectedSeats)) {
                listItem.findViewById<TextView>(R.id.tv_party_score).setText(party.projectedSeats)
            } else {
                listItem.findViewById<TextView>(R.id.tv_party_score).setText("")
            }

            Glide.with(view.context)
                .load(party.partyImageUrl)
                .into(listItem.findViewById<ImageView>(R.id.iv_party_logo))
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            // The 12 px margins go only between tiles. With four tiles the margins are right 12;
            // left 12 and right 12; left 12 and right 12; left 12. A single tile matches i == 0
            // and gets only a right margin.
            if (i == 0) {
                params.setMargins(0, 0, 12, 0)
            } else if (i == (count - 1)) {
                params.setMargins(12, 0, 0, 0)
            } else {
                params.setMargins(12, 0, 12, 0)
            }
            params.weight = 1.0f
            listItem.setLayoutParams(params)
            llParties.addView(listItem)
        }

        // The tap uses this bind's description, as the other election cards do.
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
