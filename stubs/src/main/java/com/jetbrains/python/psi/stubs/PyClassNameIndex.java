// Stand-in for the host platform: the index of Python classes by short name.
package com.jetbrains.python.psi.stubs;

import com.intellij.openapi.project.Project;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.stubs.StubIndex;
import com.intellij.psi.stubs.StubIndexKey;
import com.jetbrains.python.psi.PyClass;
import java.util.Collection;

public final class PyClassNameIndex {
  public static final StubIndexKey<String, PyClass> KEY = StubIndex.namedElementsKey("Py.class.shortName");

  private PyClassNameIndex() {
  }

  /**
   * Ignores the flag and always searches all scope, unlike the platform.
   */
  public static Collection<PyClass> find(String name, Project project, boolean includeNonProjectItems) {
    return StubIndex.getElements(KEY, name, project, GlobalSearchScope.allScope(project), PyClass.class);
  }
}
