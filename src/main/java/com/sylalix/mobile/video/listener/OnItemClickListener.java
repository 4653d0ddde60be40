package com.sylalix.mobile.video.listener;

/**
 * Click listener that the story and magazine holders keep for their host (they store it only).
 */
public interface OnItemClickListener {
}
