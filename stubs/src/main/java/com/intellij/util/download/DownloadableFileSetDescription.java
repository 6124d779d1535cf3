// Stand-in for the host platform: a named, versioned set of downloadable files.
package com.intellij.util.download;

import java.util.List;

public interface DownloadableFileSetDescription {
  String getName();

  String getVersionString();

  List<? extends DownloadableFileDescription> getFiles();
}
