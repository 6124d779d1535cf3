// Stand-in for the host platform: a Python function definition.
package com.jetbrains.python.psi;

public interface PyFunction extends PyDecoratable, PyStatement, PyCallable, com.intellij.psi.PsiNameIdentifierOwner, PyPossibleClassMember, PyQualifiedNameOwner {
  PyFunction[] EMPTY_ARRAY = new PyFunction[0];

  @Override
  String getQualifiedName();

  /** The union of the types of the values the function returns. */
  default com.jetbrains.python.psi.types.PyType getReturnStatementType(com.jetbrains.python.psi.types.TypeEvalContext context) {
    java.util.List<com.jetbrains.python.psi.types.PyType> types = new java.util.ArrayList<>();
    // Unlike the host, this also counts return statements inside nested functions and classes, not
    // only this function's own.
    for (PyReturnStatement statement : com.intellij.psi.util.PsiTreeUtil.findChildrenOfType(this, PyReturnStatement.class)) {
      if (statement.getExpression() != null) types.add(context.getType(statement.getExpression()));
    }
    return com.jetbrains.python.psi.types.PyUnionType.union(types);
  }

  default com.jetbrains.python.ast.PyAstFunction.ProtectionLevel getProtectionLevel() {
    String name = getName();
    if (name == null || !name.startsWith("_") || name.startsWith("__") && name.endsWith("__")) return com.jetbrains.python.ast.PyAstFunction.ProtectionLevel.PUBLIC;
    return name.startsWith("__") ? com.jetbrains.python.ast.PyAstFunction.ProtectionLevel.PRIVATE : com.jetbrains.python.ast.PyAstFunction.ProtectionLevel.PROTECTED;
  }

  /** The assignments to attributes of the function object (f.attr = value) that follow it. */
  java.util.List<PyAssignmentStatement> findAttributes();

  default PyDecoratorList getDecoratorList() {
    // Always null here, even when there are decorators; the host returns the decorator list when
    // one exists.
    return null;
  }
}
