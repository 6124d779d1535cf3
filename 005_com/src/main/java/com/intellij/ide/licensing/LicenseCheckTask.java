package com.intellij.ide.licensing;

/**
 * The licence check a session host reports to.
 */
public class LicenseCheckTask {
}
