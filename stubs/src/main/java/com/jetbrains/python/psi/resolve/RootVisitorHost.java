// Stand-in for the host platform: visits the import roots of an element's module.
package com.jetbrains.python.psi.resolve;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleUtilCore;
import com.intellij.openapi.projectRoots.Sdk;
import com.intellij.openapi.roots.ModuleRootManager;
import com.intellij.openapi.roots.OrderRootType;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.jetbrains.python.sdk.legacy.PythonSdkUtil;

public final class RootVisitorHost {
  private RootVisitorHost() {
  }

  public static void visitRoots(PsiElement element, RootVisitor visitor) {
    Module module = ModuleUtilCore.findModuleForPsiElement(element);
    if (module == null) return;
    // Only content roots and then SDK class roots are visited, while the platform also visits
    // library and dependency roots.
    for (VirtualFile root : ModuleRootManager.getInstance(module).getContentRoots()) {
      if (!visitor.visitRoot(root, module, null, true)) return;
    }
    Sdk sdk = PythonSdkUtil.findPythonSdk(module);
    if (sdk != null) {
      for (VirtualFile root : sdk.getRootProvider().getFiles(OrderRootType.CLASSES)) {
        if (!visitor.visitRoot(root, module, sdk, false)) return;
      }
    }
  }
}
