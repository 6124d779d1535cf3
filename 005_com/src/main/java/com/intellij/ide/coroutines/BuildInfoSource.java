package com.intellij.ide.coroutines;

/**
 * A licence source: its name.
 */
public interface BuildInfoSource {
  /**
   * The name shown for this licence source.
   */
  String getName(long key);
}
