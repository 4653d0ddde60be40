/*
 * Builds an election counting card. It sets the title from the description and clears the seat
 * count. The party list gets a rounded, outlined background whose colours depend on night mode.
 * The list is then refilled with one header row followed by at most five party rows. Each party
 * row shows a rounded swatch in the party's colour, the short name with a " +" suffix for
 * coalitions, the vote text and a logo loaded with Glide. Tapping the content area opens the match
 * link titled with the description, then logs the click.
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
import com.sylalix.mobile.livescore.dto.elections.ElectionPartyDetails
import com.sylalix.mobile.preferences.CountrySharedPreference
import com.sylalix.mobile.utils.Util

class LiveConstituencyElectionCountingViewHolder : BaseLiveScoreViewHolder() {
    override fun getParentLayoutRes(): Int {
        return R.layout.item_livescore_election_container
    }

    override fun onBindView(view: View, scoreData: ScoreDetails): View {
        val inflater = LayoutInflater.from(view.context)
        var tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = scoreData.description
        var tvTotalSeats = view.findViewById<TextView>(R.id.tv_total_seats)
        // The seat count is always blanked, so this card never displays one.
        tvTotalSeats.text = ""
        // show at most five parties
        var partiesCount = scoreData.parties.size
        // For example, eight parties render only the first five in list order, three render all
        // three, and an empty list leaves just the header row.
        if(partiesCount>5){
            partiesCount = 5
        }

        var categoryView = view.findViewById<View>(R.id.ll_parties)
        // Throws ClassCastException if ll_parties is not a LinearLayout in the layout.
        categoryView =  categoryView as LinearLayout
        var shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.cornerRadius = 10f
        // A nightMode of 0 is treated as day mode: white fill with a 1 px black outline. Any other
        // value gives the dark party background with a white outline.
        if (CountrySharedPreference.getInstance().nightMode == 0) {
            shape.setColor(
                view.context.resources.getColor(R.color.white)
            )
            shape.setStroke(1,view.context.resources.getColor(R.color.black))
        } else {
            shape.setColor(
                view.context.resources.getColor(R.color.color_livescore_election_party_bg)
            )
            shape.setStroke(1,view.context.resources.getColor(R.color.white))

        }
        categoryView.background = shape
        // Clearing first ensures the list holds only the header and party rows added below, and
        // nothing else from the inflated layout.
        categoryView.removeAllViews()

        val categoryHeaderView =
            inflater.inflate(R.layout.item_livescore_constituency_election_counting_category, null)
        val partyLayoutParams : LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The header and every party row each get weight 1, so extra space in the LinearLayout is
        // split equally among them.
        partyLayoutParams.weight = 1f
        categoryHeaderView.layoutParams = partyLayoutParams
        var categoryDrawable = GradientDrawable()
        categoryDrawable.shape = GradientDrawable.RECTANGLE
        categoryDrawable.cornerRadius = 6f
        // The header colours invert with the mode: white text on the day header colour by day, and
        // black text on white at night.
        if (CountrySharedPreference.getInstance().nightMode == 0) {
            categoryHeaderView.findViewById<TextView>(R.id.tv_title).setTextColor(
                view.context.resources.getColor(
                R.color.white
            ))
            categoryDrawable.setColor(view.context.resources.getColor(
                    R.color.color_livescore_election_countdown_category_head_day
            ))

        } else {
            categoryHeaderView.findViewById<TextView>(R.id.tv_title).setTextColor(
                view.context.resources.getColor(
                R.color.black
            ))
            categoryDrawable.setColor(view.context.resources.getColor(
                R.color.white
            ))

        }

        categoryHeaderView.findViewById<RelativeLayout>(R.id.rl_head).background = categoryDrawable
        categoryView.addView(categoryHeaderView)
        for(index in 0 until partiesCount) {
            val partyView =
                inflater.inflate(R.layout.item_livescore_constituency_election_counting_party, null)
            val partyDetails: ElectionPartyDetails = scoreData.parties.get(index)

            // A missing or malformed colour code falls back to grey instead of aborting the
            // whole bind.
            val parseColor = try {
                Color.parseColor(partyDetails.partyColorCode)
            } catch (e: Exception) {
                Color.GRAY
            }
            val drawable1 = GradientDrawable()
            drawable1.shape = GradientDrawable.RECTANGLE
            drawable1.cornerRadius = 6f
            drawable1.setColor(parseColor)
            partyView.findViewById<RelativeLayout>(R.id.rl_head).background = drawable1

            // A coalition named "ABC" is shown as "ABC +"; a single party shows its short name
            // unchanged.
            if(partyDetails.coalition){
                partyView.findViewById<TextView>(R.id.tv_party_name).text = partyDetails.partyNameShort+" +"
            }else{
                partyView.findViewById<TextView>(R.id.tv_party_name).text = partyDetails.partyNameShort
            }

            // The vote figure is shown exactly as received, with no formatting.
            partyView.findViewById<TextView>(R.id.tv_votes).text = partyDetails.votes
            Glide.with(view.context)
                .load(partyDetails.partyImageUrl)
                .into(partyView.findViewById<ImageView>(R.id.iv_party_logo))

            val partyLayoutParams : LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            partyLayoutParams.weight = 1f
            partyView.layoutParams = partyLayoutParams
            categoryView.addView(partyView)

        }

        // The listener captures the scoreData passed to this bind, so later setData calls do not
        // change what an existing view opens.
        view.findViewById<ConstraintLayout>(R.id.cl_content).setOnClickListener {
            if (Util.isLiveScoreWebviewEnabled()) {
                openWebViewActivity(view, scoreData.description)
            }else{
                openCustomChromeTab(view)
            }
            // Logged after the page has been opened, in both branches.
            sendClickEvent()
        }
        return view
    }
}
