// Stand-in for the host platform: groups the modules of a project.
package com.intellij.openapi.module;

import com.intellij.openapi.project.Project;
import java.util.Arrays;
import java.util.List;

public class ModuleGrouper {
  private final Project project;

  private ModuleGrouper(Project project) {
    this.project = project;
  }

  public static ModuleGrouper instanceFor(Project project) {
    return new ModuleGrouper(project);
  }

  public List<Module> getAllModules() {
    return Arrays.asList(ModuleManager.getInstance(project).getModules());
  }
}
