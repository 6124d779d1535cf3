// Stand-in for the host platform: walks the scopes of Python code.
package com.jetbrains.python.psi.resolve;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiNamedElement;
import com.jetbrains.python.psi.PyAssignmentStatement;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyFunction;
import com.jetbrains.python.psi.PyNamedParameter;
import com.jetbrains.python.psi.PyParameter;

public final class PyResolveUtil {
  private PyResolveUtil() {
  }

  /** Hands the processor the names the scope owner declares: its parameters and assigned targets. */
  public static void scopeCrawlUp(CompletionVariantsProcessor processor, PsiElement scopeOwner, String name, PsiElement roof) {
    // Function scopes only; the platform also climbs outer scopes up to roof.
    if (scopeOwner instanceof PyFunction) {
      for (PyParameter parameter : ((PyFunction)scopeOwner).getParameterList().getParameters()) {
        if (parameter instanceof PyNamedParameter) processor.execute(parameter);
      }
      for (PyAssignmentStatement assignment : com.intellij.psi.util.PsiTreeUtil.findChildrenOfType(scopeOwner, PyAssignmentStatement.class)) {
        for (PyExpression target : assignment.getTargets()) {
          if (target instanceof PsiNamedElement && (name == null || name.equals(((PsiNamedElement)target).getName()))) processor.execute(target);
        }
      }
    }
  }
}
