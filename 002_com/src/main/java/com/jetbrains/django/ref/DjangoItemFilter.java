/*
 * Immutable set of three flags saying whether files, classes and functions should be resolved.
 * Shared presets cover the combinations in use.
 */
package com.jetbrains.django.ref;

public class DjangoItemFilter {
  private final boolean myResolveFiles;
  private final boolean myResolveClasses;
  private final boolean myResolveFunctions;

  /**
   * Any combination is accepted and cannot be changed after construction.
   */
  public DjangoItemFilter(boolean resolveFiles, boolean resolveClasses, boolean resolveFunctions) {
    myResolveFiles = resolveFiles;
    myResolveClasses = resolveClasses;
    myResolveFunctions = resolveFunctions;
  }

  public boolean shouldResolveFiles() {
    return myResolveFiles;
  }

  public boolean shouldResolveClasses() {
    return myResolveClasses;
  }

  public boolean shouldResolveFunctions() {
    return myResolveFunctions;
  }

  /**
   * PACKAGES turns all three flags off. Every other preset resolves files, with FUNCTIONS adding
   * functions, CLASSES adding classes, and CLASSES_AND_FUNCTIONS enabling both.
   */
  public static final DjangoItemFilter PACKAGES = new DjangoItemFilter(false, false, false);
  public static final DjangoItemFilter FILES = new DjangoItemFilter(true, false, false);
  public static final DjangoItemFilter FUNCTIONS = new DjangoItemFilter(true, false, true);
  public static final DjangoItemFilter CLASSES = new DjangoItemFilter(true, true, false);
  public static final DjangoItemFilter CLASSES_AND_FUNCTIONS = new DjangoItemFilter(true, true, true);
}
