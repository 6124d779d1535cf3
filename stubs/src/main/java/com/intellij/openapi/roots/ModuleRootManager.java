// Stand-in for the host platform: the content roots and dependencies of a module.
package com.intellij.openapi.roots;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.vfs.VirtualFile;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ModuleRootManager {
  private static final Map<Module, ModuleRootManager> ourManagers = new ConcurrentHashMap<>();
  private final List<VirtualFile> myContentRoots = new ArrayList<>();

  public static ModuleRootManager getInstance(Module module) {
    return ourManagers.computeIfAbsent(module, m -> new ModuleRootManager());
  }

  private com.intellij.openapi.projectRoots.Sdk mySdk;

  public com.intellij.openapi.projectRoots.Sdk getSdk() {
    return mySdk;
  }

  /** Sets the module's SDK, as the interpreter settings do. */
  public void setSdk(com.intellij.openapi.projectRoots.Sdk sdk) {
    mySdk = sdk;
  }

  public VirtualFile[] getContentRoots() {
    return myContentRoots.toArray(VirtualFile.EMPTY_ARRAY);
  }

  /** Adds a content root, as the project structure dialog does. */
  public void addContentRoot(VirtualFile root) {
    myContentRoots.add(root);
  }

  /** The stand-in module has no order entries (SDK, libraries) to hand the policy, so it gets the initial value back. */
  public <R> R processOrder(RootPolicy<R> policy, R initialValue) {
    return initialValue;
  }
}
