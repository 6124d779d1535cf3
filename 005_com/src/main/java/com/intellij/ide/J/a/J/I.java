package com.intellij.ide.J.a.J;

/**
 * An item of the licence dialog that can be enabled; reached reflectively.
 */
public interface I {
}
