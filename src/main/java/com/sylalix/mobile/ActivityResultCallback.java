/*
 * Receives activity results that the base activity and fragment classes forward.
 */
package com.sylalix.mobile;

import android.content.Intent;

import androidx.annotation.Nullable;

public interface ActivityResultCallback {
    void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent);
}
