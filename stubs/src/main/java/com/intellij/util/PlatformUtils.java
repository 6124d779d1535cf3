// Stand-in for the host platform: which kind of IDE runs; this is the full IDE, not its thin client.
package com.intellij.util;

public final class PlatformUtils {
  private PlatformUtils() {
  }

  public static boolean isJetBrainsClient() {
    return false;
  }

  /** The edition is named by the system property <code>idea.platform.prefix</code>. */
  public static boolean isWebStorm() {
    return "WebStorm".equals(System.getProperty("idea.platform.prefix"));
  }

  public static boolean isPhpStorm() {
    return "PhpStorm".equals(System.getProperty("idea.platform.prefix"));
  }
}
