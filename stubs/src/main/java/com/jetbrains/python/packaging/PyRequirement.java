// Stand-in for the host platform: a requirement on a package: a name and a version relation.
package com.jetbrains.python.packaging;

public interface PyRequirement {
  String getName();

  /** Whether the version satisfies the requirement. */
  boolean isSatisfiedBy(String version);
}
