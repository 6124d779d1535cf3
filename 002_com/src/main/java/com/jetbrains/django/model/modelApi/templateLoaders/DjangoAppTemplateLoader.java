/*
 * Single shared loader that old-style settings select by the app_directories loader name; its
 * template folders are the "templates" folder found under each application of the project.
 */
package com.jetbrains.django.model.modelApi.templateLoaders;

import com.intellij.openapi.vfs.VirtualFile;
import com.jetbrains.django.model.applications.DjangoApplicationModel;
import com.jetbrains.django.model.modelApi.DjangoModelApi;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class DjangoAppTemplateLoader extends DjangoTemplateLoader {
  static final DjangoTemplateLoader INSTANCE = new DjangoAppTemplateLoader();

  private DjangoAppTemplateLoader() {
    // This is the loader name compared against entries of the old template loaders setting.
    super("django.template.loaders.app_directories.Loader");
  }

  @NotNull
  @Override
  public List<VirtualFile> getTemplateFolders(@NotNull DjangoModelApi djangoModelApi) {
    return DjangoApplicationModel.getFoldersUnderEachApp("templates", djangoModelApi);
  }
}
