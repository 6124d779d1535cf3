// Stand-in for the host platform: the Django template file type.
package com.intellij.jinja.template;

import com.intellij.openapi.fileTypes.LanguageFileType;

public final class DjangoTemplateFileType extends LanguageFileType {
  public static final DjangoTemplateFileType INSTANCE = new DjangoTemplateFileType();

  private DjangoTemplateFileType() {
    super(DjangoTemplateLanguage.INSTANCE);
  }

  @Override
  public String getName() {
    return "DjangoTemplate";
  }

  @Override
  public String getDefaultExtension() {
    return "djt";
  }
}
