/*
 * Defines setting keys and built-in default tables shaped like StaticConfig's maps: speed
 * thresholds to quality names, quality names to resolution order and preload limits, and named
 * buffer values. JvmName fixes the Java class name that holds these top-level members.
 */
@file:JvmName("BitrateExpressionKt")

package com.sylalix.mobile.pvutil.model.entity.upgrade

const val MIN_BUFFER_MS = "min.buffer.ms"
const val MAX_BUFFER_MS = "max.buffer.ms"
const val BUFFER_FOR_PLAYBACK_MS = "buffer.for.playback.ms"
const val BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = "buffer.for.playback.after.rebuffer.ms"
const val BUFFER_TARGET_BYTES = "buffer.target.bytes"
const val PRE_FETCH_SIZE = "pre.fetch.size"

// Maps the short "avg" label to the "average" quality name
fun String?.adjust() = if(this=="avg") "average" else this

/**
 * The keys rise in order from 200 to 16000, so walking the map goes from slow up to veryfast.
 */
val PRELOAD_SPEED_QUALITY_MAP: LinkedHashMap<String, String>? = linkedMapOf(
    "200" to "slow",
    "2000" to "average",
    "4000" to "good",
    "8000" to "fast",
    "16000" to "veryfast"
)
/**
 * Each array lists resolutions in fallback order. fast and veryfast start at medium, and the
 * slower levels start at low.
 */
val PRELOAD_BANDWIDTH_TO_FALLBACK_RESOLUTION = linkedMapOf(
    "slow" to arrayOf("low", "medium", "high"),
    "average" to arrayOf("low", "medium", "high"),
    "good" to arrayOf("low", "medium", "high"),
    "fast" to arrayOf("medium", "low", "high"),
    "veryfast" to arrayOf("medium", "low", "high")
)
val PRELOAD_BUFFERING_LIMIT = linkedMapOf(
    "slow" to 0,
    "average" to 1,
    "good" to 1,
    "fast" to 2,
    "veryfast" to 3
)
val PRELOAD_WARMUP_BUFFERING_LIMIT = linkedMapOf(
    "slow" to 0,
    "average" to 1,
    "good" to 1,
    "fast" to 2,
    "veryfast" to 3
)

/**
 * BUFFER_TARGET_BYTES is 2*1024*1024 = 2,097,152, and PRE_FETCH_SIZE is 500*1024 = 512,000. The L
 * suffix makes each product a Long.
 */
val VIDEO_PROPERTIES = linkedMapOf(
    MIN_BUFFER_MS to 5000L,
    MAX_BUFFER_MS to 5000L,
    BUFFER_FOR_PLAYBACK_MS to 2500L,
    BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS to 5000L,
    BUFFER_TARGET_BYTES to 2 * 1024 * 1024L,
    PRE_FETCH_SIZE to 500L * 1024
)
