// Stand-in for the host platform: a parameter of a callable type.
package com.jetbrains.python.psi.types;

public interface PyCallableParameter {
}
