// Stand-in for the host platform: the indent and alignment of a new child of a formatting block.
package com.intellij.formatting;

public class ChildAttributes {
  /**
   * Both arguments are dropped here; the platform class keeps the indent and alignment.
   */
  public ChildAttributes(Indent childIndent, Alignment alignment) {
  }
}
