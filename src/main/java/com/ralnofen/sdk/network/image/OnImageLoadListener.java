package com.ralnofen.sdk.network.image;

/**
 * onSuccess receives a Drawable or a Bitmap, depending on the loader's asBitmap mode.
 */
public interface OnImageLoadListener {

    /**
     * Gets triggered when the given image was loaded successfully
     */
    void onSuccess(Object o);


    /**
     * Gets triggered when the given image failed to load
     */
    void onError();
}
