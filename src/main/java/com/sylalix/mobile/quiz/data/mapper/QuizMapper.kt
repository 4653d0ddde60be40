/*
 * Maps a QuizResponse DTO to the domain Quiz through a member extension, so toQuiz can only be
 * called with a QuizMapper in scope, for example inside with(mapper). Some values come from the
 * response: titles, description, instruction, question and answer text, reward currency and
 * amount, canInvite and the quiz duration. Ids, timestamps, question durations and reward timeouts
 * are fixed literals set here. Instructions, questions and rewards are each gathered into their
 * own mutable list in response order, and those lists go into the Quiz built at the end.
 */
package com.sylalix.mobile.quiz.data.mapper

import com.sylalix.mobile.quiz.data.dto.QuizResponse
import com.sylalix.mobile.quiz.data.dto.Reward
import com.sylalix.mobile.quiz.domain.core.FlavouredString
import com.sylalix.mobile.quiz.domain.core.Millis
import com.sylalix.mobile.quiz.domain.core.UnixEpochTimeInMillis
import com.sylalix.mobile.quiz.domain.core.UuidIdentifier
import com.sylalix.mobile.quiz.domain.entity.Answer
import com.sylalix.mobile.quiz.domain.entity.CashReward
import com.sylalix.mobile.quiz.domain.entity.Question
import com.sylalix.mobile.quiz.domain.entity.QuestionConfiguration
import com.sylalix.mobile.quiz.domain.entity.Quiz
import com.sylalix.mobile.quiz.domain.entity.QuizConfiguration
import com.sylalix.mobile.quiz.domain.state.RewardState

import java.util.Currency
import java.util.concurrent.TimeUnit

class QuizMapper {
    /**
     * The Quiz is built in one pass with no checks on the input. An empty instruction, question or
     * reward list in the response becomes an empty list in the result.
     */
    fun QuizResponse.toQuiz(): Quiz {
        val quizName = this.quizInfo.title
        val quizDescription = this.quizInfo.description
        val quizInstructions = arrayListOf<FlavouredString>()
        val questionList = arrayListOf<Question>()

        // Each instruction string becomes a plain-text FlavouredString, and the response order is
        // kept.
        this.quizInfo.instructions.map { instruction ->
            quizInstructions.add(
                FlavouredString.Factory.toFlavouredString(
                    FlavouredString.FLAVOUR_TYPE.PLAIN_TEXT.label,
                    instruction
                )
            )
        }

        // One Question is made per DTO question, in response order. Every Question gets the same
        // fixed configuration and an expiresAfter of 5000 ms, whatever the response holds.
        this.questions.map { questionDto ->
            val questionText = questionDto.question
            val answerList = arrayListOf<Answer>()

            // Only the answer text is read from the DTO. Every Answer in every question gets the
            // same id, association id and timestamps, so answers differ only by description and
            // position.
            questionDto.answers.map { answer ->
                answerList.add(
                    Answer(
                        description = answer,
                        id = UuidIdentifier("xyz"),
                        createdAt = UnixEpochTimeInMillis(111),
                        updatedAt = UnixEpochTimeInMillis(111),
                        associationId = UuidIdentifier("abc")
                    )
                )
            }

            questionList.add(
                Question(
                    title = questionText,
                    answers = answerList,
                    configuration = QuestionConfiguration(
                        id = UuidIdentifier("xyz"),
                        duration = Millis(111),
                        createdAt = UnixEpochTimeInMillis(111),
                        updatedAt = UnixEpochTimeInMillis(10),
                        associationId = UuidIdentifier("abc")
                    ),
                    id = UuidIdentifier("xyz"),
                    createdAt = UnixEpochTimeInMillis(111),
                    updatedAt = UnixEpochTimeInMillis(111),
                    expiresAfter = Millis(5000)
                )
            )
        }

        val configurationReward = arrayListOf<CashReward>()
        // Currency.getInstance throws IllegalArgumentException for a code it does not know, so one
        // bad currency code fails the whole mapping. For example, "INR" gives the Indian rupee.
        // Every reward is set to ACTIVE with the same fixed timeout.
        this.configuration.reward.map { reward: Reward ->
            configurationReward.add(
                CashReward(
                    currency = Currency.getInstance(reward.iso4217CurrencyAlphabeticCode),
                    amount = reward.amount.toFloat(),
                    timeout = Millis(111),
                    state = RewardState.ACTIVE.state
                )
            )
        }
        // The quiz timeout comes from the clock at mapping time. Mapped at 1,000,000 ms, it
        // expires at 1,005,000 ms, so mapping the same response twice gives different timeouts.
        // The duration is the response's quizTime in minutes, e.g. 11 gives 660,000 ms.
        val quiz = Quiz(
            title = quizName,
            description = quizDescription,
            instructions = quizInstructions,
            questions = questionList,
            configuration = QuizConfiguration(
                canInvite = this.configuration.canInvite,
                startsAt = UnixEpochTimeInMillis(System.currentTimeMillis().plus(5000)),
                reward = configurationReward,
                id = UuidIdentifier("xyz"),
                createdAt = UnixEpochTimeInMillis(111),
                updatedAt = UnixEpochTimeInMillis(111),
                expiresAfter = Millis(
                    TimeUnit.MINUTES.toMillis(this.quizInfo.quizTime.toLong())
                ),
                associationId = UuidIdentifier("abc")
            ),
            id = UuidIdentifier("xyz"),
            createdAt = UnixEpochTimeInMillis(111),
            updatedAt = UnixEpochTimeInMillis(111),
            state = RewardState.ACTIVE.state
        )
        return quiz
    }
}
