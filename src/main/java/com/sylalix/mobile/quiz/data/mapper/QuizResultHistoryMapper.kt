/*
 * Builds a fixed history of six completed quiz results through a member extension on
 * QuizResultResponse, which callers reach with a QuizResultHistoryMapper in scope. The receiver's
 * fields are never read, so each call returns the same content whatever the response holds. Each
 * quiz follows the same chain: a QuizConfiguration with one INR CashReward, a Quiz in COMPLETED
 * state wrapping it, a QuizTransaction and a QuizPerformance, then a QuizResult that ties these
 * together with its own reward list. The six results are returned as one read-only list.
 */
package com.sylalix.mobile.quiz.data.mapper

import com.sylalix.mobile.quiz.data.dto.QuizResultResponse
import com.sylalix.mobile.quiz.domain.core.Millis
import com.sylalix.mobile.quiz.domain.core.UnixEpochTimeInMillis
import com.sylalix.mobile.quiz.domain.core.UuidIdentifier
import com.sylalix.mobile.quiz.domain.entity.CashReward
import com.sylalix.mobile.quiz.domain.entity.Quiz
import com.sylalix.mobile.quiz.domain.entity.QuizConfiguration
import com.sylalix.mobile.quiz.domain.entity.QuizPerformance
import com.sylalix.mobile.quiz.domain.entity.QuizResult
import com.sylalix.mobile.quiz.domain.entity.QuizTransaction
import com.sylalix.mobile.quiz.domain.entity.Score
import com.sylalix.mobile.quiz.domain.state.QuizState
import com.sylalix.mobile.quiz.domain.state.RewardState

import java.util.Currency

class QuizResultHistoryMapper {

    /**
     * Each call creates new objects. Every id and association id is "1", and every timestamp,
     * duration, timeout and rank is 0. The entries therefore differ only in title, reward, score
     * and their place in the returned list.
     */
    fun QuizResultResponse.toQuizResultHistory(): List<QuizResult> {

        // Dummy quiz configuration
        val geoQuizConfig = QuizConfiguration(
            canInvite = false,
            startsAt = UnixEpochTimeInMillis(0),
            id = UuidIdentifier("1"),
            createdAt = UnixEpochTimeInMillis(0),
            updatedAt = UnixEpochTimeInMillis(0),
            expiresAfter = Millis(0),
            associationId = UuidIdentifier("1"),
            reward = listOf(
                CashReward(
                    currency = Currency.getInstance("INR"),
                    amount = 250F,
                    timeout = Millis(0L),
                    state = RewardState.ACTIVE.state
                ),
            )
        )
        // The Quiz wraps geoQuizConfig and has empty instructions and questions, so code that
        // reads questions from this history finds none. Its state is COMPLETED, like the other
        // five quizzes.
        val geoQuiz =  Quiz(
            title = "Geo Quiz",
            description = "Description",
            instructions = emptyList(),
            questions = emptyList(),
            configuration = geoQuizConfig,
            id = UuidIdentifier("1"),
            createdAt = UnixEpochTimeInMillis(0),
            updatedAt = UnixEpochTimeInMillis(0),
            state = QuizState.COMPLETED.state
        )


        // Rio's configuration carries one 300 INR reward in EXPIRED state. Rio's QuizResult
        // repeats the same amount and state.
        val rioQuizConfig = QuizConfiguration(
            canInvite = false,
            startsAt = UnixEpochTimeInMillis(0),
            id = UuidIdentifier("1"),
            createdAt = UnixEpochTimeInMillis(0),
            updatedAt = UnixEpochTimeInMillis(0),
            expiresAfter = Millis(0),
            associationId = UuidIdentifier("1"),
            reward = listOf(
                CashReward(
                    currency = Currency.getInstance("INR"),
                    amount = 300F,
                    timeout = Millis(0L),
                    state = RewardState.EXPIRED.state
                ),
            )
        )
        // This Quiz differs from geoQuiz only in its title and configuration. Every other field
        // uses the same literals.
        val rioQuiz = Quiz(
            title = "Rio Quiz",
            description = "Description",
            instructions = emptyList(),
            questions = emptyList(),
            configuration = rioQuizConfig,
            id = UuidIdentifier("1"),
            createdAt = UnixEpochTimeInMillis(0),
            updatedAt = UnixEpochTimeInMillis(0),
            state = QuizState.COMPLETED.state
        )

        // India's configuration reward is 25 INR and REDEEMABLE, and India's QuizResult uses the
        // same values.
        val indiaQuizConfig = QuizConfiguration(
            canInvite = false,
            startsAt = UnixEpochTimeInMillis(0),
            id = UuidIdentifier("1"),
            createdAt = UnixEpochTimeInMillis(0),
            updatedAt = UnixEpochTimeInMillis(0),
            expiresAfter = Millis(0),
            associationId = UuidIdentifier("1"),
            reward = listOf(
                CashReward(
                    currency = Currency.getInstance("INR"),
                    amount = 25F,
                    timeout = Millis(0L),
                    state = RewardState.REDEEMABLE.state
                ),
            )
        )
        // The India quiz wraps indiaQuizConfig. Its description, empty lists, ids and timestamps
        // match the other quizzes.
        val indiaQuiz = Quiz(
            title = "India Quiz",
            description = "Description",
            instructions = emptyList(),
            questions = emptyList(),
            configuration = indiaQuizConfig,
            id = UuidIdentifier("1"),
            createdAt = UnixEpochTimeInMillis(0),
            updatedAt = UnixEpochTimeInMillis(0),
            state = QuizState.COMPLETED.state
        )

        // Bio's configuration reward is 350 INR and REDEEMED. Physics and Chem also use REDEEMED,
        // with 650 and 10 INR.
        val bioQuizConfig = QuizConfiguration(
            canInvite = false,
            startsAt = UnixEpochTimeInMillis(0),
            id = UuidIdentifier("1"),
            createdAt = UnixEpochTimeInMillis(0),
            updatedAt = UnixEpochTimeInMillis(0),
            expiresAfter = Millis(0),
            associationId = UuidIdentifier("1"),
            reward = listOf(
                CashReward(
                    currency = Currency.getInstance("INR"),
                    amount = 350F,
                    timeout = Millis(0L),
                    state = RewardState.REDEEMED.state
                ),
            )
        )
        // The Bio quiz wraps bioQuizConfig in the same COMPLETED shape as the others.
        val bioQuiz = Quiz(
            title = "Bio Quiz",
            description = "Description",
            instructions = emptyList(),
            questions = emptyList(),
            configuration = bioQuizConfig,
            id = UuidIdentifier("1"),
            createdAt = UnixEpochTimeInMillis(0),
            updatedAt = UnixEpochTimeInMillis(0),
            state = QuizState.COMPLETED.state
        )

        // Physics carries the largest reward of the six, 650 INR, marked REDEEMED.
        val physicsQuizConfig = QuizConfiguration(
            canInvite = false,
            startsAt = UnixEpochTimeInMillis(0),
            id = UuidIdentifier("1"),
            createdAt = UnixEpochTimeInMillis(0),
            updatedAt = UnixEpochTimeInMillis(0),
            expiresAfter = Millis(0),
            associationId = UuidIdentifier("1"),
            reward = listOf(
                CashReward(
                    currency = Currency.getInstance("INR"),
                    amount = 650F,
                    timeout = Millis(0L),
                    state = RewardState.REDEEMED.state
                ),
            )
        )
        val physicsQuiz = Quiz(
            title = "Physics Quiz",
            description = "Description",
            instructions = emptyList(),
            questions = emptyList(),
            configuration = physicsQuizConfig,
            id = UuidIdentifier("1"),
            createdAt = UnixEpochTimeInMillis(0),
            updatedAt = UnixEpochTimeInMillis(0),
            state = QuizState.COMPLETED.state
        )

        // Chem carries the smallest reward of the six, 10 INR, marked REDEEMED.
        val chemQuizConfig = QuizConfiguration(
            canInvite = false,
            startsAt = UnixEpochTimeInMillis(0),
            id = UuidIdentifier("1"),
            createdAt = UnixEpochTimeInMillis(0),
            updatedAt = UnixEpochTimeInMillis(0),
            expiresAfter = Millis(0),
            associationId = UuidIdentifier("1"),
            reward = listOf(
                CashReward(
                    currency = Currency.getInstance("INR"),
                    amount = 10F,
                    timeout = Millis(0L),
                    state = RewardState.REDEEMED.state
                ),
            )
        )
        val chemQuiz = Quiz(
            title = "Chem Quiz",
            description = "Description",
            instructions = emptyList(),
            questions = emptyList(),
            configuration = chemQuizConfig,
            id = UuidIdentifier("1"),
            createdAt = UnixEpochTimeInMillis(0),
            updatedAt = UnixEpochTimeInMillis(0),
            state = QuizState.COMPLETED.state
        )

        // The transaction holds the same geoQuiz instance that geoQuizResult holds, so both refer
        // to one object. Its progress list is empty.
        val geoTransaction = QuizTransaction(
            quiz = geoQuiz,
            progress = emptyList(),
            id = UuidIdentifier("1"),
            createdAt = UnixEpochTimeInMillis(0),
            updatedAt = UnixEpochTimeInMillis(0),
            associationId = UuidIdentifier("1")
        )

        // Score keeps scored as a Float and total as an Int; here the score is 1 of 10. The
        // summary is empty, and timeTaken and rank are 0, as in every performance built here.
        val geoPerformance = QuizPerformance(
            score = Score(
                scored = 1f,
                total = 10
            ),
            summary = emptyList(),
            timeTaken = Millis(0),
            rank = 0
        )

        // This reward list is built apart from geoQuizConfig's list. The amount matches at 250
        // INR, but the state is REDEEMABLE here and ACTIVE in the configuration. Code that reads a
        // reward state must pick which of the two lists it means. Geo is the only quiz whose two
        // states differ.
        val geoQuizResult = QuizResult(
            quiz = geoQuiz,
            transaction = geoTransaction,
            performance = geoPerformance,
            rewards = listOf(
                CashReward(
                    currency = Currency.getInstance("INR"),
                    amount = 250F,
                    timeout = Millis(0L),
                    state = RewardState.REDEEMABLE.state
                ),
            )
        )


        // Rio's transaction has no progress and holds the same rioQuiz instance as rioQuizResult.
        val rioTransaction = QuizTransaction(
            quiz = rioQuiz,
            progress = emptyList(),
            id = UuidIdentifier("1"),
            createdAt = UnixEpochTimeInMillis(0),
            updatedAt = UnixEpochTimeInMillis(0),
            associationId = UuidIdentifier("1")
        )
        // Rio scores 2 of 10.
        val rioPerformance = QuizPerformance(
            score = Score(
                scored = 2f,
                total = 10
            ),
            summary = emptyList(),
            timeTaken = Millis(0),
            rank = 0
        )

        // Rio's result reward is 300 INR and EXPIRED, matching rioQuizConfig.
        val rioQuizResult = QuizResult(
            quiz = rioQuiz,
            transaction = rioTransaction,
            performance = rioPerformance,
            rewards = listOf(
                CashReward(
                    currency = Currency.getInstance("INR"),
                    amount = 300F,
                    timeout = Millis(0L),
                    state = RewardState.EXPIRED.state
                ),
            )

        )

        // India's transaction follows the same pattern, with empty progress and a shared indiaQuiz
        // instance.
        val indiaTransaction = QuizTransaction(
            quiz = indiaQuiz,
            progress = emptyList(),
            id = UuidIdentifier("1"),
            createdAt = UnixEpochTimeInMillis(0),
            updatedAt = UnixEpochTimeInMillis(0),
            associationId = UuidIdentifier("1")
        )
        // India is the only entry with a total of 20; its score is 7 of 20. Code that compares
        // scores across entries must use the total as well as scored.
        val indiaPerformance = QuizPerformance(
            score = Score(
                scored = 7f,
                total = 20
            ),
            summary = emptyList(),
            timeTaken = Millis(0),
            rank = 0
        )

        // India's result reward, 25 INR and REDEEMABLE, matches its configuration.
        val indiaQuizResult = QuizResult(
            quiz = indiaQuiz,
            transaction = indiaTransaction,
            performance = indiaPerformance,
            rewards = listOf(
                CashReward(
                    currency = Currency.getInstance("INR"),
                    amount = 25F,
                    timeout = Millis(0L),
                    state = RewardState.REDEEMABLE.state
                ),
            )
        )

        // Bio's transaction shares the bioQuiz instance with bioQuizResult.
        val bioTransaction = QuizTransaction(
            quiz = bioQuiz,
            progress = emptyList(),
            id = UuidIdentifier("1"),
            createdAt = UnixEpochTimeInMillis(0),
            updatedAt = UnixEpochTimeInMillis(0),
            associationId = UuidIdentifier("1")
        )
        // Bio scores 10 of 10, so scored equals total.
        val bioPerformance = QuizPerformance(
            score = Score(
                scored = 10f,
                total = 10
            ),
            summary = emptyList(),
            timeTaken = Millis(0),
            rank = 0
        )

        // Bio's result reward, 350 INR and REDEEMED, matches bioQuizConfig.
        val bioQuizResult = QuizResult(
            quiz = bioQuiz,
            transaction = bioTransaction,
            performance = bioPerformance,
            rewards = listOf(
                CashReward(
                    currency = Currency.getInstance("INR"),
                    amount = 350F,
                    timeout = Millis(0L),
                    state = RewardState.REDEEMED.state
                ),
            )
        )

        // Physics' transaction shares the physicsQuiz instance and has no progress.
        val physicsTransaction = QuizTransaction(
            quiz = physicsQuiz,
            progress = emptyList(),
            id = UuidIdentifier("1"),
            createdAt = UnixEpochTimeInMillis(0),
            updatedAt = UnixEpochTimeInMillis(0),
            associationId = UuidIdentifier("1")
        )
        // Physics scores 6 of 10.
        val physicsPerformance = QuizPerformance(
            score = Score(
                scored = 6f,
                total = 10
            ),
            summary = emptyList(),
            timeTaken = Millis(0),
            rank = 0
        )

        // Physics' result reward, 650 INR and REDEEMED, matches its configuration.
        val physicsQuizResult = QuizResult(
            quiz = physicsQuiz,
            transaction = physicsTransaction,
            performance = physicsPerformance,
            rewards = listOf(
                CashReward(
                    currency = Currency.getInstance("INR"),
                    amount = 650F,
                    timeout = Millis(0L),
                    state = RewardState.REDEEMED.state
                ),
            )
        )

        // Chem's transaction shares the chemQuiz instance and has no progress.
        val chemTransaction = QuizTransaction(
            quiz = chemQuiz,
            progress = emptyList(),
            id = UuidIdentifier("1"),
            createdAt = UnixEpochTimeInMillis(0),
            updatedAt = UnixEpochTimeInMillis(0),
            associationId = UuidIdentifier("1")
        )
        // Chem scores 5 of 10.
        val chemPerformance = QuizPerformance(
            score = Score(
                scored = 5f,
                total = 10
            ),
            summary = emptyList(),
            timeTaken = Millis(0),
            rank = 0
        )

        // Chem's result reward, 10 INR and REDEEMED, matches chemQuizConfig.
        val chemQuizResult = QuizResult(
            quiz = chemQuiz,
            transaction = chemTransaction,
            performance = chemPerformance,
            rewards = listOf(
                CashReward(
                    currency = Currency.getInstance("INR"),
                    amount = 10F,
                    timeout = Millis(0L),
                    state = RewardState.REDEEMED.state
                ),
            )
        )

        // The list order is fixed as geo, rio, india, bio, physics, chem. Because every id is the
        // same, this position is the only thing besides content that tells the entries apart.
        return listOf(
            geoQuizResult, rioQuizResult, indiaQuizResult,
            bioQuizResult, physicsQuizResult, chemQuizResult
        )
    }
}
