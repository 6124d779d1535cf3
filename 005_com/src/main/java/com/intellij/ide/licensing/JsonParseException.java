package com.intellij.ide.licensing;

import java.io.IOException;

/**
 * A JSON document is not well formed.
 */
public class JsonParseException extends IOException {
  /**
   * Since this is an IOException, code that catches IOException also catches parse failures.
   */
  public JsonParseException(String message) {
    super(message);
  }
}
