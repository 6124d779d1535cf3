/*
 * A checked exception with either no message or one given message.
 */
package com.intellij.ide.licensing;

/**
 * The floating-licence integration failed.
 */
public class IntegrationException extends Exception {
  public IntegrationException() {
  }

  public IntegrationException(String message) {
    super(message);
  }
}
