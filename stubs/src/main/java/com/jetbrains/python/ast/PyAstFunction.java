// Stand-in for the host platform: the syntax-tree side of a Python function.
package com.jetbrains.python.ast;

public interface PyAstFunction {
  enum ProtectionLevel {
    PUBLIC, PROTECTED, PRIVATE
  }
}
