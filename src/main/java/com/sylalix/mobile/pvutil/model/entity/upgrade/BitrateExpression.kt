/*
 * Pairs an optional id with an optional formula string.
 */
package com.sylalix.mobile.pvutil.model.entity.upgrade

data class BitrateExpression(val id: String?, val formula: String?)
