package com.intellij.ide.J.a;

/**
 * A view of the licence dialog, told to its subscribers; reached reflectively.
 */
public class v {
}
