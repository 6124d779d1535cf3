/*
 * CertificateParseException subtype with only a no-argument constructor and no added state.
 */
package com.jetbrains.crypto;

public class ProxyException extends CertificateParseException {
    public ProxyException() {
    }
}
