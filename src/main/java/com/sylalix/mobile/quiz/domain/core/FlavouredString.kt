/*
 * Holds a text with a flavour type; callers build it through the Factory companion, since both
 * properties have private setters.
 */
package com.sylalix.mobile.quiz.domain.core

class FlavouredString {
    lateinit var text: String
        private set
    lateinit var type: FLAVOUR_TYPE
        private set

    companion object Factory {
        // Every input currently maps to plain text.
        private fun toFlavourType(type: String): FLAVOUR_TYPE {
            return FLAVOUR_TYPE.PLAIN_TEXT
        }

        /**
         * The type argument goes through toFlavourType, so toFlavouredString("rich", "Hi") still
         * yields PLAIN_TEXT with text "Hi".
         */
        fun toFlavouredString(type: String, text: String): FlavouredString {
            val flavouredString = FlavouredString()
            flavouredString.type = toFlavourType(type)
            flavouredString.text = text
            return flavouredString
        }
    }

    enum class FLAVOUR_TYPE(val label: String) {
        PLAIN_TEXT("plain"),
        RICH_TEXT("rich")
    }
}
