// Stand-in for the host platform: the decorators of a definition.
package com.jetbrains.python.psi;

public interface PyDecoratorList extends PyElement {
  PyDecorator[] getDecorators();
}
