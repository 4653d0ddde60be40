/*
 * Plain holder for one daily dose item; url defaults to empty.
 */
package com.sylalix.mobile.home.dailydose.domain

class DailyDose (val deptID: String, val deptName: String, val content: String, val url: String = "")
