/*
 * An exception whose message defaults to a fixed empty-response text.
 */
package com.sylalix.mobile.ads.engine.repo.gateway

class EmptyDataException(override val message: String? = "Received empty response") : Exception(message)
