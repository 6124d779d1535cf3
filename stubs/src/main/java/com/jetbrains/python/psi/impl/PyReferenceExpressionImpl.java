// Stand-in for the host platform: a Python name or attribute reference.
package com.jetbrains.python.psi.impl;

import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.PyAssignmentStatement;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyReferenceExpression;
import com.jetbrains.python.psi.PyTargetExpression;
import com.jetbrains.python.psi.resolve.PyResolveContext;
import com.jetbrains.python.psi.resolve.QualifiedResolveResult;
import java.util.List;

public abstract class PyReferenceExpressionImpl extends PyElementImpl implements PyReferenceExpression {
  protected PyReferenceExpressionImpl(String text) {
    super(text);
  }

  /** Follows the reference through assignments (x = y) to the value at the end. */
  public QualifiedResolveResult followAssignmentsChain(PyResolveContext resolveContext) {
    PsiElement target = getReference() == null ? null : getReference().resolve();
    for (int i = 0; i < 100 && target instanceof PyTargetExpression; i++) {
      PyExpression value = ((PyTargetExpression)target).findAssignedValue();
      if (value instanceof PyReferenceExpression && value.getReference() != null) target = value.getReference().resolve();
      else {
        target = value;
        break;
      }
    }
    PsiElement result = target;
    return new QualifiedResolveResult() {
      @Override
      public PsiElement getElement() {
        return result;
      }

      @Override
      public List<PyExpression> getQualifiers() {
        return List.of();
      }

      @Override
      public boolean isImplicit() {
        return false;
      }
    };
  }
}
