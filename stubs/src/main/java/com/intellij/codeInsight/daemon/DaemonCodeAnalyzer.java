// Stand-in for the host platform: the background highlighting of open files; the stand-in runs no highlighting passes, so a restart has nothing to redo.
package com.intellij.codeInsight.daemon;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiFile;

public class DaemonCodeAnalyzer {
  private static final DaemonCodeAnalyzer INSTANCE = new DaemonCodeAnalyzer();

  public static DaemonCodeAnalyzer getInstance(Project project) {
    // One instance for every project; the platform keeps one per project.
    return INSTANCE;
  }

  public void restart(PsiFile file) {
  }
}
