package com.intellij.ide.J.a.J;

import com.intellij.ide.J.a.V;

import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * The property store of the licence dialog: values by key, with listeners and derived values.
 */
public interface JB {
  V J(long key);

  r J(long key, Jo property, Consumer consumer);

  r J(Jo property, Jo other, Consumer consumer, long key);

  void J(short keyHigh, Jo property, int keyMiddle, Object value, int keyLow);

  Object J(long key, Jo property);

  r J(Jo target, Jo source, short keyHigh, Function mapper, int keyMiddle, int keyLow);

  r J(Jo target, long key, Jo first, Jo second, BiFunction mapper);
}
