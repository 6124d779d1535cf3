// Stand-in for the host platform: the type of an imported module.
package com.jetbrains.python.psi.types;

import com.jetbrains.python.psi.PyFile;

public class PyModuleType implements PyType {
  private final PyFile myModule;

  public PyModuleType(PyFile source) {
    myModule = source;
  }

  public PyFile getModule() {
    return myModule;
  }

  @Override
  public String getName() {
    return myModule.getName();
  }
}
