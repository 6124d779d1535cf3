// Stand-in for the host platform: the roots of a project.
package com.intellij.openapi.roots;

import com.intellij.openapi.project.Project;

public class ProjectRootManager {
  private final Project myProject;

  private ProjectRootManager(Project project) {
    myProject = project;
  }

  public static ProjectRootManager getInstance(Project project) {
    return new ProjectRootManager(project);
  }

  public ProjectFileIndex getFileIndex() {
    return ProjectFileIndex.getInstance(myProject);
  }
}
