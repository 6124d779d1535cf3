// Stand-in for the host platform: the environment the IDE was started in.
package com.intellij.util;

public final class EnvironmentUtil {
  private EnvironmentUtil() {
  }

  public static String getValue(String name) {
    return System.getenv(name);
  }
}
