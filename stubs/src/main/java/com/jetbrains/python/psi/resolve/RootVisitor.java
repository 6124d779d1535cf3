// Stand-in for the host platform: is handed the import roots of a module: its content roots and its SDK's roots.
package com.jetbrains.python.psi.resolve;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.projectRoots.Sdk;
import com.intellij.openapi.vfs.VirtualFile;

public interface RootVisitor {
  boolean visitRoot(VirtualFile root, Module module, Sdk sdk, boolean isModuleSource);
}
