package com.sylalix.mobile.ads.engine.core

/**
 * Reads and writes the engine's stored data of type T.
 */
abstract class DataAccessObject<T> : Releasable
