/*
 * Serves a local file path as an upload source: init wraps the path in a File, and the name,
 * length, content type and each new input stream are all read from that File; the Context
 * arguments are not used.
 */
package com.sylalix.mobile.videoupload.schemehandlers;

import android.content.Context;

import com.sylalix.mobile.videoupload.ContentType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

class FileSchemeHandler implements SchemeHandler {

    private File source;

    @Override
    public void init(String filePathOrUri) {
        source = new File(filePathOrUri);
    }

    @Override
    public InputStream getInputStream(Context context) throws FileNotFoundException {
        return new FileInputStream(source);
    }

    @Override
    public long getLength(Context context) {
        // File.length() returns 0 for a missing or unreadable file instead of throwing, so a bad
        // path only fails once getInputStream tries to open it.
        return source.length();
    }

    @Override
    public String getName(Context context) {
        return source.getName();
    }

    @Override
    public String getContentType(Context context) {
        return ContentType.autoDetect(source.getAbsolutePath());
    }
}
