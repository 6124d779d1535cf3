/*
 * A downloadable file set description that also carries a URL, which the dialog shows in its URL
 * column. Its default downloadLibrary delegates the download to a LangScriptingContextProvider and
 * passes the description itself.
 */
package com.intellij.webcore.libraries.ui.download;

import com.intellij.openapi.project.Project;
import com.intellij.util.download.DownloadableFileSetDescription;
import com.intellij.webcore.libraries.LangScriptingContextProvider;

import java.awt.Component;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DownloadableFileSetDescriptionWithUrl extends DownloadableFileSetDescription {
  @NotNull
  String getUrl();

  default void downloadLibrary(@NotNull final Project project,
                                      @NotNull final LangScriptingContextProvider provider,
                                      @Nullable final Component notificationAreaComponent,
                                      @Nullable final Runnable onLibraryCreated) {
    // The nullable notification component and the completion callback are handed to the provider
    // unchanged, along with this description.
    provider.downloadLibrary(project, this, notificationAreaComponent, onLibraryCreated);
  }
}
