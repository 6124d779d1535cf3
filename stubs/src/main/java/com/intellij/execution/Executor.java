// Stand-in for the host platform: a way to run a configuration (run, debug, …).
package com.intellij.execution;

public interface Executor {
  String getId();
}
