/*
 * Declares an empty class with no fields or behavior.
 */
package com.sylalix.mobile.home.dailydose.domain

class DailyDoseHeader {
}
