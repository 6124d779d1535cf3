package com.intellij.ide.remote.session;

/**
 * Acts on what the user chose in a licence dialog; reached reflectively.
 */
public interface LicenseActionHandler {
}
