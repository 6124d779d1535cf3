/*
 * Type strategy for the call named by QUERY_SET_AS_MANAGER, in which the qualifier class itself is
 * the query set. It pairs the Django Manager type, looked up by dotted name from the qualifier,
 * with the qualifier's own class type. Members are filtered by the shared rule, without any class
 * whose members are always kept.
 */
package com.jetbrains.django.codeInsight;

import com.intellij.util.Processor;
import com.jetbrains.django.DjangoFQNamesProvider;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyElement;
import com.jetbrains.python.psi.PyUtil;
import com.jetbrains.python.psi.types.PyClassLikeType;
import com.jetbrains.python.psi.types.PyClassType;
import com.jetbrains.python.psi.types.PyType;
import com.jetbrains.python.psi.types.PyTypeParser;
import com.jetbrains.python.psi.types.TypeEvalContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class DjangoQuerySetStrategy implements DjangoReturnCustomTypeStrategy {

  /**
   * Built without a names provider, so only public functions pass, or functions whose
   * queryset_only evaluates to False.
   */
  private static final Processor<PyElement> FILTER = new DjangoFromQuerySetAsManagerFilter();

  @NotNull
  @Override
  public DjangoFQNamesProvider getFunction() {
    return DjangoFQNamesProvider.QUERY_SET_AS_MANAGER;
  }

  @Override
  public boolean isInstance() {
    // Returns true here, the opposite of the manager strategy.
    return true;
  }

  @Override
  public PyClassLikeType @Nullable [] getTypes(@NotNull PyCallExpression callExpression,
                                               @NotNull PyClass qualifier,
                                               @NotNull TypeEvalContext evalContext) {
    // If the Manager type cannot be found, or is not a PyClassType, only the first slot of the
    // result becomes null and the array is still returned.
    PyType managerClassType = PyTypeParser.getTypeByName(qualifier, "django.db.models.manager.Manager", evalContext);
    PyClassLikeType querySetClassType =
      PyUtil.as(evalContext.getType(qualifier), PyClassLikeType.class);

    // Only the query set type is required; when the qualifier has no class-like type, there is no
    // result.
    if (querySetClassType == null) return null;
    return new PyClassLikeType[]{PyUtil.as(managerClassType, PyClassType.class), querySetClassType};
  }

  @NotNull
  @Override
  public Processor<PyElement> getFilter() {
    return FILTER;
  }
}
