// Stand-in for the host platform: a module of a project: its name, content roots, services and facets live elsewhere by module.
package com.intellij.openapi.module;

import com.intellij.openapi.project.Project;

public interface Module extends com.intellij.openapi.util.UserDataHolder {
  Module[] EMPTY_ARRAY = new Module[0];

  String getName();

  Project getProject();

  boolean isDisposed();

  <T> T getService(Class<T> serviceClass);

  default com.intellij.psi.search.GlobalSearchScope getModuleContentScope() {
    return com.intellij.psi.search.GlobalSearchScope.moduleScope(this);
  }
}
