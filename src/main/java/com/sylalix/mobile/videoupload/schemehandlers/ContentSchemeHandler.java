/*
 * Resolves a content uri through the content resolver: it opens the data as a stream, reads size
 * and display name from a one-column query, and takes the MIME type from the resolver or guesses
 * it from the name. init must set the uri before any other call.
 */
package com.sylalix.mobile.videoupload.schemehandlers;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.sylalix.mobile.videoupload.ContentType;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Handles content:// uris through the content resolver. Call init first.
 */
class ContentSchemeHandler implements SchemeHandler {

    private Uri uri;

    @Override
    public void init(String url) {
        uri = Uri.parse(url);
    }

    @Override
    public InputStream getInputStream(Context context) throws FileNotFoundException {
        // The resolver can return null; that case is turned into a FileNotFoundException so
        // callers see a single failure type.
        InputStream stream = context.getContentResolver().openInputStream(uri);
        if (stream == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return stream;
    }

    @Override
    public long getLength(Context context) {
        // try-with-resources accepts a null cursor and closes a real one.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        // With no cursor or no row, the length is reported as 0.
        return 0;
    }

    @Override
    public String getName(Context context) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        }
        // Falls back to the last path segment when no display name is available.
        return uri.getLastPathSegment();
    }

    @Override
    public String getContentType(Context context) {
        String type = context.getContentResolver().getType(uri);
        // When the resolver knows no type, the name is used to guess one; that may run the
        // display-name query again.
        return type != null ? type : ContentType.autoDetect(getName(context));
    }
}
