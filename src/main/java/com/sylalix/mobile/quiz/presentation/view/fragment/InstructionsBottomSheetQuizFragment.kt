/*
 * Bottom sheet that lists the current quiz's instructions as plain text rows. It reads the quiz
 * from a QuizViewModel scoped to the host activity, so it sees whatever quiz the activity has
 * already loaded. onViewCreated creates the adapter, copies each instruction's text into a local
 * list, and hands that list to the adapter. The quiz is read once as a snapshot, so changes made
 * after the sheet opens are not shown.
 */
package com.sylalix.mobile.quiz.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sylalix.mobile.BaseBottomSheetDialogFragment
import com.sylalix.mobile.R
import com.sylalix.mobile.databinding.FragmentQuizInstructionsBinding
import com.sylalix.mobile.quiz.presentation.view.adapter.QuizBaseAdapter
import com.sylalix.mobile.quiz.presentation.viewmodel.QuizViewModel

class InstructionsBottomSheetQuizFragment : BaseBottomSheetDialogFragment() {
    private var _binding: FragmentQuizInstructionsBinding? = null
    private val binding get() = _binding!!
    private val quizViewModel: QuizViewModel by activityViewModels()
    private lateinit var baseAdapter: QuizBaseAdapter<String>
    private val list: MutableList<String> = arrayListOf()

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentQuizInstructionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * initUI must run before setItems because baseAdapter is lateinit, and getInstructions must
     * run before setItems so the list is filled first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initUI()
        getInstructions()
        baseAdapter.setItems(list)
    }

    private fun initUI() {
        val rvInstructions = binding.rvInstructions
        // The lambda is the per-row binder, and the adapter passes it each instruction string
        // together with that row's view.
        baseAdapter = QuizBaseAdapter(R.layout.fragment_quiz_instructions_list_item, true) { _, data, view ->
            bindInstruction(data, view)
        }
        rvInstructions.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        rvInstructions.adapter = baseAdapter
    }

    private fun getInstructions() {
        // Clearing first prevents duplicates if this runs again on the same instance.
        list.clear()
        // When the quiz value or its instructions are null, nothing is added and the sheet shows
        // an empty list.
        quizViewModel.getQuiz().value?.instructions?.forEach {
            list.add(it.text)
        }
    }

    private fun bindInstruction(data: String, view: View) {
        view.findViewById<TextView>(R.id.txt_quiz_instruction_item).text = data
    }
}
