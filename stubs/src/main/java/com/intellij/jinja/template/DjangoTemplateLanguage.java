// Stand-in for the host platform: the Django template language.
package com.intellij.jinja.template;

import com.intellij.lang.Language;

public class DjangoTemplateLanguage extends Language {
  public static final DjangoTemplateLanguage INSTANCE = new DjangoTemplateLanguage();

  private DjangoTemplateLanguage() {
    super("DjangoTemplate");
  }
}
