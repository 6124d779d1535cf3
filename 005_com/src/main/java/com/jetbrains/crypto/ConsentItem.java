package com.jetbrains.crypto;

/**
 * One consent entry read from a descriptor: its label, the application and file ids, and its content.
 */
public final class ConsentItem {
  private final String label;
  private final String applicationId;
  private final String fileId;
  private final String content;

  public ConsentItem(String label, String applicationId, String fileId, String content) {
    this.label = label;
    this.applicationId = applicationId;
    this.fileId = fileId;
    this.content = content;
  }

  /**
   * The key arguments of these getters do not change the result; each returns a constructor value
   * as given.
   */
  public String getLabel(long key) {
    return label;
  }

  public String getId(long key) {
    return applicationId;
  }

  /**
   * Returns the file id passed to the constructor.
   */
  public String getIconLight(short keyHigh, int keyMiddle, int keyLow) {
    return fileId;
  }

  /**
   * Returns the content passed to the constructor.
   */
  public String getIconDark(long key) {
    return content;
  }
}
