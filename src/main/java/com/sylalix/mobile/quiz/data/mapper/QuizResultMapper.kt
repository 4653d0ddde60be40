/*
 * Returns a constant quiz result from a mapper whose single member extension turns any
 * QuizResultResponse into a QuizResult built entirely from literals in the code below. The result
 * nests a Quiz of nine questions, a QuizTransaction that wraps a second Quiz built separately from
 * the same arguments, a QuizPerformance scored 1 out of 10 with ten summary triplets, one
 * CashReward list and four ranked participants. The mapper holds no state. Each call builds a new
 * object graph, so callers share no instances between calls. Changing the sample means editing
 * both Quiz blocks, because nothing links them.
 */
package com.sylalix.mobile.quiz.data.mapper

import com.sylalix.mobile.quiz.data.dto.QuizResultResponse
import com.sylalix.mobile.quiz.domain.core.Millis
import com.sylalix.mobile.quiz.domain.core.UnixEpochTimeInMillis
import com.sylalix.mobile.quiz.domain.core.UuidIdentifier
import com.sylalix.mobile.quiz.domain.entity.CashReward
import com.sylalix.mobile.quiz.domain.entity.Participant
import com.sylalix.mobile.quiz.domain.entity.QuestionAnswerTriplet
import com.sylalix.mobile.quiz.domain.entity.Quiz
import com.sylalix.mobile.quiz.domain.entity.QuizPerformance
import com.sylalix.mobile.quiz.domain.entity.QuizResult
import com.sylalix.mobile.quiz.domain.entity.QuizTransaction
import com.sylalix.mobile.quiz.domain.entity.Score
import com.sylalix.mobile.quiz.domain.state.QuizState
import com.sylalix.mobile.quiz.domain.state.RewardState

/**
 * Because toQuizResult is declared as a member extension, callers can reach it only with a
 * QuizResultMapper instance in scope, for example with(mapper) { response.toQuizResult() }; moving
 * it to top level would change every call site. The class has no constructor parameters and no
 * fields, so any instance behaves identically.
 */
class QuizResultMapper {

    // Builds a fixed sample result; the response itself is not read.
    fun QuizResultResponse.toQuizResult():QuizResult {
        // The graph is built by nested constructor calls that mix named and positional arguments,
        // which Kotlin accepts only while each named argument sits in its declared parameter
        // position; reordering a named argument breaks compilation. Currency.getInstance("INR")
        // throws IllegalArgumentException for an unknown ISO 4217 code, so changing that literal
        // can fail at call time. The performance Score total of 10 matches its ten summary
        // triplets, while each participant's Score uses a total of 5 with an empty summary. Ranks
        // run 1 to 4 in list order.
        return QuizResult(
            quiz = Quiz(
                title = "Geo Quiz",
                description = "Description",
                questions = listOf(
                    com.sylalix.mobile.quiz.domain.entity.Question(
                        title = "What is the capital of Spain?",
                        answers = listOf(
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "Berlin",
                                id = UuidIdentifier("1"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("1")
                            ),
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "Buenos Aires",
                                id = UuidIdentifier("2"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("1")
                            ),
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "Madrid",
                                id = UuidIdentifier("3"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("1")
                            ),
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "San Juan",
                                id = UuidIdentifier("4"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("1")
                            )
                        ),
                        configuration = com.sylalix.mobile.quiz.domain.entity.QuestionConfiguration(
                            id = UuidIdentifier("1"),
                            duration = Millis(0),
                            UnixEpochTimeInMillis(0),
                            UnixEpochTimeInMillis(0),
                            UuidIdentifier("1")
                        ),
                        id = UuidIdentifier("1"),
                        UnixEpochTimeInMillis(0),
                        UnixEpochTimeInMillis(0),
                        Millis(0)
                        ),
                    com.sylalix.mobile.quiz.domain.entity.Question(
                        title = "What are the school colors of the University of Texas at Austin?",
                        answers = listOf(
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "Black, Red",
                                id = UuidIdentifier("1"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("2")
                            ),
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "Blue, Orange",
                                id = UuidIdentifier("3"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("2")
                            ),
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "White, Burnt Orange",
                                id = UuidIdentifier("2"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("2")
                            ),
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "White, Old gold, Gold",
                                id = UuidIdentifier("4"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("2")
                            )
                        ),
                        configuration = com.sylalix.mobile.quiz.domain.entity.QuestionConfiguration(
                            id = UuidIdentifier("2"),
                            duration = Millis(0),
                            UnixEpochTimeInMillis(0),
                            UnixEpochTimeInMillis(0),
                            UuidIdentifier("2")
                        ),
                        id = UuidIdentifier("2"),
                        UnixEpochTimeInMillis(0),
                        UnixEpochTimeInMillis(0),
                        Millis(0)
                    ),
                    com.sylalix.mobile.quiz.domain.entity.Question(
                        title = "What is 70 degrees Fahrenheit in Celsius?",
                        answers = listOf(
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "18.8889",
                                id = UuidIdentifier("1"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("3")
                            ),
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "20",
                                id = UuidIdentifier("2"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("3")
                            ),
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "21.1111",
                                id = UuidIdentifier("3"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("3")
                            ),
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "158",
                                id = UuidIdentifier("4"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("3")
                            )
                        ),
                        configuration = com.sylalix.mobile.quiz.domain.entity.QuestionConfiguration(
                            id = UuidIdentifier("3"),
                            duration = Millis(0),
                            UnixEpochTimeInMillis(0),
                            UnixEpochTimeInMillis(0),
                            UuidIdentifier("1")
                        ),
                        id = UuidIdentifier("3"),
                        UnixEpochTimeInMillis(0),
                        UnixEpochTimeInMillis(0),
                        Millis(0)
                    ),
                    com.sylalix.mobile.quiz.domain.entity.Question(
                        title = "What is the capital of Spain?",
                        answers = listOf(
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "Berlin",
                                id = UuidIdentifier("1"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("4")
                            ),
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "Buenos Aires",
                                id = UuidIdentifier("2"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("4")
                            ),
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "San Juan",
                                id = UuidIdentifier("3"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("4")
                            ),
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "Madrid",
                                id = UuidIdentifier("4"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("4")
                            )
                        ),
                        configuration = com.sylalix.mobile.quiz.domain.entity.QuestionConfiguration(
                            id = UuidIdentifier("4"),
                            duration = Millis(0),
                            UnixEpochTimeInMillis(0),
                            UnixEpochTimeInMillis(0),
                            UuidIdentifier("4")
                        ),
                        id = UuidIdentifier("4"),
                        UnixEpochTimeInMillis(0),
                        UnixEpochTimeInMillis(0),
                        Millis(0)
                    ),
                    com.sylalix.mobile.quiz.domain.entity.Question(
                        title = "What is the capital of Spain?",
                        answers = listOf(
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "Berlin",
                                id = UuidIdentifier("1"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("5")
                            ),
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "Madrid",
                                id = UuidIdentifier("3"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("5")
                            ),
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "Buenos Aires",
                                id = UuidIdentifier("2"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("5")
                            ),
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "San Juan",
                                id = UuidIdentifier("4"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("5")
                            )
                        ),
                        configuration = com.sylalix.mobile.quiz.domain.entity.QuestionConfiguration(
                            id = UuidIdentifier("5"),
                            duration = Millis(0),
                            UnixEpochTimeInMillis(0),
                            UnixEpochTimeInMillis(0),
                            UuidIdentifier("5")
                        ),
                        id = UuidIdentifier("5"),
                        UnixEpochTimeInMillis(0),
                        UnixEpochTimeInMillis(0),
                        Millis(0)
                    ),
                    com.sylalix.mobile.quiz.domain.entity.Question(
                        title = "What is the capital of Spain?",
                        answers = listOf(
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "Berlin",
                                id = UuidIdentifier("1"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("6")
                            ),
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "Buenos Aires",
                                id = UuidIdentifier("2"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("6")
                            ),
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "Madrid",
                                id = UuidIdentifier("3"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("6")
                            ),
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "San Juan",
                                id = UuidIdentifier("4"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("6")
                            ),
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "San Jose",
                                id = UuidIdentifier("5"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("6")
                            )
                        ),
                        configuration = com.sylalix.mobile.quiz.domain.entity.QuestionConfiguration(
                            id = UuidIdentifier("6"),
                            duration = Millis(0),
                            UnixEpochTimeInMillis(0),
                            UnixEpochTimeInMillis(0),
                            UuidIdentifier("6")
                        ),
                        id = UuidIdentifier("6"),
                        UnixEpochTimeInMillis(0),
                        UnixEpochTimeInMillis(0),
                        Millis(0)
                    ),
                    com.sylalix.mobile.quiz.domain.entity.Question(
                        title = "What is the capital of Spain?",
                        answers = listOf(
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "Berlin",
                                id = UuidIdentifier("1"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("6")
                            ),
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "Buenos Aires",
                                id = UuidIdentifier("2"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("6")
                            ),
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "Madrid",
                                id = UuidIdentifier("3"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("6")
                            ),
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "San Juan",
                                id = UuidIdentifier("4"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("6")
                            ),
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "San Jose",
                                id = UuidIdentifier("5"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("6")
                            )
                        ),
                        configuration = com.sylalix.mobile.quiz.domain.entity.QuestionConfiguration(
                            id = UuidIdentifier("6"),
                            duration = Millis(0),
                            UnixEpochTimeInMillis(0),
                            UnixEpochTimeInMillis(0),
                            UuidIdentifier("6")
                        ),
                        id = UuidIdentifier("6"),
                        UnixEpochTimeInMillis(0),
                        UnixEpochTimeInMillis(0),
                        Millis(0)
                    ),
                    com.sylalix.mobile.quiz.domain.entity.Question(
                        title = "What is the capital of Spain?",
                        answers = listOf(
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "Berlin",
                                id = UuidIdentifier("1"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("6")
                            ),
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "Buenos Aires",
                                id = UuidIdentifier("2"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("6")
                            ),
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "Madrid",
                                id = UuidIdentifier("3"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("6")
                            ),
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "San Juan",
                                id = UuidIdentifier("4"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("6")
                            ),
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "San Jose",
                                id = UuidIdentifier("5"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("6")
                            )
                        ),
                        configuration = com.sylalix.mobile.quiz.domain.entity.QuestionConfiguration(
                            id = UuidIdentifier("6"),
                            duration = Millis(0),
                            UnixEpochTimeInMillis(0),
                            UnixEpochTimeInMillis(0),
                            UuidIdentifier("6")
                        ),
                        id = UuidIdentifier("6"),
                        UnixEpochTimeInMillis(0),
                        UnixEpochTimeInMillis(0),
                        Millis(0)
                    ),
                    com.sylalix.mobile.quiz.domain.entity.Question(
                        title = "What is the capital of Spain?",
                        answers = listOf(
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "Berlin",
                                id = UuidIdentifier("1"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("6")
                            ),
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "Buenos Aires",
                                id = UuidIdentifier("2"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("6")
                            ),
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "Madrid",
                                id = UuidIdentifier("3"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("6")
                            ),
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "San Juan",
                                id = UuidIdentifier("4"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("6")
                            ),
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "San Jose",
                                id = UuidIdentifier("5"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("6")
                            )
                        ),
                        configuration = com.sylalix.mobile.quiz.domain.entity.QuestionConfiguration(
                            id = UuidIdentifier("6"),
                            duration = Millis(0),
                            UnixEpochTimeInMillis(0),
                            UnixEpochTimeInMillis(0),
                            UuidIdentifier("6")
                        ),
                        id = UuidIdentifier("6"),
                        UnixEpochTimeInMillis(0),
                        UnixEpochTimeInMillis(0),
                        Millis(0)
                    ),
                    com.sylalix.mobile.quiz.domain.entity.Question(
                        title = "What is the capital of Spain?",
                        answers = listOf(
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "Berlin",
                                id = UuidIdentifier("1"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("6")
                            ),
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "Buenos Aires",
                                id = UuidIdentifier("2"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("6")
                            ),
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "Madrid",
                                id = UuidIdentifier("3"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("6")
                            ),
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "San Juan",
                                id = UuidIdentifier("4"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("6")
                            ),
                            com.sylalix.mobile.quiz.domain.entity.Answer(
                                description = "San Jose",
                                id = UuidIdentifier("5"),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("6")
                            )
                        ),
                        configuration = com.sylalix.mobile.quiz.domain.entity.QuestionConfiguration(
                            id = UuidIdentifier("6"),
                            duration = Millis(0),
                            UnixEpochTimeInMillis(0),
                            UnixEpochTimeInMillis(0),
                            UuidIdentifier("6")
                        ),
                        id = UuidIdentifier("6"),
                        UnixEpochTimeInMillis(0),
                        UnixEpochTimeInMillis(0),
                        Millis(0)
                    )
                ),
                configuration = com.sylalix.mobile.quiz.domain.entity.QuizConfiguration(
                    false,
                    UnixEpochTimeInMillis(0),
                    reward = listOf(
                        com.sylalix.mobile.quiz.domain.entity.CashReward(
                            java.util.Currency.getInstance("INR"),
                            250f,
                            timeout = Millis(0),
                            state = RewardState.ACTIVE.state
                        )
                    ),
                    id = UuidIdentifier("1"),
                    UnixEpochTimeInMillis(0),
                    UnixEpochTimeInMillis(0),
                    Millis(0),
                    UuidIdentifier("1")
                ),
                instructions = emptyList(),
                id = UuidIdentifier("1"),
                createdAt = UnixEpochTimeInMillis(0),
                updatedAt = UnixEpochTimeInMillis(0),
                state =  QuizState.COMPLETED.state
            ),
            transaction = QuizTransaction(
                quiz = Quiz(
                    title = "Geo Quiz",
                    description = "Description",
                    questions = listOf(
                        com.sylalix.mobile.quiz.domain.entity.Question(
                            title = "What is the capital of Spain?",
                            answers = listOf(
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "Berlin",
                                    id = UuidIdentifier("1"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("1")
                                ),
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "Buenos Aires",
                                    id = UuidIdentifier("2"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("1")
                                ),
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "Madrid",
                                    id = UuidIdentifier("3"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("1")
                                ),
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "San Juan",
                                    id = UuidIdentifier("4"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("1")
                                )
                            ),
                            configuration = com.sylalix.mobile.quiz.domain.entity.QuestionConfiguration(
                                id = UuidIdentifier("1"),
                                duration = Millis(0),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("1")
                            ),
                            id = UuidIdentifier("1"),
                            UnixEpochTimeInMillis(0),
                            UnixEpochTimeInMillis(0),
                            Millis(0)
                        ),
                        com.sylalix.mobile.quiz.domain.entity.Question(
                            title = "What are the school colors of the University of Texas at Austin?",
                            answers = listOf(
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "Black, Red",
                                    id = UuidIdentifier("1"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("2")
                                ),
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "Blue, Orange",
                                    id = UuidIdentifier("3"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("2")
                                ),
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "White, Burnt Orange",
                                    id = UuidIdentifier("2"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("2")
                                ),
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "White, Old gold, Gold",
                                    id = UuidIdentifier("4"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("2")
                                )
                            ),
                            configuration = com.sylalix.mobile.quiz.domain.entity.QuestionConfiguration(
                                id = UuidIdentifier("2"),
                                duration = Millis(0),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("2")
                            ),
                            id = UuidIdentifier("2"),
                            UnixEpochTimeInMillis(0),
                            UnixEpochTimeInMillis(0),
                            Millis(0)
                        ),
                        com.sylalix.mobile.quiz.domain.entity.Question(
                            title = "What is 70 degrees Fahrenheit in Celsius?",
                            answers = listOf(
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "18.8889",
                                    id = UuidIdentifier("1"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("3")
                                ),
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "20",
                                    id = UuidIdentifier("2"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("3")
                                ),
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "21.1111",
                                    id = UuidIdentifier("3"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("3")
                                ),
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "158",
                                    id = UuidIdentifier("4"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("3")
                                )
                            ),
                            configuration = com.sylalix.mobile.quiz.domain.entity.QuestionConfiguration(
                                id = UuidIdentifier("3"),
                                duration = Millis(0),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("1")
                            ),
                            id = UuidIdentifier("3"),
                            UnixEpochTimeInMillis(0),
                            UnixEpochTimeInMillis(0),
                            Millis(0)
                        ),
                        com.sylalix.mobile.quiz.domain.entity.Question(
                            title = "What is the capital of Spain?",
                            answers = listOf(
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "Berlin",
                                    id = UuidIdentifier("1"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("4")
                                ),
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "Buenos Aires",
                                    id = UuidIdentifier("2"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("4")
                                ),
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "San Juan",
                                    id = UuidIdentifier("3"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("4")
                                ),
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "Madrid",
                                    id = UuidIdentifier("4"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("4")
                                )
                            ),
                            configuration = com.sylalix.mobile.quiz.domain.entity.QuestionConfiguration(
                                id = UuidIdentifier("4"),
                                duration = Millis(0),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("4")
                            ),
                            id = UuidIdentifier("4"),
                            UnixEpochTimeInMillis(0),
                            UnixEpochTimeInMillis(0),
                            Millis(0)
                        ),
                        com.sylalix.mobile.quiz.domain.entity.Question(
                            title = "What is the capital of Spain?",
                            answers = listOf(
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "Berlin",
                                    id = UuidIdentifier("1"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("5")
                                ),
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "Madrid",
                                    id = UuidIdentifier("3"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("5")
                                ),
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "Buenos Aires",
                                    id = UuidIdentifier("2"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("5")
                                ),
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "San Juan",
                                    id = UuidIdentifier("4"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("5")
                                )
                            ),
                            configuration = com.sylalix.mobile.quiz.domain.entity.QuestionConfiguration(
                                id = UuidIdentifier("5"),
                                duration = Millis(0),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("5")
                            ),
                            id = UuidIdentifier("5"),
                            UnixEpochTimeInMillis(0),
                            UnixEpochTimeInMillis(0),
                            Millis(0)
                        ),
                        com.sylalix.mobile.quiz.domain.entity.Question(
                            title = "What is the capital of Spain?",
                            answers = listOf(
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "Berlin",
                                    id = UuidIdentifier("1"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("6")
                                ),
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "Buenos Aires",
                                    id = UuidIdentifier("2"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("6")
                                ),
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "Madrid",
                                    id = UuidIdentifier("3"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("6")
                                ),
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "San Juan",
                                    id = UuidIdentifier("4"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("6")
                                ),
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "San Jose",
                                    id = UuidIdentifier("5"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("6")
                                )
                            ),
                            configuration = com.sylalix.mobile.quiz.domain.entity.QuestionConfiguration(
                                id = UuidIdentifier("6"),
                                duration = Millis(0),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("6")
                            ),
                            id = UuidIdentifier("6"),
                            UnixEpochTimeInMillis(0),
                            UnixEpochTimeInMillis(0),
                            Millis(0)
                        ),
                        com.sylalix.mobile.quiz.domain.entity.Question(
                            title = "What is the capital of Spain?",
                            answers = listOf(
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "Berlin",
                                    id = UuidIdentifier("1"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("6")
                                ),
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "Buenos Aires",
                                    id = UuidIdentifier("2"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("6")
                                ),
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "Madrid",
                                    id = UuidIdentifier("3"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("6")
                                ),
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "San Juan",
                                    id = UuidIdentifier("4"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("6")
                                ),
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "San Jose",
                                    id = UuidIdentifier("5"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("6")
                                )
                            ),
                            configuration = com.sylalix.mobile.quiz.domain.entity.QuestionConfiguration(
                                id = UuidIdentifier("6"),
                                duration = Millis(0),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("6")
                            ),
                            id = UuidIdentifier("6"),
                            UnixEpochTimeInMillis(0),
                            UnixEpochTimeInMillis(0),
                            Millis(0)
                        ),
                        com.sylalix.mobile.quiz.domain.entity.Question(
                            title = "What is the capital of Spain?",
                            answers = listOf(
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "Berlin",
                                    id = UuidIdentifier("1"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("6")
                                ),
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "Buenos Aires",
                                    id = UuidIdentifier("2"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("6")
                                ),
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "Madrid",
                                    id = UuidIdentifier("3"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("6")
                                ),
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "San Juan",
                                    id = UuidIdentifier("4"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("6")
                                ),
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "San Jose",
                                    id = UuidIdentifier("5"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("6")
                                )
                            ),
                            configuration = com.sylalix.mobile.quiz.domain.entity.QuestionConfiguration(
                                id = UuidIdentifier("6"),
                                duration = Millis(0),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("6")
                            ),
                            id = UuidIdentifier("6"),
                            UnixEpochTimeInMillis(0),
                            UnixEpochTimeInMillis(0),
                            Millis(0)
                        ),
                        com.sylalix.mobile.quiz.domain.entity.Question(
                            title = "What is the capital of Spain?",
                            answers = listOf(
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "Berlin",
                                    id = UuidIdentifier("1"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("6")
                                ),
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "Buenos Aires",
                                    id = UuidIdentifier("2"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("6")
                                ),
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "Madrid",
                                    id = UuidIdentifier("3"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("6")
                                ),
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "San Juan",
                                    id = UuidIdentifier("4"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("6")
                                ),
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "San Jose",
                                    id = UuidIdentifier("5"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("6")
                                )
                            ),
                            configuration = com.sylalix.mobile.quiz.domain.entity.QuestionConfiguration(
                                id = UuidIdentifier("6"),
                                duration = Millis(0),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("6")
                            ),
                            id = UuidIdentifier("6"),
                            UnixEpochTimeInMillis(0),
                            UnixEpochTimeInMillis(0),
                            Millis(0)
                        ),
                        com.sylalix.mobile.quiz.domain.entity.Question(
                            title = "What is the capital of Spain?",
                            answers = listOf(
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "Berlin",
                                    id = UuidIdentifier("1"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("6")
                                ),
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "Buenos Aires",
                                    id = UuidIdentifier("2"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("6")
                                ),
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "Madrid",
                                    id = UuidIdentifier("3"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("6")
                                ),
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "San Juan",
                                    id = UuidIdentifier("4"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("6")
                                ),
                                com.sylalix.mobile.quiz.domain.entity.Answer(
                                    description = "San Jose",
                                    id = UuidIdentifier("5"),
                                    UnixEpochTimeInMillis(0),
                                    UnixEpochTimeInMillis(0),
                                    UuidIdentifier("6")
                                )
                            ),
                            configuration = com.sylalix.mobile.quiz.domain.entity.QuestionConfiguration(
                                id = UuidIdentifier("6"),
                                duration = Millis(0),
                                UnixEpochTimeInMillis(0),
                                UnixEpochTimeInMillis(0),
                                UuidIdentifier("6")
                            ),
                            id = UuidIdentifier("6"),
                            UnixEpochTimeInMillis(0),
                            UnixEpochTimeInMillis(0),
                            Millis(0)
                        )
                    ),
                    configuration = com.sylalix.mobile.quiz.domain.entity.QuizConfiguration(
                        false,
                        UnixEpochTimeInMillis(0),
                        reward = listOf(
                            com.sylalix.mobile.quiz.domain.entity.CashReward(
                                java.util.Currency.getInstance("INR"),
                                250f,
                                timeout = Millis(0),
                                state = RewardState.ACTIVE.state
                            )
                        ),
                        id = UuidIdentifier("1"),
                        UnixEpochTimeInMillis(0),
                        UnixEpochTimeInMillis(0),
                        Millis(0),
                        UuidIdentifier("1")
                    ),
                    instructions = emptyList(),
                    id = UuidIdentifier("1"),
                    createdAt = UnixEpochTimeInMillis(0),
                    updatedAt = UnixEpochTimeInMillis(0),
                    state =  QuizState.COMPLETED.state
                ),
                progress = emptyList(),
                id = UuidIdentifier("1"),
                createdAt = UnixEpochTimeInMillis(0),
                updatedAt = UnixEpochTimeInMillis(0),
                UuidIdentifier("1")
            ),
            performance = QuizPerformance(
                score = Score(
                    scored = 1f,
                    total = 10
                ),
                summary = listOf(
                    QuestionAnswerTriplet("1","3","3"),
                    QuestionAnswerTriplet("2","2","3"),
                    QuestionAnswerTriplet("3","1","3"),
                    QuestionAnswerTriplet("4","4","4"),
                    QuestionAnswerTriplet("5","3","2"),
                    QuestionAnswerTriplet("6","4",""),
                    QuestionAnswerTriplet("7","1","4"),
                    QuestionAnswerTriplet("8","3","3"),
                    QuestionAnswerTriplet("9","2","2"),
                    QuestionAnswerTriplet("10","4","4")
                ),
                timeTaken = Millis(0),
                rank = 0
            ),
            rewards = listOf(
                CashReward(
                    java.util.Currency.getInstance("INR"),
                    250f,
                    timeout = Millis(0),
                    state = RewardState.ACTIVE.state
                )
            ),
            topXParticipants = listOf(
                Participant(
                    name = "Alice",
                    score = QuizPerformance(
                        score = Score(
                            scored = 2f,
                            total = 5
                        ),
                        timeTaken = Millis(150000),
                        rank = 1,
                        summary = emptyList()
                    )
                ),
                Participant(
                    name = "Bob",
                    score = QuizPerformance(
                        score = Score(
                            scored = 0f,
                            total = 5
                        ),
                        timeTaken = Millis(123000),
                        rank = 2,
                        summary = emptyList()
                    )
                ),
                Participant(
                    name = "Carol",
                    score = QuizPerformance(
                        score = Score(
                            scored = 3f,
                            total = 5
                        ),
                        timeTaken = Millis(104000),
                        rank = 3,
                        summary = emptyList()
                    )
                ),
                Participant(
                    name = "Dave",
                    score = QuizPerformance(
                        score = Score(
                            scored = 5f,
                            total = 5
                        ),
                        timeTaken = Millis(360000),
                        rank = 4,
                        summary = emptyList()
                    )
                )
            )
        )
    }
}
