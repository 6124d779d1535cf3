// Stand-in for the host platform: project helpers.
package com.intellij.openapi.project;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleManager;
import com.intellij.openapi.roots.ModuleRootManager;
import com.intellij.openapi.vfs.VirtualFile;

public final class ProjectUtil {
  private ProjectUtil() {
  }

  /** The first content root of the project's modules. */
  public static VirtualFile guessProjectDir(Project project) {
    for (Module module : ModuleManager.getInstance(project).getModules()) {
      VirtualFile[] roots = ModuleRootManager.getInstance(module).getContentRoots();
      if (roots.length > 0) return roots[0];
    }
    return null;
  }
}
