// Stand-in for the host platform: a resource bundle of messages.
package com.intellij;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class DynamicBundle {
  private final String myPathToBundle;
  private final Class<?> myBundleClass;

  protected DynamicBundle(Class<?> bundleClass, String pathToBundle) {
    myBundleClass = bundleClass;
    myPathToBundle = pathToBundle;
  }

  public static ResourceBundle getBundle(String pathToBundle, Class<?> bundleClass) {
    // Root locale only; the platform's DynamicBundle can load a language pack's messages instead.
    return ResourceBundle.getBundle(pathToBundle, java.util.Locale.ROOT, bundleClass.getClassLoader());
  }

  public String getMessage(String key, Object... params) {
    String pattern = getBundle(myPathToBundle, myBundleClass).getString(key);
    return params.length == 0 ? pattern : MessageFormat.format(pattern, params);
  }
}
