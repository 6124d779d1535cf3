// Stand-in for the host platform: an installed Python package.
package com.jetbrains.python.packaging;

public class PyPackage {
  private final String myName;
  private final String myVersion;

  public PyPackage(String name, String version) {
    myName = name;
    myVersion = version;
  }

  public String getName() {
    return myName;
  }

  public String getVersion() {
    return myVersion;
  }
}
