package com.sylalix.mobile.ads.engine.core

/**
 * Builds and keeps instances for the engine; releasing it drops them.
 */
interface Factory : Releasable
