// Stand-in for the host platform: finds the classes of the project that derive from a class.
package com.jetbrains.python.psi.search;

import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.intellij.util.Query;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.psi.types.TypeEvalContext;

public final class PyClassInheritorsSearch {
  private PyClassInheritorsSearch() {
  }

  public static Query<PyClass> search(PyClass superClass, boolean checkDeepInheritance) {
    return consumer -> {
      TypeEvalContext context = TypeEvalContext.codeInsightFallback(superClass.getProject());
      for (PsiFile file : PsiManager.getInstance(superClass.getProject()).getFiles()) {
        if (!(file instanceof PyFile)) continue;
        // Only top-level classes are checked, unlike the platform's search, which reads a
        // superclass index.
        for (PyClass cls : ((PyFile)file).getTopLevelClasses()) {
          if (cls == superClass) continue;
          boolean inherits = checkDeepInheritance ? cls.getAncestorClasses(context).contains(superClass)
                                                  : java.util.Arrays.asList(cls.getSuperClasses(context)).contains(superClass);
          if (inherits && !consumer.process(cls)) return false;
        }
      }
      return true;
    };
  }
}
