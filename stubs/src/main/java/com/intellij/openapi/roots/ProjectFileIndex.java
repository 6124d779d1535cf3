// Stand-in for the host platform: tells where a file sits in the project: content, libraries, excluded.
package com.intellij.openapi.roots;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleUtilCore;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public class ProjectFileIndex {
  private final Project myProject;

  ProjectFileIndex(Project project) {
    myProject = project;
  }

  public static ProjectFileIndex getInstance(Project project) {
    return new ProjectFileIndex(project);
  }

  public boolean isInContent(VirtualFile file) {
    return ModuleUtilCore.findModuleForFile(file, myProject) != null;
  }

  /**
   * Always false here, unlike the host's index.
   */
  public boolean isExcluded(VirtualFile file) {
    return false;
  }

  public boolean isInLibrary(VirtualFile file) {
    return false;
  }

}
