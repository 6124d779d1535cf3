// Stand-in for the host platform: where qualified names are resolved: a foothold element, a module or an SDK.
package com.jetbrains.python.psi.resolve;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;

public final class PyQualifiedNameResolveContext {
  private final Project myProject;
  private final Module myModule;
  private final PsiElement myFoothold;
  private final boolean myWithoutStubs;
  private final boolean myWithPlainDirectories;

  PyQualifiedNameResolveContext(Project project, Module module, PsiElement foothold, boolean withoutStubs, boolean withPlainDirectories) {
    myProject = project;
    myModule = module;
    myFoothold = foothold;
    myWithoutStubs = withoutStubs;
    myWithPlainDirectories = withPlainDirectories;
  }

  public Project getProject() {
    return myProject;
  }

  public boolean getWithoutStubs() {
    return myWithoutStubs;
  }

  public PyQualifiedNameResolveContext copyWithoutStubs() {
    return new PyQualifiedNameResolveContext(myProject, myModule, myFoothold, true, myWithPlainDirectories);
  }

  public PyQualifiedNameResolveContext copyWithPlainDirectories() {
    return new PyQualifiedNameResolveContext(myProject, myModule, myFoothold, myWithoutStubs, true);
  }
}
