// Stand-in for the host platform: a function definition: its name, parameters and body.
package com.jetbrains.python.psi.impl;

import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.PyAssignmentStatement;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.psi.PyFunction;
import com.jetbrains.python.psi.PyParameterList;
import com.jetbrains.python.psi.PyStatement;
import com.jetbrains.python.psi.PyStatementList;
import java.util.List;

public class PyFunctionImpl extends PyElementImpl implements PyFunction {
  private final String myName;

  public PyFunctionImpl(String name, String[] parameters, PyStatement... body) {
    super(null);
    myName = name;
    addChild(new PyElementImpl("def " + name));
    PyNamedParameterImpl[] named = new PyNamedParameterImpl[parameters.length];
    for (int i = 0; i < parameters.length; i++) named[i] = new PyNamedParameterImpl(parameters[i]);
    addChild(new PyParameterListImpl(named));
    addChild(new PyStatementListImpl(body));
  }

  public PyFunctionImpl(String name, java.util.List<? extends com.jetbrains.python.psi.PyParameter> parameters, PyStatement... body) {
    super(null);
    myName = name;
    addChild(new PyElementImpl("def " + name));
    addChild(new PyParameterListImpl(parameters.toArray(new com.jetbrains.python.psi.PyParameter[0])));
    addChild(new PyStatementListImpl(body));
  }

  @Override
  public String getName() {
    return myName;
  }

  @Override
  public String getQualifiedName() {
    PyClass cls = getContainingClass();
    if (cls != null) return cls.getQualifiedName() + "." + myName;
    String module = getParent() instanceof PyFile ? ((PyFile)getParent()).getModuleQualifiedName() : null;
    return module == null ? myName : module + "." + myName;
  }

  @Override
  public PyParameterList getParameterList() {
    return childOf(PyParameterList.class);
  }

  @Override
  public PyClass getContainingClass() {
    PsiElement parent = getParent();
    return parent instanceof PyStatementList && parent.getParent() instanceof PyClass ? (PyClass)parent.getParent() : null;
  }

  /** The stand-in PSI holds no assignments to attributes of function objects. */
  @Override
  public List<PyAssignmentStatement> findAttributes() {
    return List.of();
  }
}
