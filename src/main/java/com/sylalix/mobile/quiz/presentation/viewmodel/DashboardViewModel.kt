/*
 * Loads the quiz result history as soon as the view model is created and publishes each list the
 * use case emits through LiveData for the dashboard to observe. Collection runs in viewModelScope,
 * so it is cancelled when the view model is cleared.
 */
package com.sylalix.mobile.quiz.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylalix.mobile.quiz.data.dao.QuizRequest
import com.sylalix.mobile.quiz.data.gateway.QuizGateway
import com.sylalix.mobile.quiz.data.repo.QuizRepositoryImp
import com.sylalix.mobile.quiz.domain.entity.QuizResult
import com.sylalix.mobile.quiz.domain.usecase.GetQuizResultHistory
import kotlinx.coroutines.launch

class DashboardViewModel() : ViewModel() {
    private val useCase = GetQuizResultHistory(QuizRepositoryImp(QuizGateway))

    var dashboardHistoryLiveData : MutableLiveData<List<QuizResult>> = MutableLiveData()

    init {
        fetchDashboardHistory()
    }

    private fun fetchDashboardHistory(){
        viewModelScope.launch {
            useCase.execute(QuizRequest()).collect { quizHistory ->
                println("panda, QuizResult History:  $quizHistory")
                // Each emission replaces the whole list, so observers always see the latest
                // history rather than an accumulation.
                dashboardHistoryLiveData.value = quizHistory
            }
        }
    }
}
