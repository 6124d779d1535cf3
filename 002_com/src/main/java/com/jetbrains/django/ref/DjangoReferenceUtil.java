/*
 * Static helpers that map dotted names onto files and folders: the Django project root of an
 * element, the chain of entries a dotted path walks through from a root, and lookups that try a
 * name as a directory first and then as name.py, either among the Python SDK's libraries or under
 * a project folder.
 */
package com.jetbrains.django.ref;

import com.intellij.openapi.util.text.StringUtil;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiFileSystemItem;
import com.jetbrains.django.util.DjangoCoreUtil;
import com.jetbrains.django.util.DjangoPsiUtil;
import com.jetbrains.django.util.DjangoPythonUtil;
import com.jetbrains.python.sdk.legacy.PythonSdkUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DjangoReferenceUtil {
  private DjangoReferenceUtil() {
  }

  /**
   * Returns null when the element has no file, the file has no parent folder, or getProjectRoot
   * finds no root from that folder.
   */
  @Nullable
  public static PsiDirectory getDjangoRoot(final @NotNull PsiElement element) {
    final PsiFile file = DjangoPsiUtil.getFile(element);
    if (file == null || file.getParent() == null)
      return null;
    final PsiDirectory root = DjangoCoreUtil.getProjectRoot(file.getParent());
    if (root == null)
      return null;
    return root;
  }

  /**
   * Collects each entry reached and stops at the first segment not found, because root becomes
   * null. A missing name gets ".py" only when it is one of the last two segments, so a class or
   * function name can follow the module. Example: a root holding app/models.py and the path
   * "app.models.Foo" give [app, models.py].
   */
  public static List<VirtualFile> getPathVirtualFileList(VirtualFile root, String myFilePath) {
    List<String> pathElements = StringUtil.split(myFilePath, ".");
    VirtualFile virtualFile;
    List<VirtualFile> result = new ArrayList<>();
    for (int i = 0; root != null && i < pathElements.size(); i++) {
      String currentName = pathElements.get(i);
      if (root.findChild(currentName) == null) {
        if (i == pathElements.size() - 1 || i == pathElements.size() - 2) {
          currentName += ".py";
        }
      }
      virtualFile = root.findChild(currentName);
      if (virtualFile != null) {
        result.add(virtualFile);
      }
      root = virtualFile;
    }
    return result;
  }

  @Nullable
  public static PsiFile findLibraryFile(String packageName, PsiElement anchor) {
    VirtualFile vFile = DjangoPythonUtil.findLibraryFile(packageName, PythonSdkUtil.findPythonSdk(anchor));
    return vFile != null ? anchor.getManager().findFile(vFile) : null;
  }

  @Nullable
  public static PsiDirectory findLibraryDirectory(String packageName, PsiElement anchor) {
    VirtualFile vFile = DjangoPythonUtil.findLibraryFile(packageName, PythonSdkUtil.findPythonSdk(anchor));
    return vFile != null ? anchor.getManager().findDirectory(vFile) : null;
  }

  /**
   * Tries a package directory first, then a module file name.py, both resolved through the
   * anchor's Python SDK.
   */
  @Nullable
  public static PsiFileSystemItem findLibraryFSItem(String name, PsiElement anchor) {
    PsiFileSystemItem result = DjangoReferenceUtil.findLibraryDirectory(name, anchor);
    if (result == null)
      result = DjangoReferenceUtil.findLibraryFile(name + ".py", anchor);
    return result;
  }

  @Nullable
  public static PsiFileSystemItem findProjectFSItem(PsiDirectory parentFolder, String name) {
    PsiFileSystemItem result = DjangoPsiUtil.findFolder(parentFolder, name);
    if (result == null)
      result = DjangoPsiUtil.findChild(parentFolder, name + ".py");
    return result;

  }
}
