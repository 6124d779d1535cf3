// Stand-in for the host platform: a started process; the stand-in starts none, so no listener is ever told.
package com.intellij.execution.process;

public class ProcessHandler {
  public void addProcessListener(ProcessListener listener) {
  }
}
