/*
 * Offers a per-key enabled flag and a nullable value lookup; none of its methods uses the type
 * parameter.
 */
package com.intellij.ide.remote.session;

import org.jetbrains.annotations.Nullable;

public interface LinkState<T> {
  boolean isEnabled(long key);

  void setEnabled(long key);

  @Nullable Object findValue(long key);
}
