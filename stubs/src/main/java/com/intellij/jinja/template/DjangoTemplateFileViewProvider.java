// Stand-in for the host platform: the views of a template file: the template language and the data (HTML) language.
package com.intellij.jinja.template;

import com.intellij.lang.Language;
import com.intellij.psi.FileViewProvider;

public interface DjangoTemplateFileViewProvider extends com.intellij.psi.templateLanguages.TemplateLanguageFileViewProvider {
}
