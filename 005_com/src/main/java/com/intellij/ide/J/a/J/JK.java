package com.intellij.ide.J.a.J;

/**
 * A licence dialog item that listens to its owner; reached reflectively.
 */
public interface JK {
}
