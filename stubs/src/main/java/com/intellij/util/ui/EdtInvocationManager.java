// Stand-in for the host platform: runs a task on the event thread and waits for it.
package com.intellij.util.ui;

import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;

public final class EdtInvocationManager {
  private EdtInvocationManager() {
  }

  public static void invokeAndWaitIfNeeded(Runnable task) {
    if (EventQueue.isDispatchThread()) {
      task.run();
      return;
    }
    try {
      EventQueue.invokeAndWait(task);
    }
    catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    catch (InvocationTargetException e) {
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) throw (RuntimeException)cause;
      if (cause instanceof Error) throw (Error)cause;
      throw new IllegalStateException(cause);
    }
  }
}
