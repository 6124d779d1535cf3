// Stand-in for the host platform: makes cached values (the stand-in PSI never changes, so values are computed on each call).
package com.intellij.psi.util;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Key;
import com.intellij.openapi.util.UserDataHolder;

public class CachedValuesManager {
  private static final CachedValuesManager INSTANCE = new CachedValuesManager();

  public static CachedValuesManager getManager(Project project) {
    return INSTANCE;
  }

  public static <T> T getCachedValue(com.intellij.psi.PsiElement element, CachedValueProvider<T> provider) {
    return provider.compute().getValue();
  }

  public <T> T getCachedValue(UserDataHolder dataHolder, CachedValueProvider<T> provider) {
    return provider.compute().getValue();
  }

  public <T> CachedValue<T> createCachedValue(CachedValueProvider<T> provider, boolean trackValue) {
    // Every getValue runs the provider again and drops its dependencies, while the platform keeps
    // the value until a dependency changes.
    return () -> provider.compute().getValue();
  }

  public <T, P> T getParameterizedCachedValue(UserDataHolder dataHolder, Key<ParameterizedCachedValue<T, P>> key,
                                              ParameterizedCachedValueProvider<T, P> provider, boolean trackValue, P parameter) {
    return provider.compute(parameter).getValue();
  }
}
