/*
 * Binds a quiz entry row in a RecyclerView: bind loads the quiz post from QuizDataSource, then
 * fetchQuizState compares the post's quizState with QuizState values to pick the intro text, the
 * button label and a start destination. A tap on the button, or on the dashboard link when it is
 * shown, goes through launchQuiz. launchQuiz starts QuizActivity with the post and the chosen
 * destination name.
 */
package com.sylalix.mobile.quiz.entry

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sylalix.mobile.R
import com.sylalix.mobile.community.model.CommunityPost
import com.sylalix.mobile.quiz.data.dao.QuizDataSource
import com.sylalix.mobile.quiz.domain.state.QuizState
import com.sylalix.mobile.quiz.presentation.view.QuizActivity

import java.lang.ref.WeakReference

class QuizSectionViewHolder(
    activity: Activity,
    view: View,
    pageName: String,
) : RecyclerView.ViewHolder(view) {
    var pageName: String
    private val btnLaunch: Button
    private val txtIntroduction: TextView
    private val txtDashboard: TextView
    /**
     * Held weakly so the holder does not keep the activity alive; launchQuiz checks it before each
     * use.
     */
    private val activity: WeakReference<Activity>
    /**
     * Assigned only in bind, and the click listeners that read it are installed after that
     * assignment, so a tap cannot reach it uninitialized.
     */
    private lateinit var communityPost : CommunityPost
    var view: View

    /**
     * A quizState that matches none of the four values changes nothing, so a recycled holder keeps
     * its previous texts and listeners.
     */
    private fun fetchQuizState() {

        val quizState = communityPost.quizState
        if (quizState == QuizState.NOT_STARTED.value) {
            txtDashboard.visibility = View.GONE
            setTextViewAndButtonStates(
                R.string.quiz_intro_future_text,
                R.string.get_me_in,
                "quiz_home"
            )
        } else if (quizState == QuizState.COMPLETED.value) {
            txtDashboard.visibility = View.GONE
            setTextViewAndButtonStates(
                R.string.quiz_intro_after_completetion,
                R.string.txt_button_view_score,
                "quiz_score"
            )
        } else if (quizState == QuizState.READY.value) {
            // Only READY shows the dashboard link, which gives two ways in: the button opens
            // quiz_home and the link opens quiz_dashboard.
            txtDashboard.visibility = View.VISIBLE

            txtDashboard.setOnClickListener { launchQuiz("quiz_dashboard") }
            setTextViewAndButtonStates(
                R.string.quiz_intro_ongoing,
                R.string.get_me_in,
                "quiz_home"
            )
        } else if (quizState == QuizState.EXPIRED.value) {
            txtDashboard.visibility = View.GONE
            setTextViewAndButtonStates(
                R.string.quiz_intro_expired,
                R.string.txt_button_view_dashboard,
                "quiz_dashboard"
            )
        }
    }

    private fun launchQuiz(navigationDestination: String) {
        val bundle = Bundle()
        bundle.putParcelable("quiz_obj", bundle)
        // get() is read again below with a safe call because the referent may be cleared at any
        // time.
        if (activity.get() != null) {
            val i = Intent(activity.get(), QuizActivity::class.java)
            // QuizActivity receives the post under quiz_obj and the destination name under
            // start_destination, for example quiz_score when the state is COMPLETED.
            i.putExtra("quiz_obj", communityPost)
            i.putExtra("start_destination", navigationDestination)
            activity.get()?.startActivity(i)
        }
    }

    /**
     * Resource ids are resolved through the item view's context, and the button listener is
     * replaced on each call, so only the latest destination launches.
     */
    private fun setTextViewAndButtonStates(introText: Int, btnText: Int, navigationDestination: String) {
        txtIntroduction.text = view.context.resources.getString(introText)
        btnLaunch.text = view.context.resources.getString(btnText)
        btnLaunch.setOnClickListener { launchQuiz(navigationDestination) }
    }

    // The quiz post is always read from QuizDataSource; the argument is not used.
    fun bind(post: CommunityPost?) {
        communityPost = QuizDataSource.readQuizPostObj()
        fetchQuizState()
    }

    /**
     * Views are looked up once here and reused on every bind.
     */
    init {
        this.activity = WeakReference(activity)
        this.view = view
        btnLaunch = view.findViewById<Button>(R.id.btn_play_quiz)
        txtIntroduction = view.findViewById<TextView>(R.id.heading_quiz_text)
        txtDashboard = view.findViewById<TextView>(R.id.txt_view_dashboad)
        this.pageName = pageName
    }
}
