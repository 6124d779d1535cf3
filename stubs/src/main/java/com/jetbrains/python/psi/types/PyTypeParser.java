// Stand-in for the host platform: parses a type written as text ("list of X", qualified class names).
package com.jetbrains.python.psi.types;

import com.intellij.psi.PsiElement;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.impl.PyBuiltinCache;

public final class PyTypeParser {
  private PyTypeParser() {
  }

  public static PyType getTypeByName(PsiElement anchor, String type) {
    return getTypeByName(anchor, type, TypeEvalContext.codeInsightFallback(anchor.getProject()));
  }

  public static PyType getTypeByName(PsiElement anchor, String type, TypeEvalContext context) {
    if (anchor == null) return null;
    // Reads only "list of" and class names; the platform also parses forms like "X or Y".
    if (type.startsWith("list of ")) {
      PyType element = getTypeByName(anchor, type.substring("list of ".length()), context);
      PyClass list = PyBuiltinCache.getInstance(anchor).getClass("list");
      return list == null ? null : new PyCollectionTypeImpl(list, false, java.util.Collections.singletonList(element));
    }
    PyClass cls = PyBuiltinCache.findClassByQName(anchor, type);
    return cls == null ? null : new PyClassTypeImpl(cls, false);
  }
}
