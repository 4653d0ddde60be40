/*
 * Renders an election counting card. It shows a title with the total seats and one bordered row: a
 * category tile first, then up to four party tiles with seats leading and seats won. The row
 * border, the category header fill and the category text colour switch between day and night
 * palettes by the value of CountrySharedPreference.getNightMode(). Each party header is filled
 * from the party's colour code, with grey as the fallback. The row is cleared and rebuilt on every
 * bind. Tapping the content area opens a web view or a custom Chrome tab, then sends a click
 * event.
 */
package com.sylalix.mobile.livescore.views

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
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

class LiveElectionCountingViewHolder : BaseLiveScoreViewHolder() {
    override fun getParentLayoutRes(): Int {
        return R.layout.item_livescore_election_container
    }

    override fun onBindView(view: View, scoreData: ScoreDetails): View {
        val layoutInflater = LayoutInflater.from(view.getContext())

        // The title ends with " - ", so together with tv_total_seats it reads, for example, "State
        // - 200 SEATS".
        view.findViewById<TextView>(R.id.tv_title).setText(scoreData.description + " - ")
        view.findViewById<TextView>(R.id.tv_total_seats).setText("${scoreData.totalSeats} SEATS")
        val llParties = view.findViewById<LinearLayout>(R.id.ll_parties)
        // Here one border wraps the whole row, unlike the exit-poll cards, where each tile has its
        // own. By day it is a black stroke on white, by night a white stroke on the election party
        // background.
        val shape = GradientDrawable()
        shape.setShape(GradientDrawable.RECTANGLE)
        shape.setCornerRadius(10F)
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            shape.setColor(view.getContext().getResources().getColor(R.color.white))
            shape.setStroke(1, view.getContext().getResources().getColor(R.color.black))
        } else {
            shape.setColor(view.getContext().getResources().getColor(R.color.color_livescore_election_party_bg))
            shape.setStroke(1, view.getContext().getResources().getColor(R.color.white))
        }
        llParties.setBackground(shape)
        // The row is cleared after its background is set and before any child is added, so every
        // bind starts from an empty row.
        llParties.removeAllViews()

        // The category tile has weight 1 like each party tile. With four parties the row splits
        // into five equal columns.
        val categoryView = layoutInflater.inflate(R.layout.item_livescore_election_counting_category, null)
        val categoryParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        categoryParams.weight = 1.0f
        categoryView.setLayoutParams(categoryParams)
        val shape2 = GradientDrawable()
        shape2.setShape(GradientDrawable.RECTANGLE)
        shape2.setCornerRadius(6F)
        // By day the category shows white text on the day header colour. By night this is inverted
        // to black text on a white header.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            categoryView.findViewById<TextView>(R.id.tv_title).setTextColor(view.getContext().getResources().getColor(R.color.white))
            shape2.setColor(view.getContext().getResources().getColor(R.color.color_livescore_election_countdown_category_head_day))
        } else {
            categoryView.findViewById<TextView>(R.id.tv_title).setTextColor(view.getContext().getResources().getColor(R.color.black))
            shape2.setColor(view.getContext().getResources().getColor(R.color.white))
        }
        // The !! makes a layout without rl_head throw a NullPointerException instead of skipping
        // the header.
        categoryView.findViewById<RelativeLayout>(R.id.rl_head)!!.setBackground(shape2)
        llParties.addView(categoryView)

        // The limit is four party tiles. With the category tile that makes at most five columns,
        // and an empty list leaves only the category tile.
        var count = scoreData.parties.size
        if (count > 4) {
            count = 4
        }

        for (i in 0..<count) {
            val listItem = layoutInflater.inflate(R.layout.item_livescore_election_counting_party, null)
            val party = scoreData.parties.get(i)
            // A missing or malformed colour code falls back to grey instead of aborting the
            // whole bind.
            val partyColor = try {
                Color.parseColor(party.partyColorCode)
            } catch (e: Exception) {
                Color.GRAY
            }
            val shape3 = GradientDrawable()
            shape3.setShape(GradientDrawable.RECTANGLE)
            shape3.setCornerRadius(6F)
            shape3.setColor(partyColor)
            listItem.findViewById<RelativeLayout>(R.id.rl_head)!!.setBackground(shape3)

            if (party.coalition) {
                listItem.findViewById<TextView>(R.id.tv_party_name).setText("${party.partyNameShort} +")
            } else {
                listItem.findViewById<TextView>(R.id.tv_party_name).setText(party.partyNameShort)
            }
            // The string templates turn the counts into text, so setText never reads them as a
            // string resource id.
            listItem.findViewById<TextView>(R.id.tv_lead).setText("${party.seatsLeadingIn}")
            listItem.findViewById<TextView>(R.id.tv_won).setText("${party.seatsWon}")
            Glide.with(view.context)
                .load(party.partyImageUrl)
                .into(listItem.findViewById<ImageView>(R.id.iv_party_logo))
            // There are no margins here, so the tiles sit flush inside the shared row border.
            // Equal weights keep the columns the same width.
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            params.weight = 1.0f
            listItem.setLayoutParams(params)
            llParties.addView(listItem)
        }

        // The listener captures this bind's scoreData and passes its description to
        // openWebViewActivity.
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
