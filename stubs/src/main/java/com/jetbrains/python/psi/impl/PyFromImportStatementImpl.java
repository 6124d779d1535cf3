// Stand-in for the host platform: a from-import statement (from source import a, b).
package com.jetbrains.python.psi.impl;

import com.intellij.psi.util.QualifiedName;
import com.jetbrains.python.psi.PyFromImportStatement;
import com.jetbrains.python.psi.PyImportElement;
import com.jetbrains.python.psi.PyReferenceExpression;
import com.jetbrains.python.psi.PyStarImportElement;

public class PyFromImportStatementImpl extends PyElementImpl implements PyFromImportStatement {
  private final QualifiedName mySource;

  public PyFromImportStatementImpl(String source, String... names) {
    super(null);
    mySource = QualifiedName.fromDottedString(source);
    addChild(new PyElementImpl("from " + source + " import "));
    for (String name : names) addChild(new PyImportElementImpl(name));
  }

  @Override
  public PyImportElement[] getImportElements() {
    return childrenOf(PyImportElement.class).toArray(new PyImportElement[0]);
  }

  /**
   * Always null here, whereas the platform gives the reference expression of the source module;
   * only the qualified name carries the source.
   */
  @Override
  public PyReferenceExpression getImportSource() {
    return null;
  }

  @Override
  public QualifiedName getImportSourceQName() {
    return mySource;
  }

  @Override
  public PyStarImportElement getStarImportElement() {
    return null;
  }
}
