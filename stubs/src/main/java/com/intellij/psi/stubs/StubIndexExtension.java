// Stand-in for the host platform: a stub index (extension point com.intellij.stubIndex).
package com.intellij.psi.stubs;

public interface StubIndexExtension<Key, Psi extends com.intellij.psi.PsiElement> {
  StubIndexKey<Key, Psi> getKey();

  int getVersion();
}
