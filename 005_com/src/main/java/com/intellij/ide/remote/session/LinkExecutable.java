/*
 * A single-method callback whose execute takes no arguments and returns nothing.
 */
package com.intellij.ide.remote.session;

public interface LinkExecutable {
  void execute();
}
