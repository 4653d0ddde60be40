/*
 * Detects screenshots by watching the external images table of the media store. register and
 * unregister attach and detach a single ContentObserver, and every change it reports triggers a
 * query for the newest image by date added. That image goes to the listener when its id differs
 * from the last reported one and its lower-cased name or path contains "screenshot". lastId is the
 * only state kept between changes.
 */
package com.sylalix.mobile.screenshotdetector;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * Watches the media store while registered and tells the listener when a new image whose name or
 * path says "screenshot" appears.
 */
public class ShotWatch {

    public interface Listener {
        void onScreenShotTaken(ScreenshotData screenshotData);
    }

    private static final String[] PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA
    };

    private final ContentResolver contentResolver;
    private final Listener listener;
    private final ContentObserver observer;
    /**
     * Stays -1 until the first screenshot is reported.
     */
    private long lastId = -1;

    public ShotWatch(ContentResolver contentResolver, Listener listener) {
        this.contentResolver = contentResolver;
        this.listener = listener;
        // The main-looper handler makes onChange, and so the query and the listener call, run on
        // the main thread.
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                checkLatestImage();
            }
        };
    }

    public void register() {
        // Passing true also delivers changes for URIs below the images table, such as a single
        // inserted row.
        contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void unregister() {
        contentResolver.unregisterContentObserver(observer);
    }

    private void checkLatestImage() {
        try (Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A missing or empty result means there is no image to check.
            if (cursor == null || !cursor.moveToFirst())
                return;
            long id = cursor.getLong(0);
            String fileName = cursor.getString(1);
            String path = cursor.getString(2);
            // One insert can raise several change events, and this check stops the same row from
            // being reported again.
            if (id == lastId)
                return;
            // Null parts become empty, and lower-casing in the root locale keeps the match
            // independent of the device language; for example, "Screenshot_1.png" matches.
            String text = ((fileName == null ? "" : fileName) + " " + (path == null ? "" : path)).toLowerCase(Locale.ROOT);
            if (text.contains("screenshot")) {
                // lastId only moves on a match, so a newest image that is not a screenshot is
                // checked again on the next change.
                lastId = id;
                listener.onScreenShotTaken(new ScreenshotData(id, fileName, path));
            }
        } catch (SecurityException e) {
            // Without storage permission the media store cannot be read; screenshots go unnoticed.
        }
    }
}
