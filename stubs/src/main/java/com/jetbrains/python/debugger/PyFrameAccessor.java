// Stand-in for the Python plug-in: the debugger's access to the current frame (here: running table commands in it).
package com.jetbrains.python.debugger;

import com.jetbrains.python.tables.TableCommandParameters;
import com.jetbrains.python.tables.TableCommandType;

public interface PyFrameAccessor {
  void addFrameListener(PyFrameListener listener);

  String execTableCommand(String command, TableCommandType commandType, TableCommandParameters tableCommandParameters)
    throws PyDebuggerException;
}
