/*
 * Exception whose message is the metadata summary; updateWithScreenName builds a new exception
 * with screenName set and the same cause.
 */
package com.sylalix.mobile.customviews

class RemoveDetachedViewFatalException(
    val metadata: RemoveDetachedViewFatalExceptionMetadata,
    cause: Throwable? = null
) : RuntimeException(metadata.localizedMessage,cause) {

    fun updateWithScreenName(screenName : String) = RemoveDetachedViewFatalException(metadata.copy(screenName = screenName),cause)
}
