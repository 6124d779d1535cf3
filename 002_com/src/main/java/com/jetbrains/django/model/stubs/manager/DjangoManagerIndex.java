/*
 * Declares a string-keyed stub index of Python target expressions under the key Django.manager. It
 * also offers a lookup that returns every entry stored under a given manager name.
 */
package com.jetbrains.django.model.stubs.manager;

import com.intellij.openapi.project.Project;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.stubs.StringStubIndexExtension;
import com.intellij.psi.stubs.StubIndex;
import com.intellij.psi.stubs.StubIndexKey;
import com.jetbrains.python.psi.PyTargetExpression;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public final class DjangoManagerIndex extends StringStubIndexExtension<PyTargetExpression> {
  public static final StubIndexKey<String, PyTargetExpression> KEY = StubIndexKey.createIndexKey("Django.manager");

  @NotNull
  @Override
  public StubIndexKey<String, PyTargetExpression> getKey() {
    return KEY;
  }

  @NotNull
  public static Collection<PyTargetExpression> findManagerUsages(@NotNull final Project project,
                                                                 @NotNull String managerName) {
    // The allScope search covers project and library files, and an empty collection comes back
    // when no entry matches the name.
    return StubIndex.getElements(KEY, managerName, project, GlobalSearchScope.allScope(project), PyTargetExpression.class);
  }

}
