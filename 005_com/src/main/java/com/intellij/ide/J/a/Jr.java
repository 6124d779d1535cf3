package com.intellij.ide.J.a;

/**
 * Resolves what the licence dialog shows for a licence; reached reflectively.
 */
public interface Jr {
}
