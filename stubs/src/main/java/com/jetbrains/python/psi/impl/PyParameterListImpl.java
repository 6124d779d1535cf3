// Stand-in for the host platform: the parameters of a function.
package com.jetbrains.python.psi.impl;

import com.jetbrains.python.psi.PyParameter;
import com.jetbrains.python.psi.PyParameterList;

public class PyParameterListImpl extends PyElementImpl implements PyParameterList {
  public PyParameterListImpl(PyParameter... parameters) {
    super(null);
    for (PyParameter parameter : parameters) addChild(parameter);
  }

  @Override
  public PyParameter[] getParameters() {
    return childrenOf(PyParameter.class).toArray(new PyParameter[0]);
  }
}
