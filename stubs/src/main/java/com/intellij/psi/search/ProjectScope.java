// Stand-in for the host platform: the usual search scopes of a project.
package com.intellij.psi.search;

import com.intellij.openapi.project.Project;

public final class ProjectScope {
  private ProjectScope() {
  }

  public static GlobalSearchScope getAllScope(Project project) {
    return GlobalSearchScope.allScope(project);
  }
}
