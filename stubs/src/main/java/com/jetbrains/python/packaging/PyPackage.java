// Stand-in for the host platform: an installed Python package.
package com.jetbrains.python.packaging;

public class PyPackage {
  private final String myVersion;

  /**
   * Drops name, unlike the platform's class.
   */
  public PyPackage(String name, String version) {
    myVersion = version;
  }

  public String getVersion() {
    return myVersion;
  }
}
