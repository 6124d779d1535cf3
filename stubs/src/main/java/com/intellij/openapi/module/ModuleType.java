// Stand-in for the host platform: the type of a module (Python, Java …).
package com.intellij.openapi.module;

public class ModuleType {
  private final String myId;

  public ModuleType(String id) {
    myId = id;
  }

  public String getId() {
    return myId;
  }
}
