// Stand-in for the host platform: colours the text of an editor (the stand-in has no editor).
package com.intellij.openapi.editor.highlighter;

public interface EditorHighlighter {
}
