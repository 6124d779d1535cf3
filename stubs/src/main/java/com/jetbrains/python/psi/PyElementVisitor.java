// Stand-in for the host platform: a visitor of Python elements.
package com.jetbrains.python.psi;

import com.intellij.psi.PsiElementVisitor;

public class PyElementVisitor extends PsiElementVisitor {
  public void visitPyElement(PyElement node) {
    // Each typed visit here falls straight to visitPyElement; the platform first routes through
    // intermediate ones such as visitPyStatement and visitPyExpression.
    visitElement(node);
  }

  public void visitPyCallExpression(PyCallExpression node) {
    visitPyElement(node);
  }

  public void visitPyFile(PyFile node) {
    visitFile(node);
  }

  public void visitPyExpressionStatement(PyExpressionStatement node) {
    visitPyElement(node);
  }

  public void visitPyClass(PyClass node) {
    visitPyElement(node);
  }

  public void visitPyFunction(PyFunction node) {
    visitPyElement(node);
  }

  public void visitPyTargetExpression(PyTargetExpression node) {
    visitPyElement(node);
  }

  public void visitPyReferenceExpression(PyReferenceExpression node) {
    visitPyElement(node);
  }

  public void visitPyStringLiteralExpression(PyStringLiteralExpression node) {
    visitPyElement(node);
  }

  public void visitPyAssignmentStatement(PyAssignmentStatement node) {
    visitPyElement(node);
  }
}
