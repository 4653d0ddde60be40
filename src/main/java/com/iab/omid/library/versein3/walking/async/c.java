/*
 * Tasks added through b(task) wait in an ArrayDeque, and d holds the one running. When a task
 * finishes, its completion callback clears d and starts the next polled task on the single-thread
 * executor.
 */
package com.iab.omid.library.versein3.walking.async;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// Runs queued tasks one after another on a single worker thread
public class c implements b.a_2
{
    private final ArrayDeque<b> c = new ArrayDeque<b>();
    private b d = null;
    private final BlockingQueue<Runnable> a = new LinkedBlockingQueue<Runnable>();
    private final ThreadPoolExecutor b = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, a);

    private void a()
    {
        d = c.poll();

        if (d != null)
            d.a(b);
    }

    @Override
    public void a(b task)
    {

        d = null;

        a();
    }


    public void b(b task)
    {
        task.a(this);

        c.add(task);

        // Start directly only when idle; otherwise the finish callback picks the task up.
        if (this.d == null)
            a();
    }
}
