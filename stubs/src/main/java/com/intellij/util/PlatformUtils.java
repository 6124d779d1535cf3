// Stand-in for the host platform: which kind of IDE runs; this is the full IDE, not its thin client.
package com.intellij.util;

public final class PlatformUtils {
  private PlatformUtils() {
  }

  public static boolean isJetBrainsClient() {
    return false;
  }
}
