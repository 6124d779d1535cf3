package com.intellij.ide.licensing;

import com.intellij.net.session.RecordAccess;

/**
 * A licence record that decides itself whether it applies.
 */
public interface CustomRecordAccess extends RecordAccess {
}
