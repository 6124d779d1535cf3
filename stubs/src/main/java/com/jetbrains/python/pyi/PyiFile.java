// Stand-in for the host platform: a parsed Python stub (.pyi) file.
package com.jetbrains.python.pyi;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.jetbrains.python.psi.impl.PyFileImpl;

public class PyiFile extends PyFileImpl {
  public PyiFile(Project project, VirtualFile virtualFile, String moduleName) {
    super(project, virtualFile, moduleName);
  }
}
