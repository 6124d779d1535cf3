package com.intellij.ide.licensing;


/**
 * The state of one plug-in's licence.
 */
public class LicenseStatus {
}
