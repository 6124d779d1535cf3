package com.intellij.webcore.libraries.ui.download;

import com.intellij.util.download.DownloadableFileSetVersions;

/**
 * A named source of downloadable web libraries, which fills the download dialog's table.
 */
public abstract class DownloadableWebLibrariesSource {
  private final String myName;
  private final boolean myIncludeVersionColumn;

  protected DownloadableWebLibrariesSource(String name, boolean includeVersionColumn) {
    myName = name;
    myIncludeVersionColumn = includeVersionColumn;
  }

  public String getName() {
    return myName;
  }

  /** Whether the table shows a version column. */
  public boolean includeVersionColumn() {
    return myIncludeVersionColumn;
  }

  /**
   * Hands rows to the callback instead of returning them, so filling need not finish within this
   * call.
   */
  public abstract void prepareTableModel(DownloadableFileSetVersions.FileSetVersionsCallback<DownloadableFileSetDescriptionWithUrl> callback);

  /**
   * A list that renders objects by toString shows the source's name.
   */
  @Override
  public String toString() {
    return myName;
  }
}
