// Stand-in for the host platform: a parameter of a known function, by position and name.
package com.jetbrains.python;

public interface FunctionParameter {
  int POSITION_NOT_SUPPORTED = -1;

  int getPosition();

  String getName();
}
