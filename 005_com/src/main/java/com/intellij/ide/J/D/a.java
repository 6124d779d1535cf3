package com.intellij.ide.J.D;

/**
 * A licence kind with a stamp the licence-info handler reads; reached reflectively.
 */
public class a {
}
