package com.sylalix.mobile.customviews.picker;

/**
 * Limits for GIFs the picker accepts: at least minWidth x minHeight pixels and at most maxSize
 * bytes.
 */
public class GifSizeFilter {

    final int minWidth;
    final int minHeight;
    final int maxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSizeInBytes;
    }
}
