// Stand-in for the host platform: the type of something callable.
package com.jetbrains.python.psi.types;

public interface PyCallableType extends PyType {
}
