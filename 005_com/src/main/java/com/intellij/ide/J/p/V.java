package com.intellij.ide.J.p;

/**
 * An event of the licence dialog, told to its subscribers; reached reflectively.
 */
public class V {
}
