package com.intellij.ide.licensing;

/**
 * The licensing client when no other is configured.
 */
public class DefaultClientHolder extends ClientContext {
}
