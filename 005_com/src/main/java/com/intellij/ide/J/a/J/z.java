package com.intellij.ide.J.a.J;

/**
 * The state of a licence dialog item when it is the local licence; reached reflectively.
 */
public class z {
}
