package com.intellij.ide.licensing;

/**
 * Receives the values a JSON document is dispatched as; its callbacks are reached reflectively.
 */
public interface JsonHandler {
}
