package com.intellij.ide.coroutines.licensing;

import com.intellij.net.session.RecordAccess;

/**
 * A licence record with its properties and dates; reached reflectively.
 */
public interface LicenseRecord extends RecordAccess {
}
