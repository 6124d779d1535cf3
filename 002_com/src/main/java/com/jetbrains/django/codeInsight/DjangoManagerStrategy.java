/*
 * Type strategy for the call named by MANAGER_FROM_QUERY_SET. From the qualifier class and the
 * call's first argument, it yields an array of two class types, with the manager first and the
 * query set second. Its filter keeps every member declared in the class named by MANAGER_CLASS and
 * applies the shared public or queryset_only rule to all other members.
 */
package com.jetbrains.django.codeInsight;

import com.intellij.util.Processor;
import com.jetbrains.django.DjangoFQNamesProvider;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyElement;
import com.jetbrains.python.psi.PyTypedElement;
import com.jetbrains.python.psi.PyUtil;
import com.jetbrains.python.psi.types.PyClassLikeType;
import com.jetbrains.python.psi.types.TypeEvalContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class DjangoManagerStrategy implements DjangoReturnCustomTypeStrategy {
  /**
   * One instance is shared because the filter keeps only its final names provider and no other
   * state.
   */
  private static final Processor<PyElement> FILTER =
    new DjangoFromQuerySetAsManagerFilter(DjangoFQNamesProvider.MANAGER_CLASS);

  @NotNull
  @Override
  public DjangoFQNamesProvider getFunction() {
    return DjangoFQNamesProvider.MANAGER_FROM_QUERY_SET;
  }

  @Override
  public boolean isInstance() {
    // Returns false here, while the query-set strategy returns true.
    return false;
  }

  @Override
  public PyClassLikeType @Nullable [] getTypes(@NotNull PyCallExpression callExpression,
                                               @NotNull PyClass qualifier,
                                               @NotNull TypeEvalContext evalContext) {
    // The first positional argument must be a typed element holding the query set class; without
    // it, no types are produced.
    final PyTypedElement querySetClass = callExpression.getArgument(0, PyTypedElement.class);
    if (querySetClass == null) return null;

    PyClassLikeType querySetClassType =
      PyUtil.as(evalContext.getType(querySetClass), PyClassLikeType.class);
    PyClassLikeType managerClassType =
      PyUtil.as(evalContext.getType(qualifier), PyClassLikeType.class);

    // Both types must resolve to class-like types, and if either fails, null is returned instead
    // of a partial array.
    if (managerClassType == null || querySetClassType == null) return null;
    return new PyClassLikeType[]{managerClassType, querySetClassType};
  }

  @NotNull
  @Override
  public Processor<PyElement> getFilter() {
    return FILTER;
  }
}
