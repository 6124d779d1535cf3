// Stand-in for the host platform: the roots of a library or SDK.
package com.intellij.openapi.roots;

import com.intellij.openapi.vfs.VirtualFile;

public interface RootProvider {
  VirtualFile[] getFiles(OrderRootType rootType);
}
