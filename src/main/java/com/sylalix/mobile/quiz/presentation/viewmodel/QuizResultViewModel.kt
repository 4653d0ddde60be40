/*
 * Fetches the quiz result when the view model is created and pushes each result the use case emits
 * into quizResultLiveData for the UI to observe. The request is a QuizRequest built with its
 * defaults.
 */
package com.sylalix.mobile.quiz.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylalix.mobile.quiz.data.dao.QuizRequest
import com.sylalix.mobile.quiz.data.gateway.QuizGateway
import com.sylalix.mobile.quiz.data.repo.QuizRepositoryImp
import com.sylalix.mobile.quiz.domain.entity.QuizResult
import com.sylalix.mobile.quiz.domain.usecase.GetQuizResultUseCase
import kotlinx.coroutines.launch

class QuizResultViewModel() : ViewModel() {
    private val useCase = GetQuizResultUseCase(QuizRepositoryImp(QuizGateway))

    lateinit var quizResult: MutableLiveData<QuizResult>
    var quizResultLiveData : MutableLiveData<QuizResult> = MutableLiveData()

    init {
        fetchQuizResult()
    }

    /**
     * Launched in viewModelScope, so the collection stops when the view model is cleared, and the
     * LiveData is set on the main thread.
     */
    private fun fetchQuizResult(){
        viewModelScope.launch {
            // Each emitted result is set as the value of quizResultLiveData.
            useCase.execute(QuizRequest()).collect { result ->
                quizResultLiveData.value = result
                println("panda, QuizResult:  $result")
            }
        }
    }
}
