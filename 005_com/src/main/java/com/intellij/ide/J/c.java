package com.intellij.ide.J;

/**
 * One entry of the licence facade: a licence and its details; reached reflectively.
 */
public class c {
}
