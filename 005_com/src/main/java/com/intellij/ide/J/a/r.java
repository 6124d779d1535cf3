package com.intellij.ide.J.a;

/**
 * The host the licence dialog goes back to; reached reflectively.
 */
public class r {
}
