// Stand-in for the host platform: a named element that owns a name identifier.
package com.intellij.psi;

/**
 * Lacks getNameIdentifier, which the platform's interface declares.
 */
public interface PsiNameIdentifierOwner extends PsiNamedElement {
}
