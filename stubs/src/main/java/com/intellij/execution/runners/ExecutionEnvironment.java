// Stand-in for the host platform: what a run is started with (its executor and project).
package com.intellij.execution.runners;

import com.intellij.execution.Executor;
import com.intellij.openapi.project.Project;

public class ExecutionEnvironment {
  private final Executor myExecutor;
  private final Project myProject;

  public ExecutionEnvironment(Executor executor, Project project) {
    myExecutor = executor;
    myProject = project;
  }

  public Executor getExecutor() {
    return myExecutor;
  }

  public Project getProject() {
    return myProject;
  }
}
