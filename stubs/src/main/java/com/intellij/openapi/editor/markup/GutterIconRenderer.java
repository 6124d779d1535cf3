// Stand-in for the host platform: the renderer of a gutter icon.
package com.intellij.openapi.editor.markup;

public abstract class GutterIconRenderer {
  public enum Alignment {
    LEFT, RIGHT, CENTER
  }
}
