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
  private static final java.util.Set<StubIndexKey<?, ?>> ourNameKeys = ConcurrentHashMap.newKeySet();

  /** A key whose entries are the named elements themselves, by name (the class, function and variable name indexes). */
  public static <Psi extends PsiElement> StubIndexKey<String, Psi> namedElementsKey(String name) {
    StubIndexKey<String, Psi> key = StubIndexKey.createIndexKey(name);
    ourNameKeys.add(key);
    return key;
  }

  /** What a stub builder records while it indexes a file: the element under the key's name. */
  public static <K> void occurrence(StubIndexKey<K, ?> key, K name, PsiElement element) {
    ourIndex.computeIfAbsent(key, k -> new ConcurrentHashMap<>()).computeIfAbsent(name, n -> new ArrayList<>()).add(element);
  }

  public static <Key, Psi extends PsiElement> Collection<Psi> getElements(StubIndexKey<Key, Psi> indexKey, Key key, Project project,
                                                                          GlobalSearchScope scope, Class<Psi> requiredClass) {
    List<Psi> result = new ArrayList<>();
    if (ourNameKeys.contains(indexKey)) {
      for (com.intellij.psi.PsiFile file : com.intellij.psi.PsiManager.getInstance(project).getFiles()) {
        for (Psi element : com.intellij.psi.util.PsiTreeUtil.findChildrenOfType(file, requiredClass)) {
          if (element instanceof com.intellij.psi.PsiNamedElement && key.equals(((com.intellij.psi.PsiNamedElement)element).getName())
              && (scope == null || scope.contains(element))) {
            result.add(element);
          }
        }
      }
      return result;
    }
    for (PsiElement element : ourIndex.getOrDefault(indexKey, Map.of()).getOrDefault(key, List.of())) {
      if (requiredClass.isInstance(element) && element.getProject() == project && (scope == null || scope.contains(element))) {
        result.add(requiredClass.cast(element));
      }
    }
    return result;
  }
}
