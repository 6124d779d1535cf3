// Stand-in for the host platform: a reference that can be rebound to another element.
package com.intellij.refactoring.rename;

import com.intellij.psi.PsiReference;

public interface BindablePsiReference extends PsiReference {
}
