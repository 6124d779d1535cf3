// Stand-in for the host platform: the reference of a qualified Python name.
package com.jetbrains.python.psi.impl.references;

import com.intellij.psi.PsiElement;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.psi.util.QualifiedName;
import com.jetbrains.python.psi.PyAssignmentStatement;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyQualifiedExpression;
import java.util.ArrayList;
import java.util.List;

public final class PyQualifiedReference {
  private PyQualifiedReference() {
  }

  /** The values assigned to the qualified name (a.b = …) in the scope that holds the hook element. */
  public static List<com.jetbrains.python.psi.PyTargetExpression> collectAssignedAttributes(QualifiedName qualifiedName, PsiElement anchor) {
    List<com.jetbrains.python.psi.PyTargetExpression> result = new ArrayList<>();
    PsiElement scope = anchor == null ? null : anchor.getContainingFile();
    if (scope == null) return result;
    for (PyAssignmentStatement assignment : PsiTreeUtil.findChildrenOfType(scope, PyAssignmentStatement.class)) {
      for (PyExpression target : assignment.getTargets()) {
        if (target instanceof com.jetbrains.python.psi.PyTargetExpression && qualifiedName.equals(((PyQualifiedExpression)target).asQualifiedName())) {
          result.add((com.jetbrains.python.psi.PyTargetExpression)target);
        }
      }
    }
    return result;
  }
}
