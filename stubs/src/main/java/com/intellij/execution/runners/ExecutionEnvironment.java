// Stand-in for the host platform: what a run is started with (its executor and project; no part reads them back).
package com.intellij.execution.runners;

import com.intellij.execution.Executor;
import com.intellij.openapi.project.Project;

public class ExecutionEnvironment {
  public ExecutionEnvironment(Executor executor, Project project) {
  }
}
