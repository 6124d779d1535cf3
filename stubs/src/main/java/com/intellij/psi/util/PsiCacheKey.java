// Stand-in for the host platform: a value computed from a PSI element.
package com.intellij.psi.util;

import com.intellij.psi.PsiElement;


public final class PsiCacheKey<T, H extends PsiElement> {
  private final com.intellij.util.Function<? super H, ? extends T> myFunction;

  private PsiCacheKey(com.intellij.util.Function<? super H, ? extends T> function) {
    myFunction = function;
  }

  public static <T, H extends PsiElement> PsiCacheKey<T, H> create(String name, com.intellij.util.Function<? super H, ? extends T> function) {
    return new PsiCacheKey<>(function);
  }

  /**
   * Recomputed every call; the platform caches it.
   */
  public T getValue(H h) {
    return myFunction.fun(h);
  }
}
