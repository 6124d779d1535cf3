// Stand-in for the host platform: the product's names.
package com.intellij.openapi.application;

public final class ApplicationNamesInfo {
  private static final ApplicationNamesInfo instance = new ApplicationNamesInfo();

  public static ApplicationNamesInfo getInstance() {
    return instance;
  }

  /**
   * A fixed name, not the running product's.
   */
  public String getFullProductName() {
    return "IDE";
  }
}
