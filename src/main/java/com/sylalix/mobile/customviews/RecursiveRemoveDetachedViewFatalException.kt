/*
 * Wraps a RemoveDetachedViewFatalException as the cause of a new unchecked exception.
 */
package com.sylalix.mobile.customviews

internal class RecursiveRemoveDetachedViewFatalException(
    cause: RemoveDetachedViewFatalException
) : RuntimeException(cause)
