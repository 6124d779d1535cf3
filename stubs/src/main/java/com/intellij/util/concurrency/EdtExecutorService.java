// Stand-in for the host platform: an executor that runs tasks on the event thread.
package com.intellij.util.concurrency;

import java.awt.EventQueue;
import java.util.concurrent.Executor;

public final class EdtExecutorService {
  private static final Executor instance = EventQueue::invokeLater;

  private EdtExecutorService() {
  }

  public static Executor getInstance() {
    return instance;
  }
}
