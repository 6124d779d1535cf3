/*
 * Base of all template loaders. Each loader keeps the names that old settings use to select it and
 * supplies its own template folders for a project.
 */
package com.jetbrains.django.model.modelApi.templateLoaders;

import com.google.common.base.Preconditions;
import com.intellij.openapi.vfs.VirtualFile;
import com.jetbrains.django.model.modelApi.DjangoModelApi;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class DjangoTemplateLoader {

  private final String[] myOldPre18LoaderNames;

  protected DjangoTemplateLoader(@NotNull final String ... oldLoaderNames) {
    // At least one name is required, because the strategy matches configured names only against
    // this list.
    Preconditions.checkArgument(oldLoaderNames.length > 0, "Provide at least one name!");
    // The array is cloned, so the caller cannot change the stored names afterwards.
    myOldPre18LoaderNames = oldLoaderNames.clone();
  }

  @NotNull
  final List<String> getOldPre18LoaderNames() {
    return Arrays.asList(myOldPre18LoaderNames);
  }

  @NotNull
  public abstract List<VirtualFile> getTemplateFolders(@NotNull final DjangoModelApi djangoModelApi);
}
