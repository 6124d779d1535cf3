// Stand-in for the host platform: the type of a class (definition) or of its instances.
package com.jetbrains.python.psi.types;

import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.psi.impl.PyBuiltinCache;
import java.util.Objects;

public class PyClassTypeImpl implements PyClassType, com.intellij.openapi.util.UserDataHolder {
  /** Asks the completion variants without call parentheses. */
  public static final com.intellij.openapi.util.Key<Boolean> CTX_SUPPRESS_PARENTHESES = com.intellij.openapi.util.Key.create("Completion.suppressParentheses");
  protected final PyClass myClass;
  protected final boolean myIsDefinition;

  public PyClassTypeImpl(PyClass source, boolean isDefinition) {
    myClass = source;
    myIsDefinition = isDefinition;
  }

  /** The type of the class with the qualified name, found in the builtins or in the files of the anchor's project. */
  public static PyClassTypeImpl createTypeByQName(PsiElement anchor, String classQualifiedName, boolean isDefinition) {
    PyClass cls = PyBuiltinCache.findClassByQName(anchor, classQualifiedName);
    return cls == null ? null : new PyClassTypeImpl(cls, isDefinition);
  }

  public <T> PyClassTypeImpl withUserData(com.intellij.openapi.util.Key<T> key, T value) {
    putUserData(key, value);
    return this;
  }

  @Override
  public com.jetbrains.python.psi.PyQualifiedNameOwner getDeclarationElement() {
    return myClass;
  }

  @Override
  public PyClass getPyClass() {
    return myClass;
  }

  @Override
  public String getClassQName() {
    return myClass.getQualifiedName();
  }

  @Override
  public String getName() {
    return myClass.getName();
  }

  @Override
  public boolean equals(Object o) {
    return o != null && o.getClass() == getClass() && ((PyClassTypeImpl)o).myClass == myClass && ((PyClassTypeImpl)o).myIsDefinition == myIsDefinition;
  }

  @Override
  public int hashCode() {
    return Objects.hash(myClass, myIsDefinition);
  }

  @Override
  public String toString() {
    return (myIsDefinition ? "type[" + getName() + "]" : getName());
  }
}
