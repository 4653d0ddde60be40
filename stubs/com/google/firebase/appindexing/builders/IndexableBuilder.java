// Stand-in for Firebase App Indexing (firebase-appindexing, not served by any registry): the common part of the Indexable builders.
package com.google.firebase.appindexing.builders;

import android.os.Bundle;

import com.google.firebase.appindexing.Indexable;

/**
 * Properties go into a Bundle; build copies it into an Indexable exposing them only through
 * toString.
 */
public abstract class IndexableBuilder<T extends IndexableBuilder<?>> {

    private final Bundle properties = new Bundle();

    protected IndexableBuilder(String type) {
        properties.putString("type", type);
    }

    @SuppressWarnings("unchecked")
    protected T put(String key, String value) {
        properties.putString(key, value);
        return (T) this;
    }

    public T setName(String name) {
        return put("name", name);
    }

    public T setUrl(String url) {
        return put("url", url);
    }

    public Indexable build() {
        final Bundle values = new Bundle(properties);
        return new Indexable() {
            @Override
            public String toString() {
                return "Indexable" + values;
            }
        };
    }
}
