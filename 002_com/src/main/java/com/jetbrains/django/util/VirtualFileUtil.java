package com.jetbrains.django.util;

import com.intellij.openapi.util.Condition;
import com.intellij.openapi.util.io.FileUtil;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.openapi.vfs.LocalFileSystem;
import com.intellij.openapi.vfs.VfsUtilCore;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.openapi.vfs.VirtualFileVisitor;
import com.intellij.util.ArrayUtil;
import com.intellij.util.Processor;
import com.intellij.util.containers.ContainerUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Path helpers for the virtual file system, which always uses '/' as its separator whatever the
 * host platform.
 */
public final class VirtualFileUtil {
  public static final char VFS_PATH_SEPARATOR = '/';

  private VirtualFileUtil() {
  }


  /**
   * Concatenates root path and relative path to the tree item.
   * Result always contains system-independent path.
   *
   * @param rootPath     root folder or file path.
   * @param relativePath path to subfolder or file relative to the root.
   * @return full system independent path.
   */
  public static String buildSystemIndependentPath(@NotNull String rootPath, @NotNull String relativePath) {
    // Normalize the root first so the trailing-separator check below only has to look for '/'. For
    // example, "C:\a\" and "b\c" give "C:/a/b/c".
    final String rootPathIN = FileUtil.toSystemIndependentName(rootPath);
    return rootPathIN + (rootPathIN.endsWith(String.valueOf('/')) ? "" : Character.valueOf('/')) + FileUtil.toSystemIndependentName(relativePath);
  }

  @Nullable
  public static VirtualFile findFile(final String path) {
    // Null and "" both yield null without querying the local file system.
    if (!StringUtil.isEmpty(path)) {
      return LocalFileSystem.getInstance().findFileByPath(path);
    }
    return null;
  }


  /**
   *  Constract absolute system dependent path
   *  @param parent virtual file where relPath base on
   *  @param relPath Relative to parent virtual file path
   */
  @NotNull
  public static String getAbsolutePath(@NotNull final VirtualFile parent, @NotNull String relPath) {
    String parentPath = parent.getPath();
    relPath = FileUtil.toSystemIndependentName(relPath);
    String result;
    // Join so that exactly one separator sits between the parts when only one side supplies it, or
    // both do.
    if (parentPath.endsWith(File.separator) && relPath.startsWith(File.separator)) {
      result = parentPath + relPath.substring(1);
    }
    else if (!parentPath.endsWith(File.separator) && !relPath.startsWith(File.separator)) {
      result = parentPath + File.separator + relPath;
    }
    else {
      result = parentPath + relPath;
    }
    // The result uses the host separator, unlike the other builders here.
    return FileUtil.toSystemDependentName(result);
  }

  /**
   *  Constract system independent relative to parent path
   *  @param parent virtual file where relative path to the child will be calculated
   *  @param child path that is returned unchanged if it does not start with the parent path
   */
  @NotNull
  public static String getRelativePath(@NotNull final VirtualFile parent, @NotNull String child) {
    String parentPath = parent.getPath();
    child = FileUtil.toSystemIndependentName(child);
    // This is a plain string prefix test on the normalized child path. When it does not match, the
    // child comes back in its normalized form rather than its original form.
    if (child.startsWith(parentPath)) {
      String result = child.substring(parentPath.length());
      // Drop one leading separator so the result is relative. For example, parent "/a" and child
      // "/a/b" give "b".
      if (result.startsWith("/") || result.startsWith("\\")) {
        return result.substring(1);
      }
      else {
        return result;
      }
    }
    else  {
      return child;
    }
  }

  /**
   * Get relative path to file from folder
   *
   * @param parent root folder as it will be not included into relative path
   * @param child  file which path should be returned
   * @return full relative path
   */
  @Nullable
  public static String getRelativePath(final VirtualFile parent, final VirtualFile child) {
    // Either argument being null yields null instead of delegating.
    if (parent != null && child != null) {
      return VfsUtilCore.getRelativePath(child, parent, VFS_PATH_SEPARATOR);
    }
    return null;
  }

  /**
   * Returns each directory under and including folder that directly holds at least one .html file,
   * in visit order.
   */
  public static List<VirtualFile> getHtmlFolders(VirtualFile folder) {
    if (folder == null) {
      return Collections.emptyList();
    }
    final List<VirtualFile> result = new ArrayList<VirtualFile>();
    collectHtmlFolders(folder, result);
    return result;
  }

  private static void collectHtmlFolders(VirtualFile folder, final List<VirtualFile> result) {
    VfsUtilCore.visitChildrenRecursively(folder, new VirtualFileVisitor<Void>() {
      @Override
      public boolean visitFile(@NotNull VirtualFile file) {
        // Only this directory's own files are checked. Subdirectories are reached through the
        // visitor's recursion instead.
        for (VirtualFile child : file.getChildren()) {
          if (child.isDirectory()) continue;
          if ("html".equals(child.getExtension())) {
            // Record the directory, not the file. The break keeps each directory from being added
            // twice when it holds several .html files.
            result.add(file);
            break;
          }
        }
        return true;
      }

      @NotNull
      @Override
      public Iterable<VirtualFile> getChildrenIterable(@NotNull VirtualFile file) {
        // Restricting recursion to directories skips walking into plain files.
        return ContainerUtil.filter(file.getChildren(), new Condition<VirtualFile>() {
          @Override
          public boolean value(VirtualFile virtualFile) {
            return virtualFile.isDirectory();
          }
        });
      }
    });
  }


  /**
   * Collects every file or directory under root, root included, whose name exactly equals one of
   * names. No names gives an empty set.
   */
  public static Set<VirtualFile> getFiles(VirtualFile root, final String... names) {
    if (root == null) {
      return Collections.emptySet();
    }
    final Set<VirtualFile> result = new HashSet<VirtualFile>();
    VfsUtilCore.processFilesRecursively(root, new Processor<VirtualFile>() {
      @Override
      public boolean process(VirtualFile virtualFile) {
        if (ArrayUtil.contains(virtualFile.getName(), names)) {
          result.add(virtualFile);
        }
        // Returning true keeps the walk going over the whole tree.
        return true;
      }
    });
    return result;
  }
}
