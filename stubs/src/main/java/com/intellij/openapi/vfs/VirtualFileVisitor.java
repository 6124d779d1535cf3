// Stand-in for the host platform: a visitor over a file tree.
package com.intellij.openapi.vfs;

public abstract class VirtualFileVisitor<T> {
  public static final Result CONTINUE = new Result(null, false);
  public static final Result SKIP_CHILDREN = new Result(null, true);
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

  public Result visitFileEx(VirtualFile file) {
    return visitFile(file) ? CONTINUE : SKIP_CHILDREN;
  }

  /** Ends the walk below the file: no more files under it are visited. */
  public static Result skipTo(VirtualFile file) {
    return new Result(file, true);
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

  public static final class Result {
    final VirtualFile skipToParent;
    final boolean skipChildren;

    Result(VirtualFile skipToParent, boolean skipChildren) {
      this.skipToParent = skipToParent;
      this.skipChildren = skipChildren;
    }
  }
}
