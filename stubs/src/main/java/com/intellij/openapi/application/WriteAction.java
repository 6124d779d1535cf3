// Stand-in for the host platform: runs code under the write lock (the stand-in runs it directly, once the application's listeners are told).
package com.intellij.openapi.application;

public final class WriteAction {
  private WriteAction() {
  }

  public static <E extends Throwable> void run(com.intellij.util.ThrowableRunnable<E> action) throws E {
    ApplicationManager.getApplication().getApplicationListeners().forEach(listener -> listener.writeActionStarted(action));
    action.run();
  }
}
