package com.intellij.ide.codewithme.licensing;

/**
 * A request a client session sends to its host; built by the client factory.
 */
public class ClientRequest {
}
