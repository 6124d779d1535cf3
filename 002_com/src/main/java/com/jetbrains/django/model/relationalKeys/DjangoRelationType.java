/*
 * Classifies a call as one of three Django relation kinds, each tied to a provider of the relation
 * field's qualified names. getTypeByInitCall tries the kinds in declaration order and returns the
 * first that matches, or null. Without a TypeEvalContext it compares callee text against short
 * names. With one, it requires a class-attribute call, then matches the callee by qualified name
 * or the call's resulting class by subclassing.
 */
package com.jetbrains.django.model.relationalKeys;

import com.jetbrains.django.DjangoFQNamesProvider;
import com.jetbrains.python.extensions.FQNamesProviderExtKt;
import com.jetbrains.python.extensions.python.PyCallExpressionExtKt;
import com.jetbrains.python.nameResolver.FQNamesProvider;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.types.PyClassType;
import com.jetbrains.python.psi.types.PyType;
import com.jetbrains.python.psi.types.PyUnionType;
import com.jetbrains.python.psi.types.TypeEvalContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum DjangoRelationType {
  ONE_TO_ONE(DjangoFQNamesProvider.RELATION_ONE_TO_ONE_KEY),
  ONE_TO_MANY(DjangoFQNamesProvider.RELATION_FOREIGN_KEY),
  MANY_TO_MANY(DjangoFQNamesProvider.RELATION_MANY_TO_MANY_KEY);

  @NotNull private final DjangoFQNamesProvider myRelationClass;

  DjangoRelationType(@NotNull final DjangoFQNamesProvider relationClass) {
    myRelationClass = relationClass;
  }

  public static @Nullable DjangoRelationType getTypeByInitCall(@NotNull final PyCallExpression initCall,
                                                               @Nullable final TypeEvalContext context) {
    final boolean isIndexMode = context == null;
    final PyClass initClass;
    if (isIndexMode) {
      initClass = null;
    }
    else {
      // Outside index mode, calls that are not class attributes are never classified.
      if (!PyCallExpressionExtKt.isClassAttribute(initCall)) return null;
      // The call's type, with weak union members dropped, must be a class type for the subclass
      // check below to run.
      final PyType classType = PyUnionType.toNonWeakType(context.getType(initCall));
      initClass = classType instanceof PyClassType ? ((PyClassType)classType).getPyClass() : null;
    }
    for (DjangoRelationType relationType : values()) {
      if (isIndexMode) {
        for (final String shortName : FQNamesProviderExtKt.getShortNames(relationType.myRelationClass)) {
          if (initCall.isCalleeText(shortName)) return relationType;
        }
      }
      else {

        if (PyCallExpressionExtKt.isCalleeName(initCall, new FQNamesProvider[]{relationType.myRelationClass})) return relationType;

        // Without a known class, only the callee-name check applies. Because kinds are tried in
        // order, a class that subclasses several field classes is classed as the earliest kind.
        if (initClass == null) continue;
        for (final String parentClass : relationType.myRelationClass.getNames()) {
          if (initClass.isSubclass(parentClass, context)) {
            return relationType;
          }
        }
      }
    }
    return null;
  }
}
