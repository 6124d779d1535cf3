// Stand-in for the host platform: runs requests after a delay, on a timer thread, until its parent is disposed.
package com.intellij.util;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.util.Disposer;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Requests run on one shared daemon thread, not the UI thread, and ignore modality; dispose
 * cancels nothing, so they still run afterwards.
 */
public class Alarm implements Disposable {
  private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
    Thread thread = new Thread(r, "Alarm");
    thread.setDaemon(true);
    return thread;
  });

  public Alarm(Disposable parent) {
    Disposer.register(parent, this);
  }

  public boolean isDisposed() {
    return Disposer.isDisposed(this);
  }

  @Override
  public void dispose() {
  }

  public void addRequest(Runnable request, int delayMillis, ModalityState modalityState) {
    addRequest(request, delayMillis);
  }

  public void addRequest(Runnable request, int delayMillis) {
    timer.schedule(request, delayMillis, TimeUnit.MILLISECONDS);
  }
}
