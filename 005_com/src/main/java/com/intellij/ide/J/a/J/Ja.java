package com.intellij.ide.J.a.J;

/**
 * A licence dialog panel that is initialised and attached after it is made; reached reflectively.
 */
public interface Ja {
}
