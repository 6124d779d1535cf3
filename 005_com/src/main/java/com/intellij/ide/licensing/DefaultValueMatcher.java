package com.intellij.ide.licensing;

/**
 * Looks for the string value under one name in a JSON document.
 */
final class DefaultValueMatcher implements JsonHandler {
  private final String name;
  private final DispatchContext context;
  /**
   * The only field that is not final; it stays null until it is assigned.
   */
  private String value;

  DefaultValueMatcher(String name, long key, DispatchContext context) {
    this.name = name;
    this.context = context;
  }
}
