package com.intellij.ide.J;

/**
 * The links of the licence dialog; reached reflectively.
 */
public class T {
}
