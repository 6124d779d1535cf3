// Stand-in for the host platform: the key of a text style of the editor.
package com.intellij.openapi.editor.colors;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Interns one key per external name; the fallback it stores has no getter, unlike the platform's
 * key.
 */
public final class TextAttributesKey {
  private static final Map<String, TextAttributesKey> ourKeys = new ConcurrentHashMap<>();
  private final String myExternalName;
  private final TextAttributesKey myFallback;

  private TextAttributesKey(String externalName, TextAttributesKey fallback) {
    myExternalName = externalName;
    myFallback = fallback;
  }

  public static TextAttributesKey createTextAttributesKey(String externalName) {
    return ourKeys.computeIfAbsent(externalName, name -> new TextAttributesKey(name, null));
  }

  public static TextAttributesKey createTextAttributesKey(String externalName, TextAttributesKey fallbackAttributeKey) {
    return ourKeys.computeIfAbsent(externalName, name -> new TextAttributesKey(name, fallbackAttributeKey));
  }

  public String getExternalName() {
    return myExternalName;
  }

  @Override
  public String toString() {
    return myExternalName;
  }
}
