// Stand-in for the host platform: walks the PSI tree.
package com.intellij.psi.util;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PsiTreeUtil {
  private PsiTreeUtil() {
  }

  @SafeVarargs
  public static <T extends PsiElement> T getParentOfType(PsiElement element, Class<? extends T>... classes) {
    if (element == null) return null;
    for (PsiElement e = element.getParent(); e != null; e = e.getParent()) {
      for (Class<? extends T> c : classes) if (c.isInstance(e)) return c.cast(e);
      if (e instanceof PsiFile) return null;
    }
    return null;
  }

  public static <T extends PsiElement> T getParentOfType(PsiElement element, Class<T> aClass, boolean strict) {
    if (element == null) return null;
    for (PsiElement e = strict ? element.getParent() : element; e != null; e = e.getParent()) {
      if (aClass.isInstance(e)) return aClass.cast(e);
      if (e instanceof PsiFile) return null;
    }
    return null;
  }

  @SafeVarargs
  public static <T extends PsiElement> T getParentOfType(PsiElement element, Class<T> aClass, boolean strict, Class<? extends PsiElement>... stopAt) {
    if (element == null) return null;
    for (PsiElement e = strict ? element.getParent() : element; e != null; e = e.getParent()) {
      if (aClass.isInstance(e)) return aClass.cast(e);
      for (Class<? extends PsiElement> stop : stopAt) if (stop.isInstance(e)) return null;
      if (e instanceof PsiFile) return null;
    }
    return null;
  }

  public static <T extends PsiElement> T getStubOrPsiParentOfType(PsiElement element, Class<T> aClass) {
    return getParentOfType(element, aClass, true);
  }

  public static PsiElement findFirstParent(PsiElement element, com.intellij.openapi.util.Condition<? super PsiElement> condition) {
    for (PsiElement e = element; e != null; e = e.getParent()) if (condition.value(e)) return e;
    return null;
  }

  public static PsiElement getDeepestFirst(PsiElement element) {
    PsiElement e = element;
    while (e.getFirstChild() != null) e = e.getFirstChild();
    return e;
  }

  public static boolean isAncestor(PsiElement ancestor, PsiElement element, boolean strict) {
    if (ancestor == null || element == null) return false;
    for (PsiElement e = strict ? element.getParent() : element; e != null; e = e.getParent()) if (e == ancestor) return true;
    return false;
  }

  public static <T extends PsiElement> T getChildOfType(PsiElement element, Class<T> aClass) {
    if (element == null) return null;
    for (PsiElement child : element.getChildren()) if (aClass.isInstance(child)) return aClass.cast(child);
    return null;
  }

  @SuppressWarnings("unchecked")
  public static <T extends PsiElement> T[] getChildrenOfType(PsiElement element, Class<T> aClass) {
    if (element == null) return null;
    List<T> result = getChildrenOfTypeAsList(element, aClass);
    return result.isEmpty() ? null : result.toArray((T[])java.lang.reflect.Array.newInstance(aClass, 0));
  }

  public static <T extends PsiElement> List<T> getChildrenOfTypeAsList(PsiElement element, Class<? extends T> aClass) {
    List<T> result = new ArrayList<>();
    if (element != null) for (PsiElement child : element.getChildren()) if (aClass.isInstance(child)) result.add(aClass.cast(child));
    return result;
  }

  public static <T extends PsiElement> T getNextSiblingOfType(PsiElement sibling, Class<T> aClass) {
    if (sibling == null) return null;
    for (PsiElement e = sibling.getNextSibling(); e != null; e = e.getNextSibling()) if (aClass.isInstance(e)) return aClass.cast(e);
    return null;
  }

  /** The first descendant of the class, not looking inside elements of the stop class. */
  public static <T extends PsiElement> T findChildOfType(PsiElement element, Class<T> aClass, boolean strict, Class<? extends PsiElement> stopAt) {
    if (element == null) return null;
    for (PsiElement child : element.getChildren()) {
      if (aClass.isInstance(child)) return aClass.cast(child);
      if (stopAt != null && stopAt.isInstance(child)) continue;
      T found = findChildOfType(child, aClass, true, stopAt);
      if (found != null) return found;
    }
    return null;
  }

  @SafeVarargs
  public static <T extends PsiElement> T findChildOfType(PsiElement element, Class<? extends T>... classes) {
    Collection<T> found = findChildrenOfAnyType(element, classes);
    return found.isEmpty() ? null : found.iterator().next();
  }

  public static <T extends PsiElement> Collection<T> findChildrenOfType(PsiElement element, Class<? extends T> aClass) {
    return findChildrenOfAnyType(element, aClass);
  }

  @SafeVarargs
  public static <T extends PsiElement> Collection<T> findChildrenOfAnyType(PsiElement element, Class<? extends T>... classes) {
    List<T> result = new ArrayList<>();
    if (element != null) collect(element, classes, result);
    return result;
  }

  private static <T extends PsiElement> void collect(PsiElement element, Class<? extends T>[] classes, List<T> result) {
    for (PsiElement child : element.getChildren()) {
      for (Class<? extends T> c : classes) {
        if (c.isInstance(child)) {
          result.add(c.cast(child));
          break;
        }
      }
      collect(child, classes, result);
    }
  }

  @SafeVarargs
  public static <T extends PsiElement> Collection<T> collectElementsOfType(PsiElement element, Class<T>... classes) {
    List<T> result = new ArrayList<>();
    for (Class<T> c : classes) if (c.isInstance(element)) result.add(c.cast(element));
    result.addAll(findChildrenOfAnyType(element, classes));
    return result;
  }

  public static PsiElement[] collectElements(PsiElement element, com.intellij.psi.search.PsiElementFilter filter) {
    List<PsiElement> result = new ArrayList<>();
    collectFiltered(element, filter, result);
    return result.toArray(PsiElement.EMPTY_ARRAY);
  }

  private static void collectFiltered(PsiElement element, com.intellij.psi.search.PsiElementFilter filter, List<PsiElement> result) {
    if (filter.isAccepted(element)) result.add(element);
    for (PsiElement child : element.getChildren()) collectFiltered(child, filter, result);
  }

  public static <T extends PsiElement> T findElementOfClassAtOffset(PsiFile file, int offset, Class<T> clazz, boolean strictStart) {
    T found = null;
    for (T candidate : findChildrenOfType(file, clazz)) {
      var range = candidate.getTextRange();
      if (range != null && (strictStart ? range.getStartOffset() == offset : range.getStartOffset() <= offset && offset < range.getEndOffset())) {
        found = candidate;
      }
    }
    return found;
  }
}
