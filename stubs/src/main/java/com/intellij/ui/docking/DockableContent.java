// Stand-in for the host platform: content that can be dragged between dock containers.
package com.intellij.ui.docking;

public interface DockableContent<T> {
  T getKey();
}
