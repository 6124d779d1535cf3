// Stand-in for the host platform: a Python PSI element.
package com.jetbrains.python.psi;

import com.intellij.psi.NavigatablePsiElement;

public interface PyElement extends NavigatablePsiElement {
  PyElement[] EMPTY_ARRAY = new PyElement[0];
}
