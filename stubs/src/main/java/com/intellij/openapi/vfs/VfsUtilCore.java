// Stand-in for the host platform: file tree helpers.
package com.intellij.openapi.vfs;

import com.intellij.util.Processor;

public class VfsUtilCore {
  public static boolean isAncestor(VirtualFile ancestor, VirtualFile file, boolean strict) {
    if (ancestor == null || file == null) return false;
    if (!strict && ancestor.equals(file)) return true;
    return file.toNioPath().startsWith(ancestor.toNioPath()) && !ancestor.equals(file);
  }

  public static String getRelativePath(VirtualFile file, VirtualFile ancestor, char separator) {
    if (!isAncestor(ancestor, file, false)) return null;
    return ancestor.toNioPath().relativize(file.toNioPath()).toString().replace(java.io.File.separatorChar, separator);
  }

  public static String getRelativePath(VirtualFile file, VirtualFile ancestor) {
    return getRelativePath(file, ancestor, '/');
  }

  public static VirtualFile getCommonAncestor(VirtualFile file1, VirtualFile file2) {
    for (VirtualFile f = file1; f != null; f = f.getParent()) if (isAncestor(f, file2, false)) return f;
    return null;
  }

  public static <T> VirtualFileVisitor.Result visitChildrenRecursively(VirtualFile file, VirtualFileVisitor<T> visitor) {
    return visit(file, visitor, 0);
  }

  /** Visits the file and its children; a skip-to result ends the walk up to the file it names. */
  private static VirtualFileVisitor.Result visit(VirtualFile file, VirtualFileVisitor<?> visitor, int depth) {
    VirtualFileVisitor.Result result = visitor.visitFileEx(file);
    if (result.skipToParent != null) return result;
    if (result.skipChildren || !file.isDirectory() || depth >= visitor.myDepthLimit) return VirtualFileVisitor.CONTINUE;
    Iterable<VirtualFile> children = visitor.getChildrenIterable(file);
    for (VirtualFile child : children == null ? java.util.Arrays.asList(file.getChildren()) : children) {
      VirtualFileVisitor.Result childResult = visit(child, visitor, depth + 1);
      if (childResult.skipToParent != null) return file.equals(childResult.skipToParent) ? VirtualFileVisitor.CONTINUE : childResult;
    }
    return VirtualFileVisitor.CONTINUE;
  }

  public static boolean processFilesRecursively(VirtualFile root, Processor<? super VirtualFile> processor) {
    if (!processor.process(root)) return false;
    if (root.isDirectory()) for (VirtualFile child : root.getChildren()) if (!processFilesRecursively(child, processor)) return false;
    return true;
  }
}
