// Stand-in for the Python plug-in: an error the debugger reports.
package com.jetbrains.python.debugger;

public class PyDebuggerException extends Exception {
  public PyDebuggerException(String message) {
    super(message);
  }
}
