/*
 * Builds the pages of a ViewPager of live score cards, one per ScoreDetails entry, choosing a
 * cricket, exit-poll or live-counting election layout from the entry's category string.
 * setScoreList stores the list and calls notifyDataSetChanged; because getItemPosition answers
 * POSITION_NONE, the pager then rebuilds its pages through instantiateItem, which inflates a card,
 * fills it and adds it to the container. Each card's click listener picks an in-app
 * WebViewActivity or a Custom Tab according to Util.isLiveScoreWebviewEnabled, then logs an
 * analytics event carrying the position supplied by the listener. Any exception while building a
 * page is reported to the listener and leaves that page empty.
 */
package com.sylalix.mobile.livescore

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.sylalix.mobile.R
import com.sylalix.mobile.analytics.AnalyticsHelper
import com.sylalix.mobile.customviews.chromecustomtabs.CustomTabActivityHelper
import com.sylalix.mobile.customviews.chromecustomtabs.WebviewFallback
import com.sylalix.mobile.detailed.WebViewActivity
import com.sylalix.mobile.livescore.dto.ScoreDetails
import com.sylalix.mobile.preferences.CountrySharedPreference
import com.sylalix.mobile.utils.Util
import com.sylalix.mobile.utils.Utils

/**
 * The listener is used both ways: it is told when a page fails to build, and it is asked for the
 * position sent with click analytics. sourcePage is forwarded to WebViewActivity under two extra
 * keys.
 */
class LiveScoreViewPagerAdapter(
    val listener: LiveScoreAdapterListener,
    val sourcePage: String
) :
    PagerAdapter() {

    /**
     * Starts empty, so getCount returns 0 and no page is built until setScoreList is called.
     */
    private var scoreList: List<ScoreDetails> = ArrayList()

    /**
     * Reads only the first two innings. If innings has fewer than two entries the index throws,
     * and instantiateItem's catch turns that into an empty page plus a call to onAdapterDataError.
     */
    private fun getCricketScoreView(container: ViewGroup, scoreData: ScoreDetails): View {
        val inflater = LayoutInflater.from(container.context)
        val view: View = inflater.inflate(R.layout.item_livescore_cricket, container, false)

        var inning = scoreData.scorecard.innings[0]
        var tvTeamName = view.findViewById<TextView>(R.id.tv_team_name_1)
        tvTeamName.text = inning.teamNameShort

        var tvScore = view.findViewById<TextView>(R.id.tv_score_1)
        // Score is shown as runs over wickets; for example, score 245 and wickets 6 give "245/6".
        tvScore.text = "${inning.score}/${inning.wickets}"

        var tvOvers = view.findViewById<TextView>(R.id.tv_overs_1)
        tvOvers.text = inning.overs.toString()

        var ivTeamFlag = view.findViewById<ImageView>(R.id.iv_1)
        Glide.with(view.context).load(inning.teamImageUrl).into(ivTeamFlag)

        // The same view variables are reused for the second team's slots, whose ids end in _2.
        inning = scoreData.scorecard.innings[1]
        tvTeamName = view.findViewById<TextView>(R.id.tv_team_name_2)
        tvTeamName.text = inning.teamNameShort

        tvScore = view.findViewById<TextView>(R.id.tv_score_2)
        tvScore.text = "${inning.score}/${inning.wickets}"

        tvOvers = view.findViewById<TextView>(R.id.tv_overs_2)
        tvOvers.text = inning.overs.toString()

        ivTeamFlag = view.findViewById<ImageView>(R.id.iv_2)
        Glide.with(view.context).load(inning.teamImageUrl).into(ivTeamFlag)

        // statusId 1 shows both live labels and puts the message in tv_status_live; any other
        // value hides them and puts the message in tv_status.
        if (scoreData.statusId == 1) {
            view.findViewById<TextView>(R.id.tv_live).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_status_live).visibility = View.VISIBLE

            view.findViewById<TextView>(R.id.tv_status).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_status_live).text = scoreData.message
        } else {
            view.findViewById<TextView>(R.id.tv_live).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_status_live).visibility = View.GONE

            view.findViewById<TextView>(R.id.tv_status).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_status).text = scoreData.message
        }

        // The casts below need the view's context to be an AppCompatActivity. The listener runs
        // later, outside instantiateItem's try block, so an exception here is not caught there.
        view.findViewById<ConstraintLayout>(R.id.cl_content).setOnClickListener {
            if (Util.isLiveScoreWebviewEnabled()) {
                openCricketWebViewActivity(view.context as AppCompatActivity, scoreData)
            } else {
                openCricketCustomChromeTab(view.context as AppCompatActivity, scoreData)
            }
            // The event is logged whichever opener ran, even when that opener opened nothing
            // because webLink was null or no WebView was installed.
            sendClickEvent(scoreData.category)
        }

        return view
    }

    /**
     * Shows at most five parties as cards. Each card uses the party colour for its border and
     * header, and shows its seat range as minSeats - maxSeats; for example, 120 and 140 give "120
     * - 140".
     */
    private fun getExitPollElectionScoreView(container: ViewGroup, scoreData: ScoreDetails): View {
        val inflater = LayoutInflater.from(container.context)
        val view: View = inflater.inflate(R.layout.item_livescore_election_container, container, false)

        var tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = scoreData.description + " - "

        var tvSeats = view.findViewById<TextView>(R.id.tv_total_seats)
        // For example, totalSeats 543 reads "543 SEATS".
        tvSeats.text = "${scoreData.totalSeats} SEATS"

        val llParties = view.findViewById<LinearLayout>(R.id.ll_parties)
        var params: LinearLayout.LayoutParams
        // Clears any children the layout file declares under ll_parties, so only the cards added
        // below remain.
        llParties.removeAllViews()

        // Caps the cards at five: seven parties give five cards, and three parties give three.
        val partySize = if (scoreData.parties.size > 5) {
            5
        } else {
            scoreData.parties.size
        }

        for (i in 0 until partySize) {
            // Inflated with no parent, so the root's layout attributes from XML are not applied.
            // The LayoutParams set below supply width, height, weight and margins instead.
            val itemView: View = inflater.inflate(R.layout.item_livescore_election_exitpoll_party, null)

            val partyData = scoreData.parties[i]
            // parseColor throws on a code it cannot read, which aborts the whole page through
            // instantiateItem's catch.
            val color = Color.parseColor(partyData.partyColorCode)
            val background = GradientDrawable()
            background.shape = GradientDrawable.RECTANGLE
            background.cornerRadius = 10F


            // nightMode 0 gives a white card body, and any other value uses the election party
            // background colour. The party colour is used only for the 1px stroke and the header
            // fill.
            if (CountrySharedPreference.getInstance().nightMode == 0) {
                background.setColor(view.context.resources.getColor(R.color.white))
            } else {
                background.setColor(view.context.resources.getColor(R.color.color_livescore_election_party_bg))
            }
            background.setStroke(1, color)

            itemView.background = background

            val head = GradientDrawable()
            head.shape = GradientDrawable.RECTANGLE
            head.cornerRadius = 8f
            head.setColor(color)
            itemView.findViewById<RelativeLayout>(R.id.rl_head).background = head

            // Coalition parties get " +" appended to the short name.
            if (partyData.coalition) {
                itemView.findViewById<TextView>(R.id.tv_party_name).text = "${partyData.partyNameShort} +"
            } else {
                itemView.findViewById<TextView>(R.id.tv_party_name).text = partyData.partyNameShort
            }
            itemView.findViewById<TextView>(R.id.tv_party_score).text = "${partyData.minSeats} - ${partyData.maxSeats}"
            Glide.with(view.context)
                .load(partyData.partyImageUrl).into(itemView.findViewById<ImageView>(R.id.iv_party_logo))
            params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // The first card gets only a right margin, middle cards get both, and the last shown
            // card gets only a left one. Neighbours therefore sit 24px apart. A
            // single party takes the first-card branch.
            if (i == 0) {
                params.setMargins(0, 0, 12, 0)
            } else if (i == partySize - 1) {
                params.setMargins(12, 0, 0, 0)
            } else {
                params.setMargins(12, 0, 12, 0)
            }
            params.weight = 1F
            itemView.layoutParams = params
            llParties.addView(itemView)

        }

        // Follows the same open-then-log flow as the cricket card, but the WebView path takes its
        // title from description.
        view.findViewById<ConstraintLayout>(R.id.cl_content).setOnClickListener {
            if (Util.isLiveScoreWebviewEnabled()) {
                openExitPollWebViewActivity(view.context as AppCompatActivity, scoreData)
            } else {
                openExitPollCustomChromeTab(view.context as AppCompatActivity, scoreData)
            }
            sendClickEvent(scoreData.category)
        }
        return view
    }

    /**
     * Reuses the election container but fills ll_parties with a bordered table: one category
     * header row first, then up to four party rows showing leading and won seat counts.
     */
    private fun getLiveCountingElectionScoreView(container: ViewGroup, scoreData: ScoreDetails): View {
        val inflater = LayoutInflater.from(container.context)
        val view: View = inflater.inflate(R.layout.item_livescore_election_container, container, false)

        var tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = scoreData.description + " - "

        var tvSeats = view.findViewById<TextView>(R.id.tv_total_seats)
        tvSeats.text = "${scoreData.totalSeats} SEATS"

        val llParties = view.findViewById<LinearLayout>(R.id.ll_parties)

        val liveCountingParent = GradientDrawable()
        liveCountingParent.shape = GradientDrawable.RECTANGLE
        liveCountingParent.cornerRadius = 10f


        // nightMode 0 draws a black outline on white; any other value draws a white outline on the
        // party background colour.
        if (CountrySharedPreference.getInstance().nightMode == 0) {
            liveCountingParent.setColor(view.context.resources.getColor(R.color.white))
            liveCountingParent.setStroke(1, view.context.resources.getColor(R.color.black))
        } else {
            liveCountingParent.setColor(view.context.resources.getColor(R.color.color_livescore_election_party_bg))
            liveCountingParent.setStroke(1, view.context.resources.getColor(R.color.white))
        }

        llParties.background = liveCountingParent

        var params: LinearLayout.LayoutParams
        llParties.removeAllViews()

        // Also inflated without a parent, so its params are set in code. It is added before the
        // party rows, so it always sits first.
        val categoryView = inflater.inflate(R.layout.item_livescore_election_counting_category, null)
        params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.weight = 1F
        categoryView.layoutParams = params

        val categoryHeadDrawable = GradientDrawable()
        categoryHeadDrawable.shape = GradientDrawable.RECTANGLE
        categoryHeadDrawable.cornerRadius = 6F



        // nightMode 0 gives white title text on the day header colour; any other value gives black
        // text on a white header.
        if (CountrySharedPreference.getInstance().nightMode == 0) {
            categoryView.findViewById<TextView>(R.id.tv_title).setTextColor(view.context.resources.getColor(R.color.white))
            categoryHeadDrawable.setColor(view.context.resources.getColor(R.color.color_livescore_election_countdown_category_head_day))

        } else {
            categoryView.findViewById<TextView>(R.id.tv_title).setTextColor(view.context.resources.getColor(R.color.black))
            categoryHeadDrawable.setColor(view.context.resources.getColor(R.color.white))

        }

        categoryView.findViewById<RelativeLayout>(R.id.rl_head).background = categoryHeadDrawable

        llParties.addView(categoryView)

        // Caps rows at four, one fewer than the exit-poll card; for example, six parties give four
        // rows.
        val partySize = if (scoreData.parties.size > 4) {
            4
        } else {
            scoreData.parties.size
        }
        for (i in 0 until partySize) {
            val itemView: View = inflater.inflate(R.layout.item_livescore_election_counting_party, null)

            val partyData = scoreData.parties[i]
            // Here the party colour fills the row header instead of outlining a card. An
            // unreadable code throws, as in the exit-poll card.
            val color = Color.parseColor(partyData.partyColorCode)
            val background = GradientDrawable()
            background.shape = GradientDrawable.RECTANGLE
            background.cornerRadius = 6F
            background.setColor(color)
            itemView.findViewById<RelativeLayout>(R.id.rl_head).background = background

            if (partyData.coalition) {
                itemView.findViewById<TextView>(R.id.tv_party_name).text = "${partyData.partyNameShort} +"
            } else {
                itemView.findViewById<TextView>(R.id.tv_party_name).text = partyData.partyNameShort
            }
            itemView.findViewById<TextView>(R.id.tv_lead).text = partyData.seatsLeadingIn.toString()
            itemView.findViewById<TextView>(R.id.tv_won).text = partyData.seatsWon.toString()
            Glide.with(view.context)
                .load(partyData.partyImageUrl).into(itemView.findViewById<ImageView>(R.id.iv_party_logo))
            params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.weight = 1F
            itemView.layoutParams = params
            llParties.addView(itemView)

        }

        view.findViewById<ConstraintLayout>(R.id.cl_content).setOnClickListener {
            if (Util.isLiveScoreWebviewEnabled()) {
                openLiveCountingWebViewActivity(view.context as AppCompatActivity, scoreData)
            } else {
                openLiveCountingCustomChromeTab(view.context as AppCompatActivity, scoreData)
            }
            sendClickEvent(scoreData.category)
        }
        return view
    }


    /**
     * Opens only when webLink is non-null; a null link does nothing. The link passes through
     * Utils.deriveWebviewUrl with a null second argument before parsing, and a WebviewFallback
     * instance is handed to the helper.
     */
    private fun openCricketCustomChromeTab(activity: AppCompatActivity, matchData: ScoreDetails) {
        val link = matchData.webLink
        if (link != null) {
            val customTabsIntent = CustomTabsIntent.Builder().build()

            CustomTabActivityHelper.openCustomTab(
                activity,
                customTabsIntent,
                Uri.parse(Utils.deriveWebviewUrl(link, null)),
                WebviewFallback()
            )
        }
    }

    /**
     * Needs both a webLink and Util.isWebViewInstalled, otherwise nothing opens. The cricket title
     * comes from competition, while the election openers use description.
     */
    private fun openCricketWebViewActivity(activity: AppCompatActivity, matchData: ScoreDetails) {
        if (matchData.webLink != null && Util.isWebViewInstalled(activity)) {
            val i = Intent(activity, WebViewActivity::class.java)
            i.putExtra("key.title", matchData.competition)
            i.putExtra("link", matchData.webLink)
            i.putExtra("source.page", sourcePage)
            i.putExtra("type", true)
            i.putExtra("origin_previous", sourcePage)
            activity.startActivity(i)
            // The custom transition is applied only when Util.isNotchDevice is false. It must
            // follow startActivity so that it applies to this launch.
            if (!Util.isNotchDevice(activity)) {
                activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale)
            }
        }

    }

    /**
     * Its body is identical to openCricketCustomChromeTab and openLiveCountingCustomChromeTab.
     */
    private fun openExitPollCustomChromeTab(activity: AppCompatActivity, matchData: ScoreDetails) {
        val link = matchData.webLink
        if (link != null) {
            val customTabsIntent = CustomTabsIntent.Builder().build()

            CustomTabActivityHelper.openCustomTab(
                activity,
                customTabsIntent,
                Uri.parse(Utils.deriveWebviewUrl(link, null)),
                WebviewFallback()
            )
        }
    }

    /**
     * Identical to openLiveCountingWebViewActivity. It differs from the cricket opener only in
     * taking the title from description.
     */
    private fun openExitPollWebViewActivity(activity: AppCompatActivity, matchData: ScoreDetails) {
        if (matchData.webLink != null && Util.isWebViewInstalled(activity)) {
            val i = Intent(activity, WebViewActivity::class.java)
            i.putExtra("key.title", matchData.description)
            i.putExtra("link", matchData.webLink)
            i.putExtra("source.page", sourcePage)
            i.putExtra("type", true)
            i.putExtra("origin_previous", sourcePage)
            activity.startActivity(i)
            if (!Util.isNotchDevice(activity)) {
                activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale)
            }
        }
    }

    private fun openLiveCountingCustomChromeTab(activity: AppCompatActivity, matchData: ScoreDetails) {
        val link = matchData.webLink
        if (link != null) {
            val customTabsIntent = CustomTabsIntent.Builder().build()

            CustomTabActivityHelper.openCustomTab(
                activity,
                customTabsIntent,
                Uri.parse(Utils.deriveWebviewUrl(link, null)),
                WebviewFallback()
            )
        }
    }

    private fun openLiveCountingWebViewActivity(activity: AppCompatActivity, matchData: ScoreDetails) {
        if (matchData.webLink != null && Util.isWebViewInstalled(activity)) {
            val i = Intent(activity, WebViewActivity::class.java)
            i.putExtra("key.title", matchData.description)
            i.putExtra("link", matchData.webLink)
            i.putExtra("source.page", sourcePage)
            i.putExtra("type", true)
            i.putExtra("origin_previous", sourcePage)
            activity.startActivity(i)
            if (!Util.isNotchDevice(activity)) {
                activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale)
            }
        }
    }

    /**
     * post_position comes from listener.getPostPosition(), not from the pager position of the
     * clicked card. item_type is the card's category, for example "CRICKET".
     */
    private fun sendClickEvent(category: String) {
        val bundle = Bundle()
        bundle.putString("item_type", category)
        bundle.putString("post_position", listener.getPostPosition().toString())
        AnalyticsHelper.getInstance().logEvent("trk_snackbar_item_click", bundle)
    }

    /**
     * Only a view that instantiateItem added is removed; any other object is ignored.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is View) container.removeView(obj)
    }

    /**
     * position must be within 0 until getCount(); outside that range the list access throws
     * instead of returning null.
     */
    fun getCategory(position: Int): String? {
        return if (scoreList != null) {
            scoreList!![position].category
        } else {
            null
        }
    }

    override fun getCount(): Int {
        return scoreList.size
    }

    /**
     * Returns the same view it adds to container, which is what isViewFromObject and destroyItem
     * rely on to match and remove the page.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        try {
            val scoreData = scoreList[position]
            // Categories must match these strings exactly, because equals is case-sensitive;
            // "cricket" in lower case falls through to the empty-page branch.
            if (scoreData.category.equals("CRICKET")) {
                val view = getCricketScoreView(container, scoreData)
                container.addView(view)
                return view
            } else if (scoreData.category.equals("ELECTION_EXITPOLL")) {
                val view = getExitPollElectionScoreView(container, scoreData)
                container.addView(view)
                return view
            } else if (scoreData.category.equals("ELECTION_COUNTING")) {
                val view = getLiveCountingElectionScoreView(container, scoreData)
                container.addView(view)
                return view
            } else {
                // An unknown category still counts in getCount, so the pager keeps a blank slot
                // for it.
                return Any()
            }
        } catch (ex: Exception) {
            // ex.message may be null, in which case the logged text is "null".
            Log.e("QQ", ex.message.toString())
            ex.printStackTrace()
            // Errors from any builder reach the listener here, such as a missing second innings or
            // an unreadable colour code, and the page is left blank.
            listener.onAdapterDataError()
            return Any()
        }

    }

    /**
     * Pages are identified by the returned view itself. Any other object returned by
     * instantiateItem matches no view.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * Keeps a reference to the passed list, not a copy.
     */
    fun setScoreList(scoreList: List<ScoreDetails>) {
        this.scoreList = scoreList
        notifyDataSetChanged()
    }

    // Pages are always rebuilt when the data set changes
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
