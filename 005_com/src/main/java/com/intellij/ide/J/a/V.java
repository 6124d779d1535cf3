package com.intellij.ide.J.a;

/**
 * The model the licence dialog's property store belongs to; reached reflectively.
 */
public class V {
}
