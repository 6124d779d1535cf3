// Stand-in for the Python plug-in: hears the debugger's frame changes and the end of the session.
package com.jetbrains.python.debugger;

public interface PyFrameListener {
  default void frameChanged() {
  }

  default void sessionStopped(PyFrameAccessor communication) {
  }
}
