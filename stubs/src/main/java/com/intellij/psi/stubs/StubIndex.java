// Stand-in for the host platform: the stub indexes: the named elements of the project's files, found by key and name.
package com.intellij.psi.stubs;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.search.GlobalSearchScope;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public abstract class StubIndex {
  private static final java.util.Set<StubIndexKey<?, ?>> ourNameKeys = ConcurrentHashMap.newKeySet();

  /** A key whose entries are the named elements themselves, by name (the class, function and variable name indexes). */
  public static <Psi extends PsiElement> StubIndexKey<String, Psi> namedElementsKey(String name) {
    StubIndexKey<String, Psi> key = StubIndexKey.createIndexKey(name);
    ourNameKeys.add(key);
    return key;
  }

  public static <Key, Psi extends PsiElement> Collection<Psi> getElements(StubIndexKey<Key, Psi> indexKey, Key key, Project project,
                                                                          GlobalSearchScope scope, Class<Psi> requiredClass) {
    List<Psi> result = new ArrayList<>();
    // Keys not from namedElementsKey find nothing here; the platform answers every registered
    // index.
    if (ourNameKeys.contains(indexKey)) {
      for (com.intellij.psi.PsiFile file : com.intellij.psi.PsiManager.getInstance(project).getFiles()) {
        for (Psi element : com.intellij.psi.util.PsiTreeUtil.findChildrenOfType(file, requiredClass)) {
          if (element instanceof com.intellij.psi.PsiNamedElement && key.equals(((com.intellij.psi.PsiNamedElement)element).getName())
              && (scope == null || scope.contains(element))) {
            result.add(element);
          }
        }
      }
    }
    return result;
  }
}
