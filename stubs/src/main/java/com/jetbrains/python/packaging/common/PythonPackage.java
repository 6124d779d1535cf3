// Stand-in for the host platform: an installed Python package, as the package manager reports it.
package com.jetbrains.python.packaging.common;

public class PythonPackage {
  private final String myName;
  private final String myVersion;

  public PythonPackage(String name, String version) {
    myName = name;
    myVersion = version;
  }

  public String getName() {
    return myName;
  }

  public com.jetbrains.python.packaging.PyPackage toPyPackage() {
    return new com.jetbrains.python.packaging.PyPackage(myName, myVersion);
  }

  public Boolean matches(com.jetbrains.python.packaging.PyRequirement requirement) {
    return requirement.getName().equalsIgnoreCase(myName) && requirement.isSatisfiedBy(myVersion);
  }
}
