package com.intellij.ide.licensing;

/**
 * Holds the licence record a session check reads; the record is reached reflectively.
 */
public interface RecordSource {
}
