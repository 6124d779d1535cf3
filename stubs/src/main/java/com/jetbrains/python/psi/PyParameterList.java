// Stand-in for the host platform: the parameters of a function.
package com.jetbrains.python.psi;

public interface PyParameterList extends PyElement {
  PyParameter[] getParameters();

}
