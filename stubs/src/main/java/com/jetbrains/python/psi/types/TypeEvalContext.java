// Stand-in for the host platform: the context of Python type evaluation: asks the element and then the registered type providers.
package com.jetbrains.python.psi.types;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiFile;
import com.jetbrains.python.psi.PyCallable;
import com.jetbrains.python.psi.PyTypedElement;
import com.intellij.openapi.util.Ref;
import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyFunction;
import com.jetbrains.python.psi.PyReferenceExpression;
import com.jetbrains.python.psi.PyTargetExpression;
import java.util.List;

public class TypeEvalContext {
  private final Project myProject;

  private TypeEvalContext(Project project, PsiFile origin) {
    myProject = project;
  }

  /**
   * Every factory builds the same context and drops the origin, whereas the platform's kinds
   * differ in whether they allow data flow, switching from stubs to the AST, and call context.
   */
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

  /** The type the registered type providers give (for a reference, its target; for a call, its function), else the element's own. */
  public PyType getType(PyTypedElement element) {
    // Nothing is cached here, unlike the platform's context, which keeps each element's computed
    // type for its lifetime.
    List<PyTypeProvider> providers = PyTypeProvider.EP_NAME.getExtensionList();
    if (element instanceof PyReferenceExpression) {
      for (PyTypeProvider provider : providers) {
        PyType type = provider.getReferenceExpressionType((PyReferenceExpression)element, this);
        if (type != null) return type;
      }
    }
    PsiElement target = element instanceof PyReferenceExpression && element.getReference() != null ? element.getReference().resolve() : element;
    if (target instanceof PyTargetExpression) {
      for (PyTypeProvider provider : providers) {
        Ref<PyType> type = provider.getReferenceType(target, this, element == target ? null : element);
        if (type != null) return type.get();
      }
    }
    if (element instanceof PyCallExpression) {
      PyCallExpression call = (PyCallExpression)element;
      PyExpression callee = call.getCallee();
      PsiElement function = callee == null || callee.getReference() == null ? null : callee.getReference().resolve();
      if (function instanceof PyFunction) {
        for (PyTypeProvider provider : providers) {
          Ref<PyType> type = provider.getCallType((PyFunction)function, call, this);
          if (type != null) return type.get();
        }
        return ((PyFunction)function).getReturnStatementType(this);
      }
      if (function instanceof PyClass) return new PyClassTypeImpl((PyClass)function, false);
    }
    if (target != element && target instanceof PyTypedElement) return getType((PyTypedElement)target);
    return target instanceof PyTypedElement ? ((PyTypedElement)target).getType(this, Key.INSTANCE) : null;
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
