/*
 * Runs a background looper thread that accepts runnables even before it has started. Until start()
 * builds the Handler, post and postDelayed queue each runnable and its delay as a Job. start()
 * then creates the Handler on this thread's looper, marks the thread ready and flushes the queue;
 * after that, posts go straight to the Handler. post, postDelayed and start all lock the instance,
 * so a post that races with start waits until the flush ends and cannot run ahead of queued jobs.
 * quit and quitSafely drop any jobs still queued and clear the ready flag.
 */
package com.sylalix.mobile.home.ticker;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class PublicVibeHandlerThread extends HandlerThread {

  /**
   * A runnable and its delay in milliseconds, held until the Handler exists.
   */
  static class Job {
    Runnable r;
    long delay;

    Job(Runnable r, long delay) {
      this.r = r;
      this.delay = delay;
    }
  }

  private AtomicBoolean isReady;
  private Queue<Job> awaitingJobs;
  private Handler handler;

  public PublicVibeHandlerThread(String name, int priority) {
    super(name, priority);
    init();
  }

  public PublicVibeHandlerThread(String name) {
    super(name);
    init();
  }

  private void init() {
    isReady = new AtomicBoolean(false);
    awaitingJobs = new ConcurrentLinkedQueue<>();
  }

  /**
   * Flushes jobs in the order they were posted, and each delay counts from the flush. For example,
   * a job posted 2 s before start with a 5000 ms delay runs about 5 s after start, or 7 s after it
   * was posted.
   */
  private void processPendingJobs() {

    while (!awaitingJobs.isEmpty()) {
      Job job = awaitingJobs.poll();
      if (job != null) {
        handler.postDelayed(job.r, job.delay);
      }
    }
  }

  private void release() {
    awaitingJobs.clear();
    isReady.set(false);
  }

  public synchronized void post(Runnable r) {

    if (!isReady.get()) {
      awaitingJobs.offer(new Job(r, 0));
    } else {
      handler.post(r);
    }
  }

  public synchronized void postDelayed(Runnable r, long delay) {

    if (!isReady.get()) {
      awaitingJobs.offer(new Job(r, delay));
    } else {
      handler.postDelayed(r, delay);
    }
  }

  @Override
  public boolean quit() {
    release();
    return super.quit();
  }

  @Override
  public boolean quitSafely() {
    release();
    return super.quitSafely();
  }

  /**
   * Null until start() creates the handler.
   */
  public Handler getHandler() {
    return handler;
  }

  public void remove(Runnable r) {
    handler.removeCallbacks(r);
  }

  @Override
  public synchronized void start() {
    super.start();
    // getLooper() blocks until the started thread has prepared its looper, so the Handler is bound
    // to this thread.
    handler = new Handler(getLooper());
    isReady.set(true);
    processPendingJobs();
  }
}
