// Stand-in for the host platform: the structure view extensions (none in the stand-in).
package com.intellij.ide.structureView;

import com.intellij.openapi.project.Project;
import java.util.Collection;
import java.util.List;

public class StructureViewFactoryEx {
  /**
   * A new object each call in this stub; the platform returns the project's service.
   */
  public static StructureViewFactoryEx getInstanceEx(Project project) {
    return new StructureViewFactoryEx();
  }

  public Collection<StructureViewExtension> getAllExtensions(Class<? extends com.intellij.psi.PsiElement> type) {
    return List.of();
  }
}
