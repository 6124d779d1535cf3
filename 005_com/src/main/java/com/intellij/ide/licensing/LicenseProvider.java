package com.intellij.ide.licensing;

/**
 * A licence given by a key, stored as its key text.
 */
public interface LicenseProvider {
}
