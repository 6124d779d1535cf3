/*
 * Pairs each supported query-set method with an acceptsKeyword flag and the
 * DjangoInstanceReturnType that maps its result type.
 */
package com.jetbrains.django.codeInsight

enum class DjangoQuerySetMethod(val acceptsKeyword: Boolean, val returns: DjangoInstanceReturnType) {
  CREATE(true, DjangoInstanceReturnType.INSTANCE),
  /**
   * Both create-style lookups return a tuple, while plain create returns the instance itself.
   */
  GET_OR_CREATE(true, DjangoInstanceReturnType.TUPLE),
  UPDATE_OR_CREATE(true, DjangoInstanceReturnType.TUPLE),
  GET(false, DjangoInstanceReturnType.INSTANCE),
  LATEST(false, DjangoInstanceReturnType.INSTANCE);

}
