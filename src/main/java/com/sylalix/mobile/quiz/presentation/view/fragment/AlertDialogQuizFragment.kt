/*
 * Asks the user to confirm quitting a quiz. Confirming marks the quiz as discontinued in the quiz
 * view model, which is shared across the activity, and returns to the welcome screen; cancelling
 * just closes the dialog.
 */
package com.sylalix.mobile.quiz.presentation.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.sylalix.mobile.R
import com.sylalix.mobile.databinding.FragmentQuizAlertDialogBinding
import com.sylalix.mobile.quiz.domain.state.QuizState
import com.sylalix.mobile.quiz.presentation.viewmodel.QuizViewModel

class AlertDialogQuizFragment : DialogFragment(R.layout.fragment_quiz_alert_dialog) {

    private lateinit var binding: FragmentQuizAlertDialogBinding
    private lateinit var navController: NavController
    /**
     * Scoped to the activity, so the state set here reaches the other quiz screens that use the
     * same view model.
     */
    private val quizViewModel: QuizViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentQuizAlertDialogBinding.bind(view)
        navController = findNavController()
        binding.btnQuizQuitYes.setOnClickListener {
            quizViewModel.updateQuizState(QuizState.DISCONTINUED)
            // Passing false pops everything above the welcome destination but keeps the welcome
            // screen itself on the stack.
            navController.popBackStack(R.id.welcomeFragment, false)
        }

        binding.btnQuizQuitCancel.setOnClickListener {
            navController.popBackStack()
        }
    }

}
