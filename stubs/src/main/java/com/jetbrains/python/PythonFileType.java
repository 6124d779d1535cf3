// Stand-in for the host platform: the Python file type.
package com.jetbrains.python;

import com.intellij.lang.Language;
import com.intellij.openapi.fileTypes.LanguageFileType;

public final class PythonFileType extends LanguageFileType {
  public static final PythonFileType INSTANCE = new PythonFileType();

  private PythonFileType() {
    // This is a fresh Language with ID Python, not the platform's PythonLanguage instance.
    super(new Language("Python") {
    });
  }

  @Override
  public String getName() {
    return "Python";
  }

  @Override
  public String getDefaultExtension() {
    return "py";
  }
}
