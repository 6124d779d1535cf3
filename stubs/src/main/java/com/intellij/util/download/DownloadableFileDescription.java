// Stand-in for the host platform: a file that can be downloaded.
package com.intellij.util.download;

public interface DownloadableFileDescription {
  String getDownloadUrl();
}
