/*
 * Contract for strategies that handle a named call: getFunction names the call, getTypes derives
 * class types from the call and its qualifier class, and getFilter decides which members carry
 * over.
 */
package com.jetbrains.django.codeInsight;

import com.intellij.util.Processor;
import com.jetbrains.django.DjangoFQNamesProvider;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyElement;
import com.jetbrains.python.psi.types.PyClassLikeType;
import com.jetbrains.python.psi.types.TypeEvalContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

interface DjangoReturnCustomTypeStrategy {
  @NotNull DjangoFQNamesProvider getFunction();

  boolean isInstance();

  /**
   * Null means no types could be derived, and entries can themselves be null, as in the query-set
   * strategy.
   */
  PyClassLikeType @Nullable [] getTypes(@NotNull PyCallExpression callExpression,
                                        @NotNull PyClass qualifier,
                                        @NotNull TypeEvalContext evalContext);

  @NotNull Processor<PyElement> getFilter();
}
