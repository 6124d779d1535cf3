// Stand-in for the host platform: something the editor can open (the stand-in has no editor).
package com.intellij.pom;

public interface Navigatable {
  default void navigate(boolean requestFocus) {
  }

  default boolean canNavigate() {
    return false;
  }
}
