/*
 * Runs SDK background work on one shared thread pool and posts other work to the main thread.
 * NamedTask attaches a label to a Runnable. Worker threads get names that start with "WELDERIA_",
 * and idle threads exit after 20 seconds.
 */
package com.bytedance.sdk.shortplay.analytics;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskExecutor {
  private static final Handler mainHandler = new Handler(Looper.getMainLooper()); // main thread handler

  public abstract static class NamedTask implements Runnable {
    public final String name;

    public NamedTask(String name) {
      this.name = name;
    }
  }

  /**
   * The work queue is unbounded, so ThreadPoolExecutor never grows past the 8 core threads. Extra
   * tasks wait in the queue, and the maximum of Integer.MAX_VALUE is never reached.
   */
  private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(8,
      Integer.MAX_VALUE, 20, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
    private final AtomicInteger counter = new AtomicInteger();

    @Override
    public Thread newThread(Runnable r) {
      Thread t = new Thread(r);
      t.setName(r instanceof NamedTask ?
          "WELDERIA_" + ((NamedTask) r).name :
          "WELDERIA_" + counter.incrementAndGet());
      return t;
    }
  });

  static {
    // Core threads also time out after 20 idle seconds, so an idle pool shrinks to no threads.
    executor.allowCoreThreadTimeOut(true);
  }

  public static void execute(NamedTask task) {
    // execute lets a task's exception reach the worker thread's uncaught exception handler.
    executor.execute(task);
  }

  public static void postToMain(NamedTask task) {
    // Runs the task on the main looper, after the messages already queued there.
    mainHandler.post(task);
  }
}
