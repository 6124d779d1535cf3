package com.intellij.webcore.libraries.ui.download;

import com.intellij.openapi.extensions.ExtensionPointName;
import com.intellij.openapi.project.Project;

/**
 * Gives the download dialog a further source of libraries for a project (extension point
 * <code>com.intellij.webcore.additionalDownloadableLibraryProvider</code>; none is registered by default).
 */
public interface AdditionalDownloadableLibraryProvider {
  ExtensionPointName<AdditionalDownloadableLibraryProvider> EP_NAME =
    ExtensionPointName.create("com.intellij.webcore.additionalDownloadableLibraryProvider");

  /**
   * May be null; getLibrary then asks the next provider.
   */
  DownloadableWebLibrariesSource getLibrarySource(Project project);

  /** The first source a registered provider gives for the project, or null. */
  static DownloadableWebLibrariesSource getLibrary(Project project) {
    // Extension order decides: once a provider gives a source, later ones are not asked.
    for (AdditionalDownloadableLibraryProvider provider : EP_NAME.getExtensionList()) {
      DownloadableWebLibrariesSource source = provider.getLibrarySource(project);
      if (source != null) {
        return source;
      }
    }
    // Also null when no provider is registered.
    return null;
  }
}
