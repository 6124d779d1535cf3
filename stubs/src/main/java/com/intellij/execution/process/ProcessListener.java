// Stand-in for the host platform: hears the output of a process.
package com.intellij.execution.process;

import com.intellij.openapi.util.Key;

public interface ProcessListener {
  default void onTextAvailable(ProcessEvent event, Key outputType) {
  }
}
