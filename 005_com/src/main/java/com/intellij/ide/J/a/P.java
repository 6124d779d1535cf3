package com.intellij.ide.J.a;

/**
 * What the licence dialog's list panel is opened in; reached reflectively.
 */
public class P {
}
