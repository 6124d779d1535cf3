/*
 * Holds one shared bundle instance named by BUNDLE. message hands the key and its parameters to
 * that instance, which looks up the text and fills in the parameters.
 */
package com.jetbrains.python;

import com.intellij.DynamicBundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.PropertyKey;

/**
 * The messages of the Python run configurations of this plug-in, from messages/PythonProBundle.properties.
 */
public final class PythonProBundle extends DynamicBundle {
  public static final String BUNDLE = "messages.PythonProBundle";
  /**
   * This is made once, when the class loads, and the private constructor allows no other instance.
   */
  private static final PythonProBundle INSTANCE = new PythonProBundle();

  private PythonProBundle() {
    super(PythonProBundle.class, BUNDLE);
  }

  public static @NotNull String message(@NotNull @PropertyKey(resourceBundle = BUNDLE) String key, Object @NotNull ... params) {
    return INSTANCE.getMessage(key, params);
  }
}
