package com.intellij.ide.licensing;

/**
 * The proxy settings a ticket request goes through.
 */
public class ProxySettingsProvider {
}
