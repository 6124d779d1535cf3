// Stand-in for the host platform: a query over PSI trees: elements, their descendants of a class, filtered.
package com.jetbrains.python.psi;

import com.intellij.psi.PsiElement;
import com.intellij.psi.util.PsiTreeUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

public class PsiQuery<T extends PsiElement> {
  private final List<T> myElements;

  @SafeVarargs
  public PsiQuery(T... elements) {
    myElements = new ArrayList<>(Arrays.asList(elements));
  }

  public PsiQuery(List<T> elements) {
    myElements = new ArrayList<>(elements);
  }

  public static <T extends PsiElement> PsiQuery<T> createFromQueries(List<? extends PsiQuery<? extends T>> queries) {
    List<T> elements = new ArrayList<>();
    for (PsiQuery<? extends T> query : queries) elements.addAll(query.myElements);
    return new PsiQuery<>(elements);
  }

  public <R extends PsiElement> PsiQuery<R> descendants(Class<R> aClass) {
    return descendants(new PsiFilter<>(aClass));
  }

  public <R extends PsiElement> PsiQuery<R> descendants(PsiFilter<R> filter) {
    List<R> result = new ArrayList<>();
    for (T element : myElements) {
      for (R found : PsiTreeUtil.findChildrenOfType(element, filter.myClass)) if (filter.myCondition.test(found)) result.add(found);
    }
    return new PsiQuery<>(result);
  }

  public PsiQuery<T> filter(Predicate<T> condition) {
    List<T> result = new ArrayList<>();
    for (T element : myElements) if (condition.test(element)) result.add(element);
    return new PsiQuery<>(result);
  }

  public PsiQuery<T> addElements(PsiQuery<? extends T> other) {
    List<T> result = new ArrayList<>(myElements);
    result.addAll(other.myElements);
    return new PsiQuery<>(result);
  }

  public Stream<T> asStream() {
    return myElements.stream();
  }

  public List<T> getElements() {
    return myElements;
  }

  public T getFirstElement() {
    return myElements.isEmpty() ? null : myElements.get(0);
  }

  public static class PsiFilter<R extends PsiElement> {
    final Class<R> myClass;
    final Predicate<R> myCondition;

    public PsiFilter(Class<R> aClass) {
      this(aClass, r -> true);
    }

    public PsiFilter(Class<R> aClass, Predicate<R> condition) {
      myClass = aClass;
      myCondition = condition;
    }
  }
}
