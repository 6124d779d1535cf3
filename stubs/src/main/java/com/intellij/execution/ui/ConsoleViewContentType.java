// Stand-in for the host platform: the kind of text a console shows.
package com.intellij.execution.ui;

public enum ConsoleViewContentType {
  NORMAL_OUTPUT, SYSTEM_OUTPUT, ERROR_OUTPUT
}
