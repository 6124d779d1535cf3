/*
 * Captures what a relation-field constructor call declares. The static factory first classifies
 * the call by relation kind and builds an instance only when a kind is found. The constructor then
 * reads the target-model argument and, for many-to-many calls only, the through-model argument.
 * All three values are fixed at construction.
 */
package com.jetbrains.django.model.relationalKeys;

import com.jetbrains.django.DjangoFunctionParams;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.types.TypeEvalContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DjangoKeyCallInfo {

  /**
   * @return key call expression info or null if callExpression is not django key call
   */
  public static @Nullable DjangoKeyCallInfo getSimpleKeyCallInfo(@NotNull final PyCallExpression initCallExpression,
                                                                 @NotNull final TypeEvalContext context) {
    // A null kind means the call is not a relation field, so no info object is made.
    final DjangoRelationType relationType = DjangoRelationType.getTypeByInitCall(initCallExpression, context);
    return relationType == null ? null : new DjangoKeyCallInfo(initCallExpression, relationType);
  }


  @NotNull private final DjangoRelationType myRelationType;
  @Nullable private final PyExpression myDestClassExpression;
  @Nullable private final PyExpression myThroughClassExpression;


  /**
   * Package-private, so callers that already know the kind, such as DjangoKeyRelationInfo, can
   * skip classifying again; either argument may be absent, leaving its field null.
   */
  DjangoKeyCallInfo(@NotNull final PyCallExpression initCallExpression,
                    @NotNull final DjangoRelationType relationType) {
    myRelationType = relationType;


    myDestClassExpression = initCallExpression.getArgument(DjangoFunctionParams.FOREIGN_KEY_TO, PyExpression.class);

    if (myRelationType == DjangoRelationType.MANY_TO_MANY) {
      myThroughClassExpression = initCallExpression.getArgument(DjangoFunctionParams.MANY_TO_MANY_THROUGH, PyExpression.class);
    }
    else {
      myThroughClassExpression = null;
    }
  }

  public @NotNull DjangoRelationType getRelationType() {
    return myRelationType;
  }

  public @Nullable PyExpression getDestClassExpression() {
    return myDestClassExpression;
  }

  public @Nullable PyExpression getThroughClassExpression() {
    return myThroughClassExpression;
  }
}
