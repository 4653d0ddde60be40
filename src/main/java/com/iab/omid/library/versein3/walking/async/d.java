/*
 * Task whose background work passes null to the data source's a(JSONObject) and returns null.
 */
package com.iab.omid.library.versein3.walking.async;

public class d extends b
{
    public d(b.b_2 dataSource)
    {
        super(dataSource);
    }

    @Override
    protected String doInBackground(Object... objects)
    {
        b_3.a(null);
        return null;
    }
}
