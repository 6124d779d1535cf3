// Stand-in for the host platform: file tree helpers.
package com.intellij.openapi.vfs;

import java.util.ArrayList;
import java.util.List;

public class VfsUtil extends VfsUtilCore {
  public static List<VirtualFile> collectChildrenRecursively(VirtualFile root) {
    List<VirtualFile> result = new ArrayList<>();
    processFilesRecursively(root, file -> result.add(file));
    return result;
  }
}
