/*
 * A concrete URL-carrying description. The platform base class keeps the name, version string and
 * file list, and this class adds a URL fixed at construction. The default web library source fills
 * that URL with the download URL of the set's first file.
 */
package com.intellij.webcore.libraries.ui.download;

import com.intellij.util.download.DownloadableFileDescription;
import com.intellij.util.download.impl.DownloadableFileSetDescriptionImpl;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DownloadableFileSetDescriptionWithUrlImpl<F extends DownloadableFileDescription> extends DownloadableFileSetDescriptionImpl<F> implements DownloadableFileSetDescriptionWithUrl {
  /**
   * Set once in the constructor and returned by getUrl. The dialog's table shows it in the URL
   * column.
   */
  @NotNull private final String myUrl;

  public DownloadableFileSetDescriptionWithUrlImpl(@NotNull String name,
                                                   @NotNull String versionString,
                                                   @NotNull final String url,
                                                   @NotNull List<F> files) {
    // The name, version string and files go to the platform implementation, which answers getName,
    // getVersionString and getFiles.
    super(name, versionString, files);
    myUrl = url;
  }

  @Override
  public @NotNull String getUrl() {
    return myUrl;
  }
}
