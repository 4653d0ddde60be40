/*
 * AsyncTask base that holds a b_2 data source. When onPostExecute runs on the main thread, it
 * notifies the optional a_2 listener. The queue c uses that notification to start its next task.
 */
package com.iab.omid.library.versein3.walking.async;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public abstract class b extends AsyncTask<Object, Void, String>
{

    public interface b_2
    {
        public JSONObject a();
        public void a(JSONObject json);
    }

    public interface a_2
    {
        public void a(b task);
    }

    protected final b_2 b_3;
    private a_2 a;

    public b(b_2 dataSource)
    {
        this.b_3 = dataSource;
    }

    public void a(a_2 listener)
    {
        this.a = listener;
    }

    @Override
    protected void onPostExecute(String s)
    {
        // With no listener set, completion goes unreported.
        if (a != null)
            a.a(this);
    }

    public void a(ThreadPoolExecutor executor)
    {
        this.executeOnExecutor(executor);
    }

}
