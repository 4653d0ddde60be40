/*
 * Dashboard row for one quiz, with title, score and amount texts and an integer credited amount.
 */
package com.sylalix.mobile.quiz.presentation.model

class DashboardQuizItem(
    var title: String,
    var score: String,
    var amount: String,
    var amountCredited: Int
) : DashboardItem() {

}
