// Stand-in for the host platform: a set of files to search in.
package com.intellij.psi.search;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;

public abstract class GlobalSearchScope {
  public abstract boolean contains(PsiElement element);

  public static GlobalSearchScope allScope(Project project) {
    return new GlobalSearchScope() {
      @Override
      public boolean contains(PsiElement element) {
        return element.getProject() == project;
      }
    };
  }

  public static GlobalSearchScope moduleScope(com.intellij.openapi.module.Module module) {
    return new GlobalSearchScope() {
      @Override
      public boolean contains(PsiElement element) {
        return com.intellij.openapi.module.ModuleUtilCore.findModuleForPsiElement(element) == module;
      }
    };
  }

  public static GlobalSearchScope moduleRuntimeScope(com.intellij.openapi.module.Module module, boolean includeTests) {
    // Ignores includeTests and covers only the module's own elements; the platform's runtime scope
    // also takes in dependencies and libraries.
    return moduleScope(module);
  }

  public static GlobalSearchScope union(GlobalSearchScope[] scopes) {
    return new GlobalSearchScope() {
      @Override
      public boolean contains(PsiElement element) {
        for (GlobalSearchScope scope : scopes) if (scope.contains(element)) return true;
        return false;
      }
    };
  }
}
