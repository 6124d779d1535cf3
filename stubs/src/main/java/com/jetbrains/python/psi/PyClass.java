// Stand-in for the host platform: a Python class definition.
package com.jetbrains.python.psi;

import com.jetbrains.python.psi.types.TypeEvalContext;
import java.util.List;

public interface PyClass extends PyDecoratable, PyStatement, com.intellij.psi.PsiNameIdentifierOwner, PyTypedElement, PyQualifiedNameOwner {
  PyClass[] EMPTY_ARRAY = new PyClass[0];

  String getQualifiedName();

  PyStatementList getStatementList();

  PyClass[] getSuperClasses(TypeEvalContext context);

  List<PyClass> getAncestorClasses(TypeEvalContext context);

  PyFunction[] getMethods();

  List<PyTargetExpression> getClassAttributes();

  PyClass[] getNestedClasses();

  default PyDecoratorList getDecoratorList() {
    // Null even for a decorated class in this stub; the platform returns the class's decorator
    // list when it has decorators.
    return null;
  }

  default List<PyFunction> getMethodsInherited(TypeEvalContext context) {
    List<PyFunction> result = new java.util.ArrayList<>(java.util.Arrays.asList(getMethods()));
    for (PyClass ancestor : getAncestorClasses(context)) result.addAll(java.util.Arrays.asList(ancestor.getMethods()));
    return result;
  }

  default List<PyTargetExpression> getClassAttributesInherited(TypeEvalContext context) {
    List<PyTargetExpression> result = new java.util.ArrayList<>(getClassAttributes());
    for (PyClass ancestor : getAncestorClasses(context)) result.addAll(ancestor.getClassAttributes());
    return result;
  }

  default boolean isSubclass(String superClassQName, TypeEvalContext context) {
    if (superClassQName.equals(getQualifiedName())) return true;
    for (PyClass ancestor : getAncestorClasses(context)) {
      if (superClassQName.equals(ancestor.getQualifiedName())) return true;
    }
    return false;
  }

  default PyFunction findMethodByName(String name, boolean inherited, TypeEvalContext context) {
    for (PyFunction method : getMethods()) if (name.equals(method.getName())) return method;
    if (inherited) {
      for (PyClass ancestor : getAncestorClasses(context)) {
        PyFunction method = ancestor.findMethodByName(name, false, context);
        if (method != null) return method;
      }
    }
    return null;
  }

  default PyTargetExpression findClassAttribute(String name, boolean inherited, TypeEvalContext context) {
    for (PyTargetExpression attribute : getClassAttributes()) if (name.equals(attribute.getName())) return attribute;
    if (inherited) {
      for (PyClass ancestor : getAncestorClasses(context)) {
        PyTargetExpression attribute = ancestor.findClassAttribute(name, false, context);
        if (attribute != null) return attribute;
      }
    }
    return null;
  }

  default PyClass findNestedClass(String name, boolean inherited) {
    // Ignores inherited and searches only this class's own nested classes; the platform also looks
    // through the ancestors when it is true.
    for (PyClass nested : getNestedClasses()) if (name.equals(nested.getName())) return nested;
    return null;
  }
}
