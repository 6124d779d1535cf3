// Stand-in for the host platform: checks the thread a call runs on (the stand-in runs everything where it is called).
package com.intellij.util.concurrency;

public final class ThreadingAssertions {
  private ThreadingAssertions() {
  }

  public static void softAssertReadAccess() {
  }

  public static void assertEventDispatchThread() {
    if (!com.intellij.openapi.application.EdtExecutor.INSTANCE.isEdt()) {
      throw new IllegalStateException("must be called on the UI thread, not " + Thread.currentThread().getName());
    }
  }
}
