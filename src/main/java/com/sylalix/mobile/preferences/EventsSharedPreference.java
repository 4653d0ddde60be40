/*
 * Keeps one string, the actual event source, in the private "events" preferences file and caches
 * it in memory. Reads load the cache once, writes update the cache at once and persist on the
 * app's worker, and clear empties both together.
 */
package com.sylalix.mobile.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.sylalix.mobile.appbase.AppContext;

public class EventsSharedPreference {

    /**
     * Built when the class loads, so AppContext must already be usable at that point.
     */
    private final static EventsSharedPreference eventsPreference = new EventsSharedPreference();
    private SharedPreferences preferences;
    private String FILE_NAME = "events";
    private String SOURCE_ACTUAL = "source_actual";

    private String val_source_actual = null;

    private EventsSharedPreference() {
        preferences = AppContext.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static EventsSharedPreference getInstance() {
        return eventsPreference;
    }

    public void clear()
    {
        preferences.edit().clear().commit();
        val_source_actual = null;
    }


    public String getActualSource()
    {
        // The file is read only while the cache is null, and an absent key yields "others".
        if(val_source_actual == null) {
            val_source_actual = preferences.getString(SOURCE_ACTUAL,"others");
        }
        return val_source_actual;

    }

    public void setActualSource(final String sourceActual)
    {
        // The cache is set before the post, so getActualSource returns the new value even before
        // the worker commits it.
        val_source_actual = sourceActual;
        AppContext.getInstance().worker.post(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(SOURCE_ACTUAL, sourceActual);
                editor.commit();
            }
        });
    }

}
