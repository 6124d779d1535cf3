// Stand-in for the host platform: the builtin classes (int, str, bool, tuple …) of a project, read from its builtins.py.
package com.jetbrains.python.psi.impl;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.jetbrains.python.psi.LanguageLevel;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.psi.types.PyClassType;
import com.jetbrains.python.psi.types.PyClassTypeImpl;

public class PyBuiltinCache {
  private final PyFile myBuiltins;

  private PyBuiltinCache(PyFile builtins) {
    myBuiltins = builtins;
  }

  /**
   * A new cache is built on every call by scanning all the project's files for the module named
   * builtins, whereas the platform keeps one cache per project and SDK.
   */
  public static PyBuiltinCache getInstance(PsiElement anchor) {
    PyFile builtins = null;
    for (PsiFile file : PsiManager.getInstance(anchor.getProject()).getFiles()) {
      if (file instanceof PyFile && "builtins".equals(((PyFile)file).getModuleQualifiedName())) builtins = (PyFile)file;
    }
    return new PyBuiltinCache(builtins);
  }

  /** The class of the qualified name: a builtin, or a top-level class of the module file named by the qualifier. */
  public static PyClass findClassByQName(PsiElement anchor, String qualifiedName) {
    PyClass builtin = getInstance(anchor).getClass(qualifiedName);
    if (builtin != null) return builtin;
    for (PsiFile file : PsiManager.getInstance(anchor.getProject()).getFiles()) {
      if (file instanceof PyFile) {
        for (PyClass cls : ((PyFile)file).getTopLevelClasses()) if (qualifiedName.equals(cls.getQualifiedName())) return cls;
      }
    }
    return null;
  }

  public PyClass getClass(String name) {
    return myBuiltins == null ? null : myBuiltins.findTopLevelClass(name);
  }

  public PyClassType getObjectType(String name) {
    PyClass cls = getClass(name);
    return cls == null ? null : new PyClassTypeImpl(cls, false);
  }

  public PyClassType getIntType() {
    return getObjectType("int");
  }

  public PyClassType getBoolType() {
    return getObjectType("bool");
  }

  public PyClassType getStrType() {
    return getObjectType("str");
  }

  /**
   * The language level is ignored and str is given for every level, whereas the platform chooses
   * the string type by the level.
   */
  public PyClassType getStringType(LanguageLevel level) {
    return getStrType();
  }

}
