// Stand-in for the host platform: a position in an editor as shown (after folding; no part reads it back).
package com.intellij.openapi.editor;

public class VisualPosition {
  /**
   * The line and column are dropped here. The platform keeps them as public fields.
   */
  public VisualPosition(int line, int column) {
  }
}
