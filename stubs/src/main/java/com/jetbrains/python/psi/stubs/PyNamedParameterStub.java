// Stand-in for the host platform: the stub of a named parameter (its name).
package com.jetbrains.python.psi.stubs;

public interface PyNamedParameterStub {
  String getName();
}
