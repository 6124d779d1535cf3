// Stand-in for the host platform: resolves qualified module names to the project's Python files and their members.
package com.jetbrains.python.psi.resolve;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.projectRoots.Sdk;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.intellij.psi.util.QualifiedName;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.pyi.PyiFile;
import java.util.ArrayList;
import java.util.List;

public final class PyResolveImportUtil {
  private PyResolveImportUtil() {
  }

  public static PyQualifiedNameResolveContext fromFoothold(PsiElement foothold) {
    return new PyQualifiedNameResolveContext(foothold.getProject(), null, foothold, false, false);
  }

  public static PyQualifiedNameResolveContext fromModule(Module module) {
    return new PyQualifiedNameResolveContext(module.getProject(), module, null, false, false);
  }

  public static PyQualifiedNameResolveContext fromSdk(Project project, Sdk sdk) {
    // The sdk is ignored in this stub, unlike the platform, which resolves within that SDK.
    return new PyQualifiedNameResolveContext(project, null, null, false, false);
  }

  /** The files (and with plain directories, the directories) whose module name is the given one. */
  public static List<PsiElement> resolveQualifiedName(QualifiedName name, PyQualifiedNameResolveContext context) {
    List<PsiElement> result = new ArrayList<>();
    for (PsiFile file : PsiManager.getInstance(context.getProject()).getFiles()) {
      if (!(file instanceof PyFile) || context.getWithoutStubs() && file instanceof PyiFile) continue;
      if (!name.equals(moduleName((PyFile)file))) continue;
      // A package is its folder, whose __init__.py has the package's name.
      boolean packageInit = "__init__.py".equals(file.getName()) || "__init__.pyi".equals(file.getName());
      result.add(packageInit && file.getContainingDirectory() != null ? file.getContainingDirectory() : file);
    }
    return result;
  }

  /** A top-level class, function or attribute of the module named by the qualifier. */
  public static PsiElement resolveTopLevelMember(QualifiedName name, PyQualifiedNameResolveContext context) {
    for (PsiElement resolved : resolveQualifiedName(name.removeLastComponent(), context)) {
      PsiElement module = resolved instanceof com.intellij.psi.PsiDirectory ? ((com.intellij.psi.PsiDirectory)resolved).findFile("__init__.py") : resolved;
      if (module instanceof PyFile) {
        PyFile file = (PyFile)module;
        String member = name.getLastComponent();
        PsiElement found = file.findTopLevelClass(member);
        if (found == null) found = file.findTopLevelFunction(member);
        if (found == null) found = file.findTopLevelAttribute(member);
        if (found != null) return found;
      }
    }
    return null;
  }

  private static QualifiedName moduleName(PyFile file) {
    String name = file.getModuleQualifiedName();
    return name == null ? null : QualifiedName.fromDottedString(name);
  }
}
