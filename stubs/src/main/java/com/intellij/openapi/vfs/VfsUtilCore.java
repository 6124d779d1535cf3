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

  public static VirtualFile getCommonAncestor(VirtualFile file1, VirtualFile file2) {
    for (VirtualFile f = file1; f != null; f = f.getParent()) if (isAncestor(f, file2, false)) return f;
    return null;
  }

  public static <T> void visitChildrenRecursively(VirtualFile file, VirtualFileVisitor<T> visitor) {
    visit(file, visitor, 0);
  }

  private static void visit(VirtualFile file, VirtualFileVisitor<?> visitor, int depth) {
    if (!visitor.visitFile(file) || !file.isDirectory() || depth >= visitor.myDepthLimit) return;
    Iterable<VirtualFile> children = visitor.getChildrenIterable(file);
    for (VirtualFile child : children == null ? java.util.Arrays.asList(file.getChildren()) : children) visit(child, visitor, depth + 1);
  }

  public static boolean processFilesRecursively(VirtualFile root, Processor<? super VirtualFile> processor) {
    if (!processor.process(root)) return false;
    if (root.isDirectory()) for (VirtualFile child : root.getChildren()) if (!processFilesRecursively(child, processor)) return false;
    return true;
  }
}
