package com.intellij.ide.dialog;

/**
 * How a licensing action listens to its session; the kinds are static constants read reflectively.
 */
public class SessionListener {
}
