/*
 * Shows the user's quiz history in a vertical list and handles reward redemption from it.
 * onViewCreated binds the layout, builds the adapter around the dashboardHistory list, and then
 * observes the view model's history LiveData, whose updates replace that list's contents. A redeem
 * tap records the row's position and launches the account-linking activity for a result. A
 * RESULT_OK result marks that row's first reward as redeemed and refreshes only that row. The
 * pending position is saved in instance state so the result can still reach the right row after
 * the fragment is recreated.
 */
package com.sylalix.mobile.quiz.presentation.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sylalix.mobile.R
import com.sylalix.mobile.databinding.FragmentQuizDashboardBinding
import com.sylalix.mobile.paytm.linkaccount.views.activity.LinkPaytmAccountActivity
import com.sylalix.mobile.quiz.domain.entity.QuizResult
import com.sylalix.mobile.quiz.domain.state.RewardState
import com.sylalix.mobile.quiz.presentation.extention.observe
import com.sylalix.mobile.quiz.presentation.view.adapter.QuizDashboardAdapter
import com.sylalix.mobile.quiz.presentation.viewmodel.DashboardViewModel

class DashboardQuizFragment: Fragment(R.layout.fragment_quiz_dashboard) {
    private var _binding: FragmentQuizDashboardBinding? = null
    /**
     * Non-null accessor for the binding, valid only between onViewCreated and onDestroyView;
     * outside that window the !! throws.
     */
    private val binding get() = _binding!!
    private val dashboardViewModel: DashboardViewModel by viewModels()
    private lateinit var quizDashboardAdapter: QuizDashboardAdapter
    private var dashboardHistory: ArrayList<QuizResult> = arrayListOf()
    /**
     * Row whose redemption is pending, or NO_POSITION when no redemption has been started.
     */
    private var redeemPosition: Int = RecyclerView.NO_POSITION
    /**
     * Registered while the fragment is being constructed, because the Activity Result API requires
     * registration before the fragment is created; the launcher is then reused for every redeem
     * tap.
     */
    private val linkPaytmWallet: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            updateRewardState(redeemPosition)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no saved state, or no saved key, this falls back to NO_POSITION.
        redeemPosition = savedInstanceState?.getInt(KEY_REDEEM_POSITION, RecyclerView.NO_POSITION) ?: RecyclerView.NO_POSITION
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_REDEEM_POSITION, redeemPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentQuizDashboardBinding.bind(view)
        setupView()
        observe(dashboardViewModel.dashboardHistoryLiveData, ::onDashboardHistory)
    }

    private fun setupView() {
        context?.let {
            binding.tvWelcomeMsg.text = getString(R.string.welcome_user, "Temp User")
            binding.rvDashBoard.layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
            // Must run before onDashboardHistory, which calls the lateinit adapter.
            quizDashboardAdapter = QuizDashboardAdapter(it, dashboardHistory, redeemTapListener())
            binding.rvDashBoard.adapter = quizDashboardAdapter
        }
    }

    private fun redeemTapListener(): QuizDashboardAdapter.Companion.RedeemTapListener = object : QuizDashboardAdapter.Companion.RedeemTapListener {
        override fun onRedeemTap(position: Int) {
            handleRedeemTap(position)
        }
    }

    private fun handleRedeemTap(position: Int) {
        redeemReward(position)
    }

    private fun redeemReward(position: Int) {
        val activity = activity
        val intent = Intent(activity, LinkPaytmAccountActivity::class.java)
        // Set before launching so the result callback and onSaveInstanceState both see the tapped
        // row.
        redeemPosition = position
        linkPaytmWallet.launch(intent)
    }

    private fun updateRewardState(position: Int) {
        // Only rewards[0] of the chosen result is changed. For example, a tap on row 2 followed by
        // RESULT_OK sets dashboardHistory[2].rewards[0].state to the REDEEMED value.
        dashboardHistory[position].rewards[0].state = RewardState.REDEEMED.state
        quizDashboardAdapter.notifyItemChanged(position)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding once the view is gone, because the fragment instance can outlive its
        // view.
        _binding = null
    }

    internal fun onDashboardHistory(list: List<QuizResult>) {
        // The list is cleared and refilled in place rather than reassigned, so the adapter keeps
        // working on the same object.
        dashboardHistory.clear()
        dashboardHistory.addAll(list)
        quizDashboardAdapter.notifyDataSetChanged()
    }

    private companion object {
        const val KEY_REDEEM_POSITION = "redeem_position"
    }
}
