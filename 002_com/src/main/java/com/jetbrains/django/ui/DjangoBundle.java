/*
 * Holds one shared bundle instance, built once with the class and the BUNDLE name. message passes
 * the key and its parameters to that instance, which finds the text and fills in the parameters.
 */
package com.jetbrains.django.ui;

import com.intellij.DynamicBundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.PropertyKey;

/**
 * The messages of the Django support, from messages/DjangoBundle.properties.
 */
public final class DjangoBundle extends DynamicBundle {
  public static final String BUNDLE = "messages.DjangoBundle";
  /**
   * The constructor is private, so this instance is the only one that exists.
   */
  private static final DjangoBundle INSTANCE = new DjangoBundle();

  private DjangoBundle() {
    super(DjangoBundle.class, BUNDLE);
  }

  public static @NotNull String message(@NotNull @PropertyKey(resourceBundle = BUNDLE) String key, Object @NotNull ... params) {
    return INSTANCE.getMessage(key, params);
  }
}
