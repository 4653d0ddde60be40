package com.sylalix.mobile.customviews.picker.engine.impl;

/**
 * Image engine handed to MediaSelection. The selection is made in the system's document picker,
 * which draws its own thumbnails, so the engine holds no loading code.
 */
public class GlideEngine {
}
