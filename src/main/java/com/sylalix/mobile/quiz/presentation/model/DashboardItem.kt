/*
 * Base type for dashboard rows; its subclasses are fixed at compile time.
 */
package com.sylalix.mobile.quiz.presentation.model

sealed class DashboardItem
