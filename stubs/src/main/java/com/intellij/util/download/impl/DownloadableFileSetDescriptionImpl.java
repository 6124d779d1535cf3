// Stand-in for the host platform: a named, versioned set of downloadable files.
package com.intellij.util.download.impl;

import com.intellij.util.download.DownloadableFileDescription;
import com.intellij.util.download.DownloadableFileSetDescription;
import java.util.List;

public class DownloadableFileSetDescriptionImpl<F extends DownloadableFileDescription> implements DownloadableFileSetDescription {
  private final String myName;
  private final String myVersionString;
  private final List<F> myFiles;

  public DownloadableFileSetDescriptionImpl(String name, String versionString, List<F> files) {
    myName = name;
    myVersionString = versionString;
    myFiles = files;
  }

  @Override
  public String getName() {
    return myName;
  }

  @Override
  public String getVersionString() {
    return myVersionString;
  }

  @Override
  public List<F> getFiles() {
    return myFiles;
  }
}
