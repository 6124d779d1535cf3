// Stand-in for the host platform: the key of a stub index.
package com.intellij.psi.stubs;

import java.util.concurrent.ConcurrentHashMap;

public final class StubIndexKey<K, Psi extends com.intellij.psi.PsiElement> {
  private static final ConcurrentHashMap<String, StubIndexKey<?, ?>> ourKeys = new ConcurrentHashMap<>();
  private final String myName;

  private StubIndexKey(String name) {
    myName = name;
  }

  @SuppressWarnings("unchecked")
  public static <K, Psi extends com.intellij.psi.PsiElement> StubIndexKey<K, Psi> createIndexKey(String name) {
    return (StubIndexKey<K, Psi>)ourKeys.computeIfAbsent(name, StubIndexKey::new);
  }

  @Override
  public String toString() {
    return myName;
  }
}
