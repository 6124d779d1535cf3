// Stand-in for the host platform: runs tasks under a progress indicator; checkCanceled throws once the thread's indicator is cancelled.
package com.intellij.openapi.progress;

public class ProgressManager {
  private static final ProgressManager INSTANCE = new ProgressManager();
  private static final ThreadLocal<ProgressIndicator> ourIndicator = new ThreadLocal<>();

  public static ProgressManager getInstance() {
    return INSTANCE;
  }

  public static void checkCanceled() {
    ProgressIndicator indicator = ourIndicator.get();
    if (indicator != null && indicator.isCanceled()) throw new ProcessCanceledException();
  }

  public void runProcess(Runnable process, ProgressIndicator indicator) {
    ProgressIndicator previous = ourIndicator.get();
    ourIndicator.set(indicator);
    try {
      process.run();
    }
    finally {
      ourIndicator.set(previous);
    }
  }
}
