// Stand-in for the host platform: the parser definitions the plug-in descriptors register, by language.
package com.intellij.lang;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ExtensionBean;

public final class LanguageParserDefinitions {
  public static final LanguageParserDefinitions INSTANCE = new LanguageParserDefinitions();

  private LanguageParserDefinitions() {
  }

  public ParserDefinition forLanguage(Language language) {
    var application = ApplicationManager.getApplication();
    for (ExtensionBean bean : application.extensionBeans("com.intellij.lang.parserDefinition")) {
      if (!language.getID().equals(bean.getAttributes().get("language"))) continue;
      try {
        Class<?> definition = Class.forName(bean.getAttributes().get("implementationClass"), true, LanguageParserDefinitions.class.getClassLoader());
        // This stub builds a new definition on each call, whereas the platform keeps one instance
        // per registered definition.
        return (ParserDefinition)definition.getDeclaredConstructor().newInstance();
      }
      catch (ReflectiveOperationException e) {
        throw new IllegalStateException("cannot create the parser definition of " + language, e);
      }
    }
    return null;
  }
}
