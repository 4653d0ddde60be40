package com.ralnofen.sdk.network.image;

/**
 * Enum for Image Transformations.
 */
public enum Transformation {
    /**
     * Desaturates the bitmap so that all of its values have the same red, green, and blue values.
     */
    GREYSCALE_OPAQUE,

    NONE
}
