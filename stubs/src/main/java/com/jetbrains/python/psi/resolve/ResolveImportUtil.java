// Stand-in for the host platform: resolves a name inside a package directory or module.
package com.jetbrains.python.psi.resolve;

import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.jetbrains.python.psi.PyFile;
import java.util.List;

public final class ResolveImportUtil {
  private ResolveImportUtil() {
  }

  public static PsiElement resolveModuleInRoots(com.intellij.psi.util.QualifiedName moduleQualifiedName, PsiElement foothold) {
    List<PsiElement> modules = multiResolveModuleInRoots(moduleQualifiedName, foothold);
    return modules.isEmpty() ? null : modules.get(0);
  }

  public static List<PsiElement> multiResolveModuleInRoots(com.intellij.psi.util.QualifiedName moduleQualifiedName, PsiElement foothold) {
    return PyResolveImportUtil.resolveQualifiedName(moduleQualifiedName, PyResolveImportUtil.fromFoothold(foothold));
  }

  /** A sub-package or module of a directory, or (unless fileOnly) a top-level member of a module. */
  public static PsiElement resolveChild(PsiElement parent, String referencedName, PsiFile containingFile, boolean fileOnly,
                                        boolean checkForPackage, boolean withoutStubs) {
    if (parent instanceof PsiDirectory) {
      PsiDirectory dir = (PsiDirectory)parent;
      // checkForPackage is ignored: any subdirectory is returned, while the platform can require a
      // package.
      PsiDirectory sub = dir.findSubdirectory(referencedName);
      if (sub != null) return sub;
      PsiFile module = dir.findFile(referencedName + ".py");
      if (module == null && !withoutStubs) module = dir.findFile(referencedName + ".pyi");
      return module;
    }
    if (parent instanceof PyFile) {
      PyFile file = (PyFile)parent;
      PsiElement found = null;
      if (!fileOnly) {
        found = file.findTopLevelClass(referencedName);
        if (found == null) found = file.findTopLevelFunction(referencedName);
        if (found == null) found = file.findTopLevelAttribute(referencedName);
      }
      // The __init__.py of a package stands for the package: its submodules are children too.
      if (found == null && "__init__.py".equals(file.getName()) && file.getContainingDirectory() != null) {
        found = resolveChild(file.getContainingDirectory(), referencedName, containingFile, fileOnly, checkForPackage, withoutStubs);
      }
      return found;
    }
    return null;
  }
}
