// Stand-in for the host platform: a stub index keyed by strings.
package com.intellij.psi.stubs;

public abstract class StringStubIndexExtension<Psi extends com.intellij.psi.PsiElement> implements StubIndexExtension<String, Psi> {
  @Override
  public int getVersion() {
    return 2;
  }
}
