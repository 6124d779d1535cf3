// Stand-in for the host platform: the type of an imported module.
package com.jetbrains.python.psi.types;

import com.jetbrains.python.psi.PyFile;

public class PyModuleType implements PyType {
  private final PyFile myModule;

  public PyModuleType(PyFile source) {
    myModule = source;
  }

  public PyFile getModule() {
    return myModule;
  }

  /** The top-level classes, functions and variables of the module. */
  public java.util.List<com.intellij.codeInsight.lookup.LookupElement> getCompletionVariantsAsLookupElements(
    com.intellij.psi.PsiElement location, com.intellij.util.ProcessingContext context, boolean wantAllSubmodules, boolean suppressParentheses,
    TypeEvalContext typeEvalContext) {
    // Ignores every argument, so wantAllSubmodules adds no submodules as it does on the platform.
    java.util.List<com.intellij.codeInsight.lookup.LookupElement> result = new java.util.ArrayList<>();
    for (var cls : myModule.getTopLevelClasses()) result.add(com.intellij.codeInsight.lookup.LookupElementBuilder.create(cls));
    for (var function : myModule.getTopLevelFunctions()) result.add(com.intellij.codeInsight.lookup.LookupElementBuilder.create(function));
    for (var attribute : myModule.getTopLevelAttributes()) result.add(com.intellij.codeInsight.lookup.LookupElementBuilder.create(attribute));
    return result;
  }

  @Override
  public String getName() {
    return myModule.getName();
  }
}
