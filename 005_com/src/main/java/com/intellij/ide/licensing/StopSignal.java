package com.intellij.ide.licensing;

/**
 * Stops the parse of a JSON document once the handler has what it needs.
 */
final class StopSignal extends RuntimeException {
  /**
   * No message, no cause, suppression off and no stack trace filled in, so throwing it to end a
   * parse costs little.
   */
  StopSignal() {
    super(null, null, false, false);
  }
}
