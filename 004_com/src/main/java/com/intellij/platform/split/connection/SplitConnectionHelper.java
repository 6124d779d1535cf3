/*
 * Holds a nested ConnectionState type that cannot be instantiated; its static process method has
 * an empty body.
 */
package com.intellij.platform.split.connection;

public final class SplitConnectionHelper {
  private SplitConnectionHelper() {
  }

  public static final class ConnectionState {
    private ConnectionState() {
    }

    public static void process(ConnectionState[] states) {
    }
  }
}
