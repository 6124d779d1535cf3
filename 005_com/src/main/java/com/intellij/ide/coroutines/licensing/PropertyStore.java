package com.intellij.ide.coroutines.licensing;

/**
 * The properties of a licence record; reached reflectively.
 */
public interface PropertyStore {
}
