// Stand-in for the host platform: the JSON language.
package com.intellij.json;

import com.intellij.lang.Language;

public class JsonLanguage extends Language {
  public static final JsonLanguage INSTANCE = new JsonLanguage();

  protected JsonLanguage() {
    super("JSON");
  }
}
