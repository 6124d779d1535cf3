package com.intellij.ide.codewithme.session;

/**
 * Where a client session runs; the kinds are static constants. Its guard flag is never set.
 */
public class Environment {
  private static String flag;

  public static String flag() {
    return flag;
  }
}
