// Stand-in for the host platform: a pattern that adds conditions to a pattern.
package com.intellij.patterns;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Tests an object's class and then each added condition; with adds to this same pattern and
 * returns it, unlike the platform, where each condition gives a new pattern.
 */
public abstract class ObjectPattern<T, Self extends ObjectPattern<T, Self>> implements ElementPattern<T> {
  private final Class<?> myAcceptedClass;
  private final List<Predicate<Object>> myConditions = new ArrayList<>();

  protected ObjectPattern(Class<?> acceptedClass) {
    myAcceptedClass = acceptedClass;
  }

  @SuppressWarnings("unchecked")
  protected Self with(Predicate<Object> condition) {
    myConditions.add(condition);
    return (Self)this;
  }

  @Override
  public boolean accepts(Object o) {
    if (!myAcceptedClass.isInstance(o)) return false;
    for (Predicate<Object> condition : myConditions) if (!condition.test(o)) return false;
    return true;
  }

  @SafeVarargs
  public final Self andOr(ElementPattern<?>... patterns) {
    return with(o -> {
      for (ElementPattern<?> pattern : patterns) if (pattern.accepts(o)) return true;
      return false;
    });
  }
}
