// Stand-in for the host platform: a visitor over a file tree.
package com.intellij.openapi.vfs;

public abstract class VirtualFileVisitor<T> {
  public static final Option NO_FOLLOW_SYMLINKS = new Option(Integer.MAX_VALUE);
  final int myDepthLimit;

  protected VirtualFileVisitor(Option... options) {
    int limit = Integer.MAX_VALUE;
    for (Option option : options) limit = Math.min(limit, option.myDepth);
    myDepthLimit = limit;
  }

  public static Option limit(int maxDepth) {
    return new Option(maxDepth);
  }

  public boolean visitFile(VirtualFile file) {
    return true;
  }

  /** The children to walk into; null walks into all of them. */
  public Iterable<VirtualFile> getChildrenIterable(VirtualFile file) {
    return null;
  }

  public static class Option {
    final int myDepth;

    Option(int depth) {
      myDepth = depth;
    }
  }
}
