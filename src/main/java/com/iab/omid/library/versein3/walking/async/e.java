/*
 * Turns the stored JSON into a string in the background. Then, on the main thread, it passes that
 * string with the timestamp to a(data, e) on the state publisher of each session from internal
 * a_2.c().b() whose id is in the copied set, before notifying the listener.
 */
package com.iab.omid.library.versein3.walking.async;

import java.util.HashSet;

import org.json.JSONObject;

public class e extends com.iab.omid.library.versein3.walking.async.a_2
{

    public e(b.b_2 dataDestination, HashSet<String> sessionIds, JSONObject json, long timestamp)
    {
        super(dataDestination, sessionIds, json, timestamp);
    }
    
    private void b(String data)
    {
        com.iab.omid.library.versein3.internal.a_2 _internalPlugin = com.iab.omid.library.versein3.internal.a_2.c();


        // With no instance, nothing is published.
        if (_internalPlugin == null)
            return;

        for (com.iab.omid.library.versein3.adsession.a_2 session : _internalPlugin.b()) {

            if (c.contains(session.getAdSessionId())) {
                session.getAdSessionStatePublisher().a(data, e);
            }

        }
    }

    @Override
    protected String doInBackground(Object... objects)
    {
        return this.d.toString();
    }

    @Override
    protected void onPostExecute(String s)
    {
        b(s);
        super.onPostExecute(s);

    }
}
