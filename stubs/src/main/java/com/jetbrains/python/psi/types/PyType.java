// Stand-in for the host platform: the type of a Python value.
package com.jetbrains.python.psi.types;

public interface PyType {
  String getName();

  default com.jetbrains.python.psi.PyQualifiedNameOwner getDeclarationElement() {
    return null;
  }

  /** The members of the name the type has: the class attributes and methods for a class type. */
  default java.util.List<? extends com.jetbrains.python.psi.resolve.RatedResolveResult> resolveMember(
    String name, com.jetbrains.python.psi.PyExpression location, com.jetbrains.python.psi.AccessDirection direction,
    com.jetbrains.python.psi.resolve.PyResolveContext resolveContext) {
    if (!(this instanceof PyClassType)) return null;
    com.intellij.psi.PsiElement member = com.jetbrains.python.psi.impl.PyReferenceExpressionImpl.member(((PyClassType)this).getPyClass(), name);
    return member == null ? java.util.List.of() : java.util.List.of(new com.jetbrains.python.psi.resolve.RatedResolveResult(0, member));
  }

  /** The names a completion after a dot offers: the class attributes and methods for a class type. */
  default Object[] getCompletionVariants(String completionPrefix, com.intellij.psi.PsiElement location, com.intellij.util.ProcessingContext context) {
    if (!(this instanceof PyClassType)) return new Object[0];
    com.jetbrains.python.psi.PyClass cls = ((PyClassType)this).getPyClass();
    java.util.List<Object> result = new java.util.ArrayList<>();
    for (com.jetbrains.python.psi.PyTargetExpression attribute : cls.getClassAttributesInherited(null)) result.add(com.intellij.codeInsight.lookup.LookupElementBuilder.create(attribute));
    for (com.jetbrains.python.psi.PyFunction method : cls.getMethodsInherited(null)) result.add(com.intellij.codeInsight.lookup.LookupElementBuilder.create(method));
    return result.toArray();
  }

}
