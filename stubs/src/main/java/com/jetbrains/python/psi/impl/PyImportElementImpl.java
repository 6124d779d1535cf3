// Stand-in for the host platform: one imported name.
package com.jetbrains.python.psi.impl;

import com.intellij.psi.util.QualifiedName;
import com.jetbrains.python.psi.PyImportElement;
import com.jetbrains.python.psi.PyReferenceExpression;

public class PyImportElementImpl extends PyElementImpl implements PyImportElement {
  private final QualifiedName myName;

  public PyImportElementImpl(String dottedName) {
    super(dottedName);
    myName = QualifiedName.fromDottedString(dottedName);
  }

  /**
   * Always null here, unlike the platform, which gives the reference expression of the imported
   * name.
   */
  @Override
  public PyReferenceExpression getImportReferenceExpression() {
    return null;
  }

  @Override
  public QualifiedName getImportedQName() {
    return myName;
  }
}
