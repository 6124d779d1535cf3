// Stand-in for the host platform: the context of Python type evaluation: asks the element and then the registered type providers.
package com.jetbrains.python.psi.types;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiFile;
import com.jetbrains.python.psi.PyCallable;
import com.jetbrains.python.psi.PyTypedElement;

public class TypeEvalContext {
  private final Project myProject;
  private final PsiFile myOrigin;

  private TypeEvalContext(Project project, PsiFile origin) {
    myProject = project;
    myOrigin = origin;
  }

  public static TypeEvalContext codeAnalysis(Project project, PsiFile origin) {
    return new TypeEvalContext(project, origin);
  }

  public static TypeEvalContext userInitiated(Project project, PsiFile origin) {
    return new TypeEvalContext(project, origin);
  }

  public static TypeEvalContext codeCompletion(Project project, PsiFile origin) {
    return new TypeEvalContext(project, origin);
  }

  public static TypeEvalContext codeInsightFallback(Project project) {
    return new TypeEvalContext(project, null);
  }

  public static TypeEvalContext deepCodeInsight(Project project) {
    return new TypeEvalContext(project, null);
  }

  public PsiFile getOrigin() {
    return myOrigin;
  }

  public boolean maySwitchToAST(com.intellij.psi.PsiElement element) {
    return true;
  }

  public PyType getType(PyTypedElement element) {
    return element.getType(this, Key.INSTANCE);
  }

  public PyType getReturnType(PyCallable callable) {
    return callable.getReturnType(this, Key.INSTANCE);
  }

  /** The key a typed element is given when it computes its type. */
  public static final class Key {
    public static final Key INSTANCE = new Key();

    private Key() {
    }
  }
}
