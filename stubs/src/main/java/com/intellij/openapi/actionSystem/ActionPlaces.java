// Stand-in for the host platform: the places an action is shown in.
package com.intellij.openapi.actionSystem;

public final class ActionPlaces {
  public static final String UNKNOWN = "unknown";

  private ActionPlaces() {
  }
}
