package com.intellij.ide.J.v;

/**
 * What the licence dialog is opened for: the product and its licence kinds; reached reflectively.
 */
public class t {
}
