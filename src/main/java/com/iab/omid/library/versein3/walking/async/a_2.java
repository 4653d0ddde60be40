/*
 * Abstract base for tasks that carry their own copy of a set of session ids, a JSON payload and a
 * timestamp, along with their data source.
 */
package com.iab.omid.library.versein3.walking.async;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class a_2 extends b
{
    protected final HashSet<String> c;
    protected final JSONObject d;
    protected final long e;

    public a_2(b.b_2 dataDestination, HashSet<String> sessionIds, JSONObject json, long timestamp)
    {
        super(dataDestination);

        this.c = new HashSet<String>(sessionIds);
        this.d = json;
        this.e = timestamp;
    }
}
