// Stand-in for the host platform: the Django template language.
package com.intellij.jinja.template;

import com.intellij.lang.Language;

public class DjangoTemplateLanguage extends Language {
  public static final DjangoTemplateLanguage INSTANCE = new DjangoTemplateLanguage();

  /** The template view of a file: the file itself, or its template-language PSI. */
  public static com.intellij.psi.PsiFile getDjangoTemplateFile(com.intellij.psi.PsiFile file) {
    if (file == null) return null;
    com.intellij.psi.FileViewProvider provider = file.getViewProvider();
    com.intellij.psi.PsiFile template = provider == null ? null : provider.getPsi(INSTANCE);
    return template != null ? template : file;
  }

  private DjangoTemplateLanguage() {
    super("DjangoTemplate");
  }
}
