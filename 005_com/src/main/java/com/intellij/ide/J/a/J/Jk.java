package com.intellij.ide.J.a.J;

/**
 * A licensed product as the licence dialog lists it; reached reflectively.
 */
public class Jk {
}
