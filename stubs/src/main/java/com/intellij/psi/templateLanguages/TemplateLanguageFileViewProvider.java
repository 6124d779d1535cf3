// Stand-in for the host platform: the views of a template file: the template language and the data language.
package com.intellij.psi.templateLanguages;

import com.intellij.lang.Language;
import com.intellij.psi.FileViewProvider;

public interface TemplateLanguageFileViewProvider extends FileViewProvider {
  Language getTemplateDataLanguage();
}
