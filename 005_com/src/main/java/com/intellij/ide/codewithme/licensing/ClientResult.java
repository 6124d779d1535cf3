package com.intellij.ide.codewithme.licensing;

/**
 * What a client's consent request came back with; read reflectively.
 */
public class ClientResult {
}
