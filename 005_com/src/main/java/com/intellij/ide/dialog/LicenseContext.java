package com.intellij.ide.dialog;

/**
 * What a licence dialog or wizard step presents.
 */
public interface LicenseContext {
}
