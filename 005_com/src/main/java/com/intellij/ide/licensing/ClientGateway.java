package com.intellij.ide.licensing;

/**
 * Where a client session's consent notices go.
 */
public interface ClientGateway {
}
