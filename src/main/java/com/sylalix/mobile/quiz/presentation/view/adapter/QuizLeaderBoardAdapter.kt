/*
 * Shows a read-only leaderboard with one row per participant: name, score as scored/total, and
 * time taken as minutes and seconds worked out from a millisecond count.
 */
package com.sylalix.mobile.quiz.presentation.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sylalix.mobile.R
import com.sylalix.mobile.databinding.QuizLeaderboardItemLayoutBinding
import com.sylalix.mobile.quiz.domain.entity.Participant
import java.util.concurrent.TimeUnit

class QuizLeaderBoardAdapter(
    private val context: Context,
    private val list: List<Participant>
) : RecyclerView.Adapter<QuizLeaderBoardAdapter.ParticipantVH>() {

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ParticipantVH, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantVH {
        val binding = QuizLeaderboardItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return ParticipantVH(binding)
    }

    /**
     * bind sets all three texts each time, so a recycled row shows only the current participant.
     */
    class ParticipantVH(val binding: QuizLeaderboardItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(participant: Participant) {
            with(binding) {
                txtName.text = participant.name
                txtScore.text = "${participant.score.score.scored}/${participant.score.score.total}"
                txtTime.text = getParticipationTime(binding, participant.score.timeTaken.ticksInMillis)
            }
        }
        /**
         * Splits the milliseconds into whole minutes and the seconds left over, which
         * R.string.quiz_time formats. For example, 125000 ms gives 2 minutes and 125 − 120 = 5
         * seconds, and any part under a second is dropped.
         */
        private fun getParticipationTime(binding: QuizLeaderboardItemLayoutBinding, timeInMillis: Long): String {
            return binding.root.context.getString(
                R.string.quiz_time,
                TimeUnit.MILLISECONDS.toMinutes(timeInMillis),
                TimeUnit.MILLISECONDS.toSeconds(timeInMillis) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(timeInMillis)
                )
            )
        }
    }
}
