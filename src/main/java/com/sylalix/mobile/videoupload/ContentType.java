package com.sylalix.mobile.videoupload;

import android.webkit.MimeTypeMap;

/**
 * Content types of uploaded files.
 */
public class ContentType {

    public static final String APPLICATION_OCTET_STREAM = "application/octet-stream";

    private ContentType() {
    }

    /** The MIME type for the file's extension, or application/octet-stream when unknown. */
    public static String autoDetect(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        if (dot >= 0) {
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(dot + 1).toLowerCase());
            if (type != null) {
                return type;
            }
        }
        return APPLICATION_OCTET_STREAM;
    }
}
