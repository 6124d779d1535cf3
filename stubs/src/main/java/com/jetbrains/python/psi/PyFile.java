// Stand-in for the host platform: a parsed Python file.
package com.jetbrains.python.psi;

import com.intellij.psi.PsiFile;
import java.util.List;

public interface PyFile extends PyElement, PsiFile {
  List<PyClass> getTopLevelClasses();

  List<PyFunction> getTopLevelFunctions();

  List<PyTargetExpression> getTopLevelAttributes();

  List<PyImportStatementBase> getImportBlock();

  /** The dotted module name the file is imported under (the stand-in's file knows it; the host computes it from the roots). */
  String getModuleQualifiedName();

  default List<PyFromImportStatement> getFromImports() {
    List<PyFromImportStatement> result = new java.util.ArrayList<>();
    for (PyImportStatementBase statement : getImportBlock()) if (statement instanceof PyFromImportStatement) result.add((PyFromImportStatement)statement);
    return result;
  }

  /** The top-level definitions of the name. */
  default List<com.intellij.psi.PsiElement> multiResolveName(String name) {
    List<com.intellij.psi.PsiElement> result = new java.util.ArrayList<>();
    if (findTopLevelClass(name) != null) result.add(findTopLevelClass(name));
    if (findTopLevelFunction(name) != null) result.add(findTopLevelFunction(name));
    for (PyTargetExpression attribute : getTopLevelAttributes()) if (name.equals(attribute.getName())) result.add(attribute);
    return result;
  }

  default PyClass findTopLevelClass(String name) {
    for (PyClass cls : getTopLevelClasses()) if (name.equals(cls.getName())) return cls;
    return null;
  }

  default PyFunction findTopLevelFunction(String name) {
    for (PyFunction function : getTopLevelFunctions()) if (name.equals(function.getName())) return function;
    return null;
  }

  default PyTargetExpression findTopLevelAttribute(String name) {
    for (PyTargetExpression attribute : getTopLevelAttributes()) if (name.equals(attribute.getName())) return attribute;
    return null;
  }
}
