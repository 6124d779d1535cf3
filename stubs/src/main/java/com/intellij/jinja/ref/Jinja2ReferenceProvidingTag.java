// Stand-in for the host platform: a tag that gives the references of its string literals.
package com.intellij.jinja.ref;

import com.intellij.jinja.psi.Jinja2StringLiteral;
import com.intellij.psi.PsiReference;

public interface Jinja2ReferenceProvidingTag {
  PsiReference[] getStringLiteralReferences(Jinja2StringLiteral literal);
}
