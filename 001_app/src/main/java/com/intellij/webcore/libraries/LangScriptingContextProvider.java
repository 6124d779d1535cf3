package com.intellij.webcore.libraries;

import com.intellij.openapi.project.Project;
import com.intellij.util.download.DownloadableFileSetDescription;
import com.intellij.util.download.DownloadableFileSetVersions;
import java.awt.Component;
import java.util.List;

/**
 * What a scripting language gives the web libraries' views: the libraries it can download, and their download.
 */
public interface LangScriptingContextProvider {
  DownloadableFileSetVersions<DownloadableFileSetDescription> getDownloadableLibraryDescriptors(Project project);

  /** Takes out of the list the libraries that the project already has. */
  void filterExistingLibraries(Project project, List<? extends DownloadableFileSetDescription> versions);

  /**
   * Returns nothing: the caller learns of the new library only through onLibraryCreated.
   */
  void downloadLibrary(Project project, DownloadableFileSetDescription description, Component notificationAreaComponent,
                       Runnable onLibraryCreated);
}
