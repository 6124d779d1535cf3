/*
 * Filesystem template loader that works in one of two modes. The shared INSTANCE has no forced
 * directories, so it reads the old template directory setting and resolves each path. The strategy
 * also creates instances holding the directories already found in newer engine settings, and those
 * are returned unchanged.
 */
package com.jetbrains.django.model.modelApi.templateLoaders;

import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.openapi.vfs.VirtualFileSystem;
import com.jetbrains.django.codeInsight.DjangoSettingsPy;
import com.jetbrains.django.model.modelApi.DjangoModelApi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DjangoFileSystemTemplateLoader extends DjangoTemplateLoader {
  /**
   * The null means this instance always reads template directories from the settings module.
   */
  static final DjangoTemplateLoader INSTANCE = new DjangoFileSystemTemplateLoader(null);
  @Nullable
  private final List<VirtualFile> myForcesDirectories;

  DjangoFileSystemTemplateLoader(@Nullable final Collection<VirtualFile> forcedDirectories) {
    super("django.template.loaders.filesystem.Loader");
    // The collection is copied, so later changes by the caller cannot alter the returned folders.
    myForcesDirectories = forcedDirectories != null ? new ArrayList<VirtualFile>(forcedDirectories) : null;


  }

  @NotNull
  @Override
  public List<VirtualFile> getTemplateFolders(@NotNull DjangoModelApi djangoModelApi) {
    if (myForcesDirectories != null) {
      return Collections.unmodifiableList(myForcesDirectories);
    }
    // Entries may be null, and paths are resolved against the file system of the project root;
    // paths that resolve to nothing are left out of the result.
    List<String> files = DjangoSettingsPy.getOldTemplateDirs(djangoModelApi.getDjangoModule());
    List<VirtualFile> result = new ArrayList<VirtualFile>();
    VirtualFileSystem fileSystem = djangoModelApi.getDjangoProjectRoot().getFileSystem();
    for (@Nullable String fileDir : files) {
      if (fileDir == null) continue;
      VirtualFile file = fileSystem.findFileByPath(fileDir);
      if (file != null) {
        result.add(file);
      }
    }
    return result;
  }
}
