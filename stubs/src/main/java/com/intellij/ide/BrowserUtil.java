// Stand-in for the host platform: opens a link in the browser; no browser is started, the link goes to stderr.
package com.intellij.ide;

public final class BrowserUtil {
  private BrowserUtil() {
  }

  public static void browse(String url) {
    System.err.println("browse: " + url);
  }
}
