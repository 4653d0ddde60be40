/*
 * A single-method callback taking a nullable value, callable with function syntax.
 */
package com.sylalix.mobile.appbase

fun interface Signal<T> {
	operator fun invoke(t: T?)
}
