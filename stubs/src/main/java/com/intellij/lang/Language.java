// Stand-in for the host platform: a language of the IDE.
package com.intellij.lang;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class Language {
  private static final Map<String, Language> ourRegistry = new ConcurrentHashMap<>();
  public static final Language ANY = new Language("") {
  };
  private final String myId;

  protected Language(String id) {
    myId = id;
    ourRegistry.putIfAbsent(id, this);
  }

  protected Language(Language baseLanguage, String id, String... mimeTypes) {
    this(id);
  }

  public static Language findLanguageByID(String id) {
    return ourRegistry.get(id);
  }

  public String getID() {
    return myId;
  }

  public com.intellij.openapi.fileTypes.LanguageFileType getAssociatedFileType() {
    return null;
  }

  public String getDisplayName() {
    return myId;
  }

  @Override
  public String toString() {
    return "Language: " + myId;
  }
}
