// Stand-in for the host platform: runs requests after a delay, on a timer thread, until its parent is disposed.
package com.intellij.util;

import com.intellij.openapi.Disposable;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Alarm {
  private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
    Thread thread = new Thread(r, "Alarm");
    thread.setDaemon(true);
    return thread;
  });

  public Alarm(Disposable parent) {
  }

  public void addRequest(Runnable request, int delayMillis) {
    timer.schedule(request, delayMillis, TimeUnit.MILLISECONDS);
  }
}
