/*
 * Picks a SchemeHandler by matching the start of a path or URI against registered prefixes and
 * returns a new, initialised instance of the matching class; one shared factory is created lazily
 * on the first getInstance call.
 */
package com.sylalix.mobile.videoupload.schemehandlers;

import android.content.ContentResolver;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.Map;

public class SchemeHandlerFactory  {

    private LinkedHashMap<String, Class<? extends SchemeHandler>> handlers;

    public static SchemeHandlerFactory getInstance() {
        return LazyHolder.INSTANCE;
    }

    public SchemeHandler get(String url) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, InstantiationException {
        for (Map.Entry<String, Class<? extends SchemeHandler>> entry : handlers.entrySet()) {
            if (url.startsWith(entry.getKey())) {
                SchemeHandler schemeHandler = entry.getValue().newInstance();
                schemeHandler.init(url);
                return schemeHandler;
            }
        }
        // A URL that matches no prefix throws an unchecked exception rather than returning null,
        // so isSupported can be checked first.
        throw new UnsupportedOperationException("No handlers for " + url);
    }

    public boolean isSupported(String url) {
        for (String key : this.handlers.keySet()) {
            if (url.startsWith(key)) {
                return true;
            }
        }
        return false;
    }

    private SchemeHandlerFactory(){
        this.handlers = new LinkedHashMap<>();
        this.handlers.put(File.separator, FileSchemeHandler.class);
        this.handlers.put(ContentResolver.SCHEME_CONTENT + "://", ContentSchemeHandler.class);
    }

    /**
     * The JVM initialises INSTANCE on the first access to LazyHolder, which makes creation lazy
     * and thread-safe without locking.
     */
    private static class LazyHolder {
        private static final SchemeHandlerFactory INSTANCE = new SchemeHandlerFactory();
    }
}
