// Stand-in for the host platform: checks the thread a call runs on (the stand-in runs everything where it is called).
package com.intellij.util.concurrency;

public final class ThreadingAssertions {
  private ThreadingAssertions() {
  }

  public static void softAssertReadAccess() {
  }
}
