package com.intellij.ide.J.D;

/**
 * The state of a licensed plug-in; the states are static constants read reflectively.
 */
public class X {
}
