// Stand-in for the host platform: the parameters of a function.
package com.jetbrains.python.psi;

public interface PyParameterList extends PyElement {
  PyParameter[] getParameters();

  default PyNamedParameter findParameterByName(String name) {
    for (PyParameter parameter : getParameters()) {
      if (parameter instanceof PyNamedParameter && name.equals(((PyNamedParameter)parameter).getName())) return (PyNamedParameter)parameter;
    }
    return null;
  }
}
