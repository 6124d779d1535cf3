// Stand-in for the host platform: runs code under the read lock (the stand-in runs it directly).
package com.intellij.openapi.application;

public final class ReadAction {
  private ReadAction() {
  }

  public static <T, E extends Throwable> T compute(com.intellij.util.ThrowableComputable<T, E> action) throws E {
    return action.compute();
  }

  public static <E extends Throwable> void run(com.intellij.util.ThrowableRunnable<E> action) throws E {
    action.run();
  }

  /** A computation run on the executor it is submitted to unless expired, its result then handed to the UI thread. */
  public static <T> NonBlockingReadAction<T> nonBlocking(kotlin.jvm.functions.Function0<? extends T> computation) {
    return new NonBlockingReadAction<>(computation);
  }
}
