/*
 * Holds the state of one quiz session. It loads the quiz on creation, decides from its start time
 * whether the quiz has expired or must count down, and tracks which question the user is on.
 * Loading sets _quiz and then calls updateQuizStatus. That either marks the quiz EXPIRED or starts
 * a timer whose ticks publish the formatted time and switch the state to READY at zero. The
 * question accessors read _quiz, which is lateinit and unset until the first quiz arrives.
 */
package com.sylalix.mobile.quiz.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylalix.mobile.quiz.data.dao.QuizRequest
import com.sylalix.mobile.quiz.data.gateway.QuizGateway
import com.sylalix.mobile.quiz.data.repo.QuizRepositoryImp
import com.sylalix.mobile.quiz.domain.entity.Question
import com.sylalix.mobile.quiz.domain.entity.Quiz
import com.sylalix.mobile.quiz.domain.state.QuizState
import com.sylalix.mobile.quiz.domain.usecase.GetQuizUseCase
import com.sylalix.mobile.quiz.presentation.view.helper.getCountDownTimer
import kotlinx.coroutines.launch

class QuizViewModel( ) : ViewModel() {
    private val useCase = GetQuizUseCase(QuizRepositoryImp(QuizGateway))
    internal lateinit var _quiz: MutableLiveData<Quiz>

    private var currentQuestionIndex: Int = 0

    private var _quizState = MutableLiveData<QuizState>(QuizState.NOT_STARTED)
    val quizState : LiveData<QuizState> = _quizState
    private var _timeToStartQuiz: MutableLiveData<String> = MutableLiveData<String>()
    val timeToStartQuiz : LiveData<String> = _timeToStartQuiz
    private var _quizEndsIn: MutableLiveData<String> = MutableLiveData<String>()
    val quizEndsIn : LiveData<String> = _quizEndsIn

    init {
        fetchQuiz()
    }

    private fun fetchQuiz() {
        viewModelScope.launch {
            useCase.execute(QuizRequest()).collect { quiz ->
                _quiz = MutableLiveData(quiz)
                updateQuizStatus(quiz)
            }
        }
    }


    private fun onQuizTimerTick(formattedTime : String, countDown:Int){
        _timeToStartQuiz.value = formattedTime
        // The quiz becomes ready once the countdown reaches zero
        when(countDown){
            0 -> { _quizState.value = QuizState.READY}
        }
    }

    /**
     * Only a positive time starts the timer; null or zero leaves the state unchanged. The value
     * passed is the millisecond gap computed in updateQuizStatus.
     */
    private  fun trackQuizStatus(timeInSec : Long?){
        timeInSec?.let {
            if( it > 0 ){
                getCountDownTimer(expirationTime = it, onTickCallback = { timeToStart, countDown ->
                    onQuizTimerTick(timeToStart,countDown)
                })
            }
        }
    }

    internal fun updateQuizStatus(quiz: Quiz?) {
        quiz?.let {
            // For a start time 90,000 ms ahead, the gap is 90000 and the countdown starts. At or
            // after the start time the gap is zero or less, and the quiz is marked EXPIRED.
            val remainTimesInMillis = quiz.configuration.startsAt.timeInMillis -System.currentTimeMillis()
            if( remainTimesInMillis > 0L )
                trackQuizStatus(remainTimesInMillis)
            else
                _quizState.value = QuizState.EXPIRED
        }
    }

    /**
     * Only READY and DISCONTINUED allow a start; NOT_STARTED, EXPIRED and every other state return
     * false.
     */
    fun canStartQuiz() : Boolean
        = (quizState.value == QuizState.READY) || (quizState.value == QuizState.DISCONTINUED)


    fun getQuestions(): List<Question>?{
        return getQuiz().value?.questions
    }

    val numOfQuestions: Int
        get() = getQuestions()?.size ?: -1
    fun getCurrentQuestion(): Question?{
        // The index must be non-negative; only the upper bound is checked here.
        return if (currentQuestionIndex < numOfQuestions) getQuestions()?.get(currentQuestionIndex) else null
    }

    fun getCurrentQuestionIndex(): Int{
        return currentQuestionIndex
    }

    fun getQuiz(): LiveData<Quiz> {
        return _quiz
    }

    fun getQuizInfo(): Quiz? {
        return getQuiz().value
    }
    fun getCurrentQuizState() : QuizState? = quizState.value
    fun isLastQuestionDone(): Boolean {
        val questions = getQuestions()
        // With 5 questions this is true from index 4 on. An empty list gives size - 1 = -1, so it
        // is true at once, while a null list gives false.
        return questions != null && currentQuestionIndex >= questions.size - 1
    }

    fun isValidQuestionIndex() : Boolean {
        return currentQuestionIndex < numOfQuestions
    }

    fun setCurrentQuestionIndex(index: Int) {
        currentQuestionIndex = index
    }

    fun updateQuestionIndex() {
        // This has no bound check; callers use isValidQuestionIndex or isLastQuestionDone to stop
        // advancing.
        currentQuestionIndex++
    }


    fun updateQuizState(state: QuizState){
        _quizState.value = state
    }


}
