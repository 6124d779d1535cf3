package com.intellij.ide.J.D;

/**
 * A query for one licence value, asked reflectively.
 */
public class kc {
}
