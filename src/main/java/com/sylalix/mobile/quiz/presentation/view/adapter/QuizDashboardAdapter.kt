/*
 * Lists past quiz results with title, score and cash reward, and lets the user tap the amount to
 * redeem it. Each row reads only the first reward, cast to CashReward, and maps its state value to
 * one of five stylings of the amount and status texts. Taps reach the caller through
 * RedeemTapListener, and only when that reward is redeemable.
 */
package com.sylalix.mobile.quiz.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sylalix.mobile.R
import com.sylalix.mobile.customviews.sankbar.ThemeResolver
import com.sylalix.mobile.databinding.DashboardHistoryItemLayoutBinding
import com.sylalix.mobile.quiz.domain.entity.CashReward
import com.sylalix.mobile.quiz.domain.entity.QuizResult
import com.sylalix.mobile.quiz.domain.state.RewardState

class QuizDashboardAdapter(
    private val context: Context,
    private val list: List<QuizResult>,
    private val onRedeemTapListener: RedeemTapListener
) : RecyclerView.Adapter<QuizDashboardAdapter.DashboardHistoryItemVH>() {

    companion object {
        /**
         * Implemented by the caller to receive the adapter position of a tapped redeemable row.
         */
        interface RedeemTapListener {
            fun onRedeemTap(position: Int)
        }
    }
    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: DashboardHistoryItemVH, position: Int) {
        holder.bind(list[position])
        // Set again on every bind, replacing the listener from the row's previous item. The state
        // is checked at tap time, so a tap on a non-redeemable amount does nothing.
        // bindingAdapterPosition is likewise read at tap time, so it gives the row's current
        // position.
        holder.binding.tvAmount.setOnClickListener {
            if (list[position].rewards.first().state == RewardState.REDEEMABLE.state) {
                onRedeemTapListener.onRedeemTap(holder.bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardHistoryItemVH {
        val binding = DashboardHistoryItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return DashboardHistoryItemVH(binding)
    }

    class DashboardHistoryItemVH(val binding: DashboardHistoryItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: QuizResult) {
            binding.txtQuizTitle.text = item.quiz.title
            binding.tvScore.text = "${item.performance.score.scored}/${item.performance.score.total}"
            (item.rewards.first() as CashReward).let {
                // The amount is the currency symbol, a space, then the amount, e.g. symbol € and
                // amount 50 give "€ 50".
                binding.tvAmount.text = StringBuilder(it.currency.symbol).apply {
                    append(" ")
                    append(it.amount)
                }
                // Each branch sets colours and status text anew, so a recycled row never keeps a
                // previous reward's styling; any unmatched state value falls to setUnknownState.
                when(it.state) {
                    RewardState.REDEEMABLE.state -> setRedeemableState()
                    RewardState.ACTIVE.state -> setPendingState()
                    RewardState.REDEEMED.state -> setRedeemedState()
                    RewardState.EXPIRED.state -> setExpiredState()
                    else -> setUnknownState()
                }
            }
        }

        /**
         * Pending and expired set the status text to the theme's credit status colour.
         */
        private fun setPendingState() {
            binding.tvAmount.setTextColor(ContextCompat.getColor(binding.tvAmount.context, R.color.color_quiz_credit_yellow))
            binding.tvCreditStatus.setTextColor(ThemeResolver.getColor(binding.tvAmount.context, R.attr.color_dashboard_quiz_amount_credit_status, -1))
            // Pending is the only status wrapped in parentheses, e.g. a string of Pending shows as
            // (Pending).
            binding.tvCreditStatus.text = "(" + binding.tvCreditStatus.context.getString(R.string.pending) +")"
        }

        private fun setRedeemedState() {
            binding.tvAmount.setTextColor(ContextCompat.getColor(binding.tvAmount.context, R.color.color_quiz_credit_green))
            binding.tvCreditStatus.setTextColor(ThemeResolver.getColor(binding.tvAmount.context, R.attr.color_dashboard_quiz_amount_credit_status, -1))
            binding.tvCreditStatus.text = binding.tvCreditStatus.context.getString(R.string.credited)
        }

        private fun setExpiredState() {
            binding.tvAmount.setTextColor(ContextCompat.getColor(binding.tvAmount.context, R.color.color_quiz_credit_red))
            binding.tvCreditStatus.setTextColor(ThemeResolver.getColor(binding.tvAmount.context, R.attr.color_dashboard_quiz_amount_credit_status, -1))
            binding.tvCreditStatus.text = binding.tvCreditStatus.context.getString(R.string.expired)
        }

        /**
         * The only state styled wholly with fixed colour resources, both texts in the same blue;
         * its status text invites the tap handled in onBindViewHolder.
         */
        private fun setRedeemableState() {
            binding.tvAmount.setTextColor(ContextCompat.getColor(binding.tvAmount.context, R.color.blue_color))
            binding.tvCreditStatus.setTextColor(ContextCompat.getColor(binding.tvAmount.context, R.color.blue_color))
            binding.tvCreditStatus.text = binding.tvCreditStatus.context.getString(R.string.redeem_here)
        }
        /**
         * Clears the status text so no label from a previous binding remains; the status text
         * colour is left as it was.
         */
        private fun setUnknownState() {
            binding.tvAmount.setTextColor(ThemeResolver.getColor(binding.tvAmount.context, R.attr.color_dashboard_quiz_score_title, -1))
            binding.tvCreditStatus.text = ""
        }
    }
}
