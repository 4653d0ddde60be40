package com.sylalix.mobile.ads.engine.core

/**
 * Joins the engine's gateways, DAOs and caches behind one access point for the use cases.
 */
interface Repository : Releasable
