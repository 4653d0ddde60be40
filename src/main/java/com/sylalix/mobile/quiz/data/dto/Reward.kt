/*
 * Holds a reward's currency codes, locale code, amount and type, all as strings.
 */
package com.sylalix.mobile.quiz.data.dto

data class Reward(
    val iso4217CurrencyAlphabeticCode: String,
    val iso4217CurrencyNumericCode: String,
    val iso639LocaleAlphabeticCode: String,
    val amount: String,
    val type: String
)
