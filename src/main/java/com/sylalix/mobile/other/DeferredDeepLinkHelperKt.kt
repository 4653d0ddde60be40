/*
 * Integer states for DeferredDeepLinkHelper, compared only for equality, plus its log tag.
 */
@file:JvmName("DeferredDeepLinkHelperKt")

package com.sylalix.mobile.other

internal const val STATE_DONE = 4

internal const val STATE_INIT = 0

internal const val STATE_PROCESSING = 1

internal const val STATE_PROCESSING_FIREBASE = 2

internal const val STATE_PROCESSING_INTERNAL = 3

internal const val TAG = "DeepLinkHelper"
