/*
 * A checked exception that carries only a message and never fills in a stack trace, so throwing it
 * is cheap.
 */
package com.jetbrains.django.model.modelApi;

import org.jetbrains.annotations.NotNull;

public final class NoSuchApplicationException extends Exception {

  public NoSuchApplicationException(@NotNull final String message) {
    super(message);
  }

  @Override
  public synchronized Throwable fillInStackTrace() {
    return this;
  }
}
