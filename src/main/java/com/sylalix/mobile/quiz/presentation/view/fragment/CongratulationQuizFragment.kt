/*
 * Shows the end-of-quiz results screen, with a summary card and a leaderboard card that two tab
 * buttons switch between. On view creation it binds the views, wires the click handlers, styles
 * the tabs and sets up an empty leaderboard list behind an adapter. It then observes quiz results
 * from the fragment-scoped view model. Each result fills the leaderboard and the summary text,
 * then shows the card that matches performanceTab, which is the only tab state. The dashboard and
 * summary buttons post navigation commands to the activity-scoped view model, and the link account
 * button starts an activity whose OK result relabels that button.
 */
package com.sylalix.mobile.quiz.presentation.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.sylalix.mobile.R
import com.sylalix.mobile.customviews.sankbar.ThemeResolver
import com.sylalix.mobile.databinding.FragmentQuizCongratulationBinding
import com.sylalix.mobile.paytm.linkaccount.views.activity.LinkPaytmAccountActivity
import com.sylalix.mobile.preferences.CountrySharedPreference
import com.sylalix.mobile.quiz.domain.entity.CashReward
import com.sylalix.mobile.quiz.domain.entity.Participant
import com.sylalix.mobile.quiz.domain.entity.QuizResult
import com.sylalix.mobile.quiz.presentation.extention.observe
import com.sylalix.mobile.quiz.presentation.navigation.NavigationCommand
import com.sylalix.mobile.quiz.presentation.view.adapter.QuizLeaderBoardAdapter
import com.sylalix.mobile.quiz.presentation.viewmodel.NavigationViewModel
import com.sylalix.mobile.quiz.presentation.viewmodel.QuizResultViewModel
import com.sylalix.mobile.utils.CustomFontTextView

class CongratulationQuizFragment : Fragment(R.layout.fragment_quiz_congratulation) {
    private lateinit var binding: FragmentQuizCongratulationBinding
    private val quizResultViewModel: QuizResultViewModel by viewModels()
    /**
     * Scoped to the activity, so the navigation commands posted here reach whatever observes
     * navigation at the activity level.
     */
    private val navViewModel: NavigationViewModel by activityViewModels()
    /**
     * Read once when the fragment is constructed and true only when the stored nightMode value is
     * 0, so a preference change while this fragment exists is not picked up.
     */
    private val isNightMode = CountrySharedPreference.getInstance().nightMode == 0
    /**
     * Starts as SUMMARY and changes only through the two tab click handlers.
     */
    private var performanceTab: PerformanceType = PerformanceType.SUMMARY

    private enum class PerformanceType {
        SUMMARY, LEADERBOARD
    }

    /**
     * Shared by reference with the leaderboard adapter, so adding to this list and then notifying
     * the adapter is how new rows appear.
     */
    private lateinit var participantsList: MutableList<Participant>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must exist before the steps below, since each of them reads views through it.
        binding = FragmentQuizCongratulationBinding.bind(view)
        addClickListeners()
        // Runs before observation begins, so participantsList and the adapter exist by the time
        // the first result arrives.
        initSummaryAndLeaderboard()
        observe(quizResultViewModel.quizResultLiveData, ::onQuizResult)
    }

    private fun addClickListeners() {
        binding.btnViewDashboard.setOnClickListener {
            onViewDashboardClick()
        }
        binding.btnLinkAccount.setOnClickListener {
            onLinkAccountClick()
        }
        binding.summaryCard.btnViewScoreSummary.setOnClickListener {
            onViewScoreSummaryClick()
        }
        binding.btnSummary.setOnClickListener {
            onSummaryTabClicked()
        }
        binding.btnLeaderboard.setOnClickListener {
            onLeaderboardTabClicked()
        }
    }

    private fun initSummaryAndLeaderboard() {
        setTabState()
        setUpLeaderboard() // set up leaderboard
    }

    private fun isSummaryTabSelected(): Boolean {
        return performanceTab == PerformanceType.SUMMARY
    }


    private fun loadData(result: QuizResult?) {
        // A null result is ignored and the views stay as they were.
        result?.let { quizResult ->
            updateLeaderBoard(quizResult)
            updateSummary(quizResult)
        }
    }

    private fun onLeaderboardTabClicked() {
        // Acts only on a real change of tab, so tapping the tab that is already active does
        // nothing.
        if (isSummaryTabSelected()) {
            // unselected summary tab and select leaderboard
            performanceTab = PerformanceType.LEADERBOARD
            toggleSummaryLeaderboard(isSummary = false)
        }
    }


    /**
     * Registered as a property initializer, so it is created during fragment construction, which
     * the activity result API requires before the fragment is started.
     */
    private val linkPaytmWallet = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any result other than RESULT_OK, including the user backing out, leaves the button label
        // unchanged.
        if (it.resultCode == Activity.RESULT_OK) {
            updateAccountLinkedStatus()
        }
    }

    private fun onLinkAccountClick() {
        val intent = Intent(activity, LinkPaytmAccountActivity::class.java)
        linkPaytmWallet.launch(intent)
    }

    internal fun onQuizResult(result: QuizResult) {
        loadData(result)
        // Refreshes the tab styling and card visibility from the current tab, so a result arriving
        // on either tab shows the matching card.
        toggleSummaryLeaderboard(isSummary = isSummaryTabSelected())
    }

    private fun onSummaryTabClicked() {
        if (!isSummaryTabSelected()) {
            // unselected leaderboard tab and select summary
            performanceTab = PerformanceType.SUMMARY
            toggleSummaryLeaderboard(isSummary = true)
        }
    }

    private fun onViewDashboardClick() {
        navViewModel.setNavigationAction(NavigationCommand.GoToDashboard)
    }

    private fun onViewScoreSummaryClick() {
        navViewModel.setNavigationAction(NavigationCommand.GoToSummary)
    }

    private fun setSelected(textView: CustomFontTextView) {
        // setSelected and setUnselected differ only in the drawable and theme colour attribute
        // they pick.
        val resId = if (isNightMode) R.drawable.rounded_button_selected else R.drawable.rounded_button_selected_night
        textView.background = ContextCompat.getDrawable(requireContext(), resId)
        val color = ThemeResolver.getColor(textView.context, R.attr.quiz_summary_selected_color)
        textView.setTextColor(color)
    }

    private fun setUnselected(textView: CustomFontTextView) {
        val resId = if (isNightMode) R.drawable.rounded_button_unselected else R.drawable.rounded_button_unselected_night
        textView.background = ContextCompat.getDrawable(requireContext(), resId)
        val color = ThemeResolver.getColor(textView.context, R.attr.quiz_summary_unselected_color)
        textView.setTextColor(color)
    }

    /**
     * Styles exactly one tab as selected and the other as unselected, based on performanceTab.
     */
    private fun setTabState() {
        val isSummary = isSummaryTabSelected()
        if (isSummary) {
            setSelected(binding.btnSummary)
            setUnselected(binding.btnLeaderboard)
        } else {
            setSelected(binding.btnLeaderboard)
            setUnselected(binding.btnSummary)
        }
    }

    private fun setUpLeaderboard() {
        // If the fragment is detached, this returns early and participantsList stays
        // uninitialized, so updateLeaderBoard would then fail.
        val context = context ?: return
        participantsList = mutableListOf()
        val recyclerView = binding.leaderboardCard.rvLeaderboard
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = QuizLeaderBoardAdapter(context, participantsList)
    }

    /**
     * The two cards always get opposite visibility, so exactly one of them is shown.
     */
    private fun toggleSummaryLeaderboard(isSummary: Boolean) {
        setTabState()
        binding.summaryCard.root.visibility = if (isSummary) View.VISIBLE else View.GONE
        binding.leaderboardCard.root.visibility = if (!isSummary) View.VISIBLE else View.GONE
    }

    private fun updateAccountLinkedStatus() {
        binding.btnLinkAccount.text = getString(R.string.view_update_account)
    }

    private fun updateLeaderBoard(result: QuizResult) {
        // Appends the result's participants to the existing list rather than replacing its
        // contents.
        participantsList.addAll(result.topXParticipants)
        binding.leaderboardCard.rvLeaderboard.adapter?.notifyDataSetChanged()
    }

    private fun updateSummary(res: QuizResult) {
        val summaryCard = binding.summaryCard
        summaryCard.txtScoreValue.text = res.performance.score.scored.toString() + "/" + res.performance.score.total
        // The rank is shown out of the number of participants listed, so rank 3 with 10 listed
        // participants reads "3/10".
        summaryCard.txtRankValue.text = res.performance.rank.toString() + "/" + res.topXParticipants.size
        // Expects at least one reward and the first one to be a CashReward; an empty list throws
        // on first() and any other type throws on the cast.
        val rewards = res.rewards.first() as CashReward
        // Shows the currency symbol, a space, then the amount.
        summaryCard.txtEarnedValue.text = rewards.currency.symbol + " " + rewards.amount
    }
}
