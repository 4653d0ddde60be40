/*
 * Dashboard row that shows only a text message.
 */
package com.sylalix.mobile.quiz.presentation.model

class DashboardMessageItem(var message: String) : DashboardItem() {

}
