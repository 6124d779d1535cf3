package com.intellij.ide.licensing;

/**
 * A licence could not be written to its file; the cause is already logged.
 */
final class QuietException extends ErrorWrapper {
  /**
   * The store is not kept; only the cause and its message are.
   */
  QuietException(PluginDescriptor store, Throwable cause) {
    // The cause must not be null, since its message is read here; the message itself may be null.
    super(cause.getMessage(), cause);
  }
}
