package com.sylalix.mobile.ads.engine.core

/**
 * Base type of a parsed backend response.
 */
abstract class NetResponse : DataTransferObject()
