// Stand-in for the host platform: a class definition: its name, the expressions of its super classes and its body.
package com.jetbrains.python.psi.impl;

import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.PyAssignmentStatement;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.psi.PyFunction;
import com.jetbrains.python.psi.PyStatement;
import com.jetbrains.python.psi.PyStatementList;
import com.jetbrains.python.psi.PyTargetExpression;
import com.jetbrains.python.psi.types.PyClassTypeImpl;
import com.jetbrains.python.psi.types.PyType;
import com.jetbrains.python.psi.types.TypeEvalContext;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class PyClassImpl extends PyElementImpl implements PyClass {
  private final String myName;
  private final PyExpression[] mySuperClassExpressions;

  public PyClassImpl(String name, PyExpression[] superClassExpressions, PyStatement... body) {
    super(null);
    myName = name;
    mySuperClassExpressions = superClassExpressions;
    addChild(new PyElementImpl("class " + name));
    for (PyExpression superClass : superClassExpressions) addChild(superClass);
    addChild(new PyStatementListImpl(body));
  }

  @Override
  public String getName() {
    return myName;
  }

  @Override
  public String getQualifiedName() {
    if (!(getParent() instanceof PyFile)) return myName;
    String module = ((PyFile)getParent()).getModuleQualifiedName();
    return module == null || "builtins".equals(module) ? myName : module + "." + myName;
  }

  @Override
  public PyStatementList getStatementList() {
    return childOf(PyStatementList.class);
  }

  @Override
  public PyClass[] getSuperClasses(TypeEvalContext context) {
    List<PyClass> result = new ArrayList<>();
    for (PyExpression expression : mySuperClassExpressions) {
      PsiElement resolved = expression.getReference() == null ? null : expression.getReference().resolve();
      if (resolved instanceof PyClass) result.add((PyClass)resolved);
    }
    return result.toArray(PyClass.EMPTY_ARRAY);
  }

  @Override
  public List<PyClass> getAncestorClasses(TypeEvalContext context) {
    // This is depth-first order with duplicates dropped, not the host's C3 method resolution
    // order. For D(B, C) with B(A) and C(A), this gives B, A, C instead of B, C, A.
    LinkedHashSet<PyClass> result = new LinkedHashSet<>();
    for (PyClass superClass : getSuperClasses(context)) {
      if (superClass == this || !result.add(superClass)) continue;
      for (PyClass ancestor : superClass.getAncestorClasses(context)) if (ancestor != this) result.add(ancestor);
    }
    return new ArrayList<>(result);
  }

  @Override
  public PyFunction[] getMethods() {
    return PsiElementList.of(getStatementList(), PyFunction.class).toArray(PyFunction.EMPTY_ARRAY);
  }

  @Override
  public List<PyTargetExpression> getClassAttributes() {
    List<PyTargetExpression> result = new ArrayList<>();
    for (PyAssignmentStatement assignment : PsiElementList.of(getStatementList(), PyAssignmentStatement.class)) {
      for (PyExpression target : assignment.getTargets()) if (target instanceof PyTargetExpression) result.add((PyTargetExpression)target);
    }
    return result;
  }

  @Override
  public PyClass[] getNestedClasses() {
    return PsiElementList.of(getStatementList(), PyClass.class).toArray(PyClass.EMPTY_ARRAY);
  }

  @Override
  public PyType getType(TypeEvalContext context, TypeEvalContext.Key key) {
    return new PyClassTypeImpl(this, true);
  }
}
