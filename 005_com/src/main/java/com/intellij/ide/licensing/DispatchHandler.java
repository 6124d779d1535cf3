package com.intellij.ide.licensing;

/**
 * Hands the values of a JSON document to several contexts.
 */
final class DispatchHandler implements JsonHandler {
  private final DispatchContext[] contexts;
  private final DispatchContext context;

  /**
   * The key parts are split around the arguments, so keep this order when calling.
   */
  DispatchHandler(short keyHigh, int keyMid, DispatchContext[] contexts, int keyLow, DispatchContext context) {
    this.contexts = contexts;
    this.context = context;
  }
}
