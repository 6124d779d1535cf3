// Stand-in for the host platform: checks Python elements and calls against known qualified names.
package com.jetbrains.python.nameResolver;

import com.intellij.psi.PsiElement;
import com.intellij.psi.util.PsiTreeUtil;
import com.jetbrains.python.psi.PyCallExpression;
import com.jetbrains.python.psi.PyClass;
import com.jetbrains.python.psi.PyElement;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyFunction;
import com.jetbrains.python.psi.PyReferenceExpression;
import com.jetbrains.python.psi.types.TypeEvalContext;
import java.util.Collection;

public final class NameResolverTools {
  private NameResolverTools() {
  }

  /** The qualified name of a class or function, or the name of another named element. */
  private static String qualifiedName(PsiElement element) {
    if (element instanceof PyClass) return ((PyClass)element).getQualifiedName();
    if (element instanceof PyFunction) return ((PyFunction)element).getQualifiedName();
    if (element instanceof com.intellij.psi.PsiNamedElement) return ((com.intellij.psi.PsiNamedElement)element).getName();
    return null;
  }

  private static String lastComponent(String name) {
    return name.substring(name.lastIndexOf('.') + 1);
  }

  public static boolean isName(PyElement element, FQNamesProvider... namesProviders) {
    String name = qualifiedName(element);
    if (name == null) return false;
    for (FQNamesProvider provider : namesProviders) for (String candidate : provider.getNames()) if (candidate.equals(name)) return true;
    return false;
  }

  /** Checks the short name first and the qualified name only where the provider asks for it. */
  public static boolean isNameShortCut(PyElement element, FQNamesProvider... namesProviders) {
    String name = qualifiedName(element);
    if (name == null) return false;
    for (FQNamesProvider provider : namesProviders) {
      for (String candidate : provider.getNames()) {
        if (candidate.equals(name) || !provider.alwaysCheckQualifiedName() && lastComponent(candidate).equals(lastComponent(name))) return true;
      }
    }
    return false;
  }

  /** The callee's short name must match; when it resolves, its qualified name must match too. */
  public static boolean isCalleeShortCut(PyCallExpression call, FQNamesProvider... namesProviders) {
    PyExpression callee = call.getCallee();
    if (!(callee instanceof PyReferenceExpression)) return false;
    String shortName = ((PyReferenceExpression)callee).getReferencedName();
    if (shortName == null) return false;
    PsiElement resolved = callee.getReference() == null ? null : callee.getReference().resolve();
    for (FQNamesProvider provider : namesProviders) {
      for (String candidate : provider.getNames()) {
        if (!lastComponent(candidate).equals(shortName)) continue;
        if (resolved instanceof PyElement && !(resolved instanceof PyReferenceExpression)) {
          if (isName((PyElement)resolved, provider)) return true;
        }
        else if (!provider.alwaysCheckQualifiedName() || resolved == null) {
          return true;
        }
      }
    }
    return false;
  }

  public static boolean isElementWithName(Collection<? extends PyElement> elements, FQNamesProvider... namesProviders) {
    for (PyElement element : elements) if (isName(element, namesProviders)) return true;
    return false;
  }

  public static PyCallExpression findCallExpParent(PsiElement anchor, FQNamesProvider... namesProviders) {
    PyCallExpression call = PsiTreeUtil.getParentOfType(anchor, PyCallExpression.class);
    return call != null && isCalleeShortCut(call, namesProviders) ? call : null;
  }

  public static boolean isSubclass(PyClass pyClass, FQNamesProvider superClass, TypeEvalContext context) {
    for (String name : superClass.getNames()) if (pyClass.isSubclass(name, context)) return true;
    return false;
  }
}
