// Stand-in for the host platform: finds Python SDKs and their executables.
package com.jetbrains.python.sdk.legacy;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleUtilCore;
import com.intellij.openapi.projectRoots.Sdk;
import com.intellij.openapi.roots.ModuleRootManager;
import com.intellij.psi.PsiElement;
import java.nio.file.Files;
import java.nio.file.Path;

public final class PythonSdkUtil {
  private PythonSdkUtil() {
  }

  public static Sdk findPythonSdk(Module module) {
    // Gives any module SDK here; the platform's version gives null for an SDK that is not Python.
    return module == null ? null : ModuleRootManager.getInstance(module).getSdk();
  }

  public static Sdk findPythonSdk(PsiElement element) {
    return findPythonSdk(ModuleUtilCore.findModuleForPsiElement(element));
  }

  /** The SDK of a module of an open project whose home is the path (the stand-in keeps no other table of SDKs). */
  public static Sdk findSdkByPath(String path) {
    if (path == null) return null;
    for (com.intellij.openapi.project.Project project : com.intellij.psi.PsiManager.getProjects()) {
      for (Module module : com.intellij.openapi.module.ModuleManager.getInstance(project).getModules()) {
        Sdk sdk = findPythonSdk(module);
        if (sdk != null && path.equals(sdk.getHomePath())) return sdk;
      }
    }
    return null;
  }

  /** The executable of the name in the interpreter's folder or its bin or Scripts folder. */
  public static Path getExecutablePath(Path homeDirectory, String name) {
    for (Path candidate : new Path[]{homeDirectory.resolve(name), homeDirectory.resolve("bin").resolve(name), homeDirectory.resolve("Scripts").resolve(name)}) {
      if (Files.exists(candidate)) return candidate;
    }
    return null;
  }
}
