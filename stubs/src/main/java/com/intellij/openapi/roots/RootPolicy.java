// Stand-in for the host platform: a visitor of a module's order entries (SDK, libraries, modules).
package com.intellij.openapi.roots;

public abstract class RootPolicy<R> {
  public R visitJdkOrderEntry(JdkOrderEntry jdkOrderEntry, R value) {
    return value;
  }

  public R visitLibraryOrderEntry(LibraryOrderEntry libraryOrderEntry, R value) {
    return value;
  }
}
