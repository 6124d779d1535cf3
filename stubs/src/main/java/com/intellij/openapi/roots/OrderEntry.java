// Stand-in for the host platform: an entry of a module's dependencies.
package com.intellij.openapi.roots;

import com.intellij.openapi.vfs.VirtualFile;

public interface OrderEntry {
  VirtualFile[] getRootFiles(OrderRootType type);
}
