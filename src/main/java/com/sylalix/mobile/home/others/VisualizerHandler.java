/*
 * Turns a level value into one of four brightness steps and writes it into the first slot of the
 * library's dbm arrays, and it offers a stop that ignores failures.
 */
package com.sylalix.mobile.home.others;

import com.cleveroad.audiovisualization.DbmHandler;

public class VisualizerHandler extends DbmHandler<Float> {

    public void stop() {
        try {
            // Any exception from stopping the library's rendering is dropped.
            calmDownAndStopRendering();
        } catch (Exception e) {
                  }
    }

    @Override
    protected void onDataReceivedImpl(Float data, int size, float[] dbmArray, float[] tempArray) {
        Float brightness;
        // Example: data 65 gives 0.65, which falls in the (0.6, 0.7] band and becomes 0.6; values
        // of 50 or less give 0.
        brightness = data / 100;
        if (brightness <= 0.5) {
            brightness = 0f;
        } else if (brightness > 0.5 && brightness <= 0.6) {
            brightness = 0.2f;
        } else if (brightness > 0.6 && brightness <= 0.7) {
            brightness = 0.6f;
        } else if (brightness > 0.7) {
            brightness = 1f;
        }
        try {
            // Only index 0 of each array is set; an empty array throws here, and the exception is
            // dropped.
            dbmArray[0] = brightness;
            tempArray[0] = brightness;
        } catch (Exception e) {}
    }
}
