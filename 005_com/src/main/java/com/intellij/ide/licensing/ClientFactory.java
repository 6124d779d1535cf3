package com.intellij.ide.licensing;

/**
 * Creates the requests and gateways of a client session; reached reflectively.
 */
public interface ClientFactory {
}
