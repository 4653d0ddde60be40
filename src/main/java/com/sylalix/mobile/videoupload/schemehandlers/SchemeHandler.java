/*
 * Upload source picked by URL prefix: the factory calls init with the path or URI before handing
 * the handler out, and the getters then supply stream, length, name and content type.
 */
package com.sylalix.mobile.videoupload.schemehandlers;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.InputStream;

public interface SchemeHandler {

    void init(String url);

    InputStream getInputStream(Context context) throws FileNotFoundException;

    long getLength(Context context);

    String getName(Context context);

    String getContentType(Context context);
}
