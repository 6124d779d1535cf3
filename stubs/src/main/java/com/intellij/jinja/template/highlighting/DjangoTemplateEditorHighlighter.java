// Stand-in for the host platform: the editor highlighter of Django templates: template tokens over the data language.
package com.intellij.jinja.template.highlighting;

import com.intellij.lang.Language;
import com.intellij.openapi.editor.colors.EditorColorsScheme;
import com.intellij.openapi.editor.highlighter.EditorHighlighter;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public class DjangoTemplateEditorHighlighter implements EditorHighlighter {
  public DjangoTemplateEditorHighlighter(EditorColorsScheme scheme, Project project, VirtualFile file, Language templateLanguage, Object customizer) {
  }
}
