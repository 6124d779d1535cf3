package com.intellij.ide.J.v;

/**
 * The kind of a licence the licence dialog shows; the kinds are static constants read reflectively.
 */
public class Y {
}
