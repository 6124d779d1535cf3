// Stand-in for the host platform: computes the Python type of a template variable on demand.
package com.intellij.jinja.template.psi;

import com.jetbrains.python.psi.types.PyType;

public interface PyTypeComputable {
  PyType computeVariableType();
}
