// Stand-in for the host platform: the stub indexes: what the stub builders put under a key, found again by key and name.
package com.intellij.psi.stubs;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.search.GlobalSearchScope;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class StubIndex {
  private static final Map<StubIndexKey<?, ?>, Map<Object, List<PsiElement>>> ourIndex = new ConcurrentHashMap<>();

  /** What a stub builder records while it indexes a file: the element under the key's name. */
  public static <K> void occurrence(StubIndexKey<K, ?> key, K name, PsiElement element) {
    ourIndex.computeIfAbsent(key, k -> new ConcurrentHashMap<>()).computeIfAbsent(name, n -> new ArrayList<>()).add(element);
  }

  public static <Key, Psi extends PsiElement> Collection<Psi> getElements(StubIndexKey<Key, Psi> indexKey, Key key, Project project,
                                                                          GlobalSearchScope scope, Class<Psi> requiredClass) {
    List<Psi> result = new ArrayList<>();
    for (PsiElement element : ourIndex.getOrDefault(indexKey, Map.of()).getOrDefault(key, List.of())) {
      if (requiredClass.isInstance(element) && element.getProject() == project && (scope == null || scope.contains(element))) {
        result.add(requiredClass.cast(element));
      }
    }
    return result;
  }
}
