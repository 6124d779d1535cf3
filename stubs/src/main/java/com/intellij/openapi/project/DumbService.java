// Stand-in for the host platform: tells whether indexes are being built (never, in the stand-in).
package com.intellij.openapi.project;

import com.intellij.openapi.project.Project;

public final class DumbService {
  private DumbService() {
  }

  public static boolean isDumb(Project project) {
    return false;
  }
}
