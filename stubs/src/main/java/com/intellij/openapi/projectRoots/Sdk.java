// Stand-in for the host platform: an SDK (here, a Python interpreter) with its roots.
package com.intellij.openapi.projectRoots;

import com.intellij.openapi.roots.RootProvider;

public interface Sdk {
  String getName();

  String getHomePath();

  RootProvider getRootProvider();
}
