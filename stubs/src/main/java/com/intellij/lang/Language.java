// Stand-in for the host platform: a language of the IDE.
package com.intellij.lang;

public abstract class Language {
  public static final Language ANY = new Language("") {
  };
  private final String myId;

  protected Language(String id) {
    myId = id;
  }

  public String getID() {
    return myId;
  }

  /**
   * Always null here. The platform looks up the file type registered for the language.
   */
  public com.intellij.openapi.fileTypes.LanguageFileType getAssociatedFileType() {
    return null;
  }

  @Override
  public String toString() {
    return "Language: " + myId;
  }
}
