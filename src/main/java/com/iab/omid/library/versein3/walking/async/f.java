/*
 * In the background, checks the stored JSON against the data source's current value with
 * utils.b.g. When g returns false, it writes the JSON to the source and returns its string. On the
 * main thread, a non-empty result goes to b(data, e) on the publisher of each matching session
 * from internal a_2.c().b().
 */
package com.iab.omid.library.versein3.walking.async;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

public class f extends com.iab.omid.library.versein3.walking.async.a_2
 {
     public f(b.b_2 dataDestination, HashSet<String> sessionIds, JSONObject json, long timestamp)
     {
         super(dataDestination, sessionIds, json, timestamp);
     }
     
     private void b(String data)
     {
         com.iab.omid.library.versein3.internal.a_2 _internalPlugin = com.iab.omid.library.versein3.internal.a_2.c();
      
         if (_internalPlugin == null)
             return;

         for (com.iab.omid.library.versein3.adsession.a_2 session : _internalPlugin.b()) {
             if (c.contains(session.getAdSessionId())) {
                 session.getAdSessionStatePublisher().b(data, e);
             }
         }

     }

     @Override
     protected String doInBackground(Object... objects)
     {
         boolean equal = com.iab.omid.library.versein3.utils.b.g(d, b_3.a());
         if (!equal)
         {
             b_3.a(d);
             return this.d.toString();
        }

        // null marks that nothing was written, and onPostExecute then skips publishing.
        return null;
     }

     @Override
     protected void onPostExecute(String s)
     {
         // Null or empty strings publish nothing, but the listener is still notified.
         if (!TextUtils.isEmpty(s))
             b(s);
         super.onPostExecute(s);
     }
 }
