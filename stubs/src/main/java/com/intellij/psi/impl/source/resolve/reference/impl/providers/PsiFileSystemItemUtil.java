// Stand-in for the host platform: paths between PSI files.
package com.intellij.psi.impl.source.resolve.reference.impl.providers;

import com.intellij.openapi.vfs.VfsUtilCore;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiFileSystemItem;

public final class PsiFileSystemItemUtil {
  private PsiFileSystemItemUtil() {
  }

  /** The path from the source's folder to the destination, with ../ where it climbs. */
  public static String findRelativePath(PsiFileSystemItem src, PsiFileSystemItem dst) {
    VirtualFile from = src.isDirectory() ? src.getVirtualFile() : src.getVirtualFile().getParent();
    VirtualFile common = VfsUtilCore.getCommonAncestor(from, dst.getVirtualFile());
    if (common == null) return null;
    StringBuilder path = new StringBuilder();
    for (VirtualFile f = from; !f.equals(common); f = f.getParent()) path.append("../");
    path.append(VfsUtilCore.getRelativePath(dst.getVirtualFile(), common, '/'));
    return path.toString();
  }
}
