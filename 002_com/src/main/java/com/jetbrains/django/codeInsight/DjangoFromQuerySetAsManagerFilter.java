/*
 * Decides, element by element, whether a Python class member is carried over, returning true to
 * keep it and false to drop it. When a names provider is given, any member whose containing class
 * matches it is kept outright. Otherwise only functions can pass: they are kept when public,
 * unless a queryset_only attribute assigned in them evaluates to a boolean, which then decides the
 * result.
 */
package com.jetbrains.django.codeInsight;

import com.intellij.util.Processor;
import com.jetbrains.python.ast.PyAstFunction;
import com.jetbrains.python.nameResolver.FQNamesProvider;
import com.jetbrains.python.nameResolver.NameResolverTools;
import com.jetbrains.python.psi.PyAssignmentStatement;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyElement;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyFunction;
import com.jetbrains.python.psi.PyPossibleClassMember;
import com.jetbrains.python.psi.impl.PyEvaluator;

import org.jetbrains.annotations.Nullable;

final class DjangoFromQuerySetAsManagerFilter implements Processor<PyElement> {
  @Nullable
  private final FQNamesProvider myAlwaysCopyMembersOfClass;

  DjangoFromQuerySetAsManagerFilter(@Nullable FQNamesProvider alwaysCopyMembersOfClass) {
    myAlwaysCopyMembersOfClass = alwaysCopyMembersOfClass;
  }

  DjangoFromQuerySetAsManagerFilter() {
    this(null);
  }

  @Override
  public boolean process(@Nullable PyElement t) {
    if (myAlwaysCopyMembersOfClass != null && t instanceof PyPossibleClassMember) {
      final PyClass pyClass = ((PyPossibleClassMember)t).getContainingClass();
      if (pyClass != null && NameResolverTools.isName(pyClass, myAlwaysCopyMembersOfClass)) {
        return true;
      }
    }
    if (t instanceof PyFunction) {
      final PyFunction function = (PyFunction)t;
      // Protection level sets the default: a public method is kept and a non-public one is
      // dropped, unless queryset_only says otherwise.
      boolean methodShouldBeCopied = function.getProtectionLevel() == PyAstFunction.ProtectionLevel.PUBLIC;
      for (PyAssignmentStatement assignmentStatement : function.findAttributes()) {
        PyExpression expression = assignmentStatement.getLeftHandSideExpression();
        if (expression == null || !"queryset_only".equals(expression.getName())) {
          continue;
        }
        // The first queryset_only value that evaluates to a boolean wins: True drops the method,
        // and False keeps it even when non-public. A value that is not a boolean is skipped and
        // the search goes on.
        Boolean querySetOnly = PyEvaluator.evaluateAsBoolean(assignmentStatement.getAssignedValue());
        if (querySetOnly != null) {
          methodShouldBeCopied = !querySetOnly;
          break;
        }
      }
      return methodShouldBeCopied;
    }
    // Non-function elements, such as plain class attributes, are dropped unless the
    // containing-class check above kept them.
    return false;
  }
}
