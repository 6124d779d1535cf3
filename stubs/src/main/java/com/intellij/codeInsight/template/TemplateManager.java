// Stand-in for the host platform: creates and runs live templates; running one inserts its expanded text at the caret.
package com.intellij.codeInsight.template;

import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.project.Project;

public class TemplateManager {
  private static final TemplateManager INSTANCE = new TemplateManager();

  /**
   * Shared here; the platform's is per project.
   */
  public static TemplateManager getInstance(Project project) {
    return INSTANCE;
  }

  public Template createTemplate(String key, String group) {
    return new Template();
  }

  public void runTemplate(Editor editor, Template template) {
    editor.getDocument().insertString(editor.getCaretModel().getOffset(), template.getTemplateText());
  }
}
