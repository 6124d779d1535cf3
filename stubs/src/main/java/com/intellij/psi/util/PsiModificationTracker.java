// Stand-in for the host platform: counts the changes of the PSI.
package com.intellij.psi.util;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiManager;

public interface PsiModificationTracker {
  Object MODIFICATION_COUNT = new Object();

  static PsiModificationTracker getInstance(Project project) {
    return PsiManager.getInstance(project).getModificationTracker();
  }

  long getModificationCount();
}
