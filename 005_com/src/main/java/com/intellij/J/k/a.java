package com.intellij.J.k;

/**
 * A licence as the licence facade holds it; its members are reached reflectively.
 */
public interface a {
}
