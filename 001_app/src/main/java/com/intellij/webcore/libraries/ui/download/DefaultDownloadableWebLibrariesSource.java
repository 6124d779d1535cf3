/*
 * Turns the provider's downloadable library descriptors for a project into descriptions that carry
 * a URL, for the download dialog's table. prepareTableModel asks the provider for the project's
 * descriptor source and starts fetchVersions with an inner callback. When versions arrive, each
 * one is wrapped with its name, version string, own file list and the download URL of its first
 * file. The wrapped list is then passed to the caller's callback.
 */
package com.intellij.webcore.libraries.ui.download;

import com.intellij.openapi.project.Project;
import com.intellij.util.download.DownloadableFileDescription;
import com.intellij.util.download.DownloadableFileSetDescription;
import com.intellij.util.download.DownloadableFileSetVersions;
import com.intellij.webcore.WebCoreBundle;
import com.intellij.webcore.libraries.LangScriptingContextProvider;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

class DefaultDownloadableWebLibrariesSource extends DownloadableWebLibrariesSource {

  private final LangScriptingContextProvider myProvider;
  private final Project myProject;

  DefaultDownloadableWebLibrariesSource(Project project, final LangScriptingContextProvider provider) {
    super(WebCoreBundle.message("library.download.official_libraries_source.name"), true);
    myProvider = provider;
    myProject = project;
  }

  @Override
  public void prepareTableModel(DownloadableFileSetVersions.FileSetVersionsCallback<DownloadableFileSetDescriptionWithUrl> callback) {
    // Adapter callback: it receives plain file set descriptions from the provider and forwards
    // URL-carrying ones to the dialog's callback.
    final DownloadableFileSetVersions.FileSetVersionsCallback<DownloadableFileSetDescription> fileSetCallback = new DownloadableFileSetVersions.FileSetVersionsCallback<DownloadableFileSetDescription>() {
      @Override
      public void onSuccess(@NotNull List<? extends DownloadableFileSetDescription> versions) {
        List<DownloadableFileSetDescriptionWithUrl> list = new ArrayList<>();
        for (DownloadableFileSetDescription version : versions) {
          // Each version must list at least one file, because the URL is read with get(0) and an
          // empty file list would throw IndexOutOfBoundsException.
          list.add(createDescriptionWithUrl(version, version.getFiles()));
        }
        // The caller gets one wrapped entry per fetched version, in the order the provider
        // returned them.
        callback.onSuccess(list);
      }

      // The type parameter binds the file element type, so the version's file list can be given to
      // the generic constructor unchanged.
      private static <T extends DownloadableFileDescription> DownloadableFileSetDescriptionWithUrlImpl<T> createDescriptionWithUrl(
        DownloadableFileSetDescription version, List<T> files) {
        return new DownloadableFileSetDescriptionWithUrlImpl<>(version.getName(),
                                                               version.getVersionString(),
                                                               version.getFiles().get(0).getDownloadUrl(), files);
      }
    };
    // Only starts the fetch. Results reach the caller later, through fileSetCallback.onSuccess.
    myProvider.getDownloadableLibraryDescriptors(myProject).fetchVersions(fileSetCallback);
  }
}
