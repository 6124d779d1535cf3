// Stand-in for the host platform: an element that may carry decorators.
package com.jetbrains.python.psi;

public interface PyDecoratable extends PyElement {
  PyDecoratorList getDecoratorList();
}
