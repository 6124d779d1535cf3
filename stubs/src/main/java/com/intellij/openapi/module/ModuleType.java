// Stand-in for the host platform: the type of a module (Python, Java …).
package com.intellij.openapi.module;

import java.util.Map;
import java.util.WeakHashMap;

public class ModuleType {
  private static final Map<Module, ModuleType> ourTypes = new WeakHashMap<>();
  private final String myId;

  public ModuleType(String id) {
    myId = id;
  }

  static synchronized void setType(Module module, String id) {
    ourTypes.put(module, new ModuleType(id));
  }

  public static synchronized ModuleType get(Module module) {
    return ourTypes.get(module);
  }

  public String getId() {
    return myId;
  }
}
