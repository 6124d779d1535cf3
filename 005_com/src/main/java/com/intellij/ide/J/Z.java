package com.intellij.ide.J;

import kotlinx.coroutines.CoroutineScope;

/**
 * A task the licensing framework launches: {@link #J()} starts it, {@link #J_3()} is the scope it may use.
 */
public interface Z {
  CoroutineScope J_3();

  void J();
}
