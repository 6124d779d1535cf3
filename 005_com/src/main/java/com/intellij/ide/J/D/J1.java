package com.intellij.ide.J.D;

/**
 * A kind of licence the licence-info handler tells apart; reached reflectively.
 */
public class J1 {
}
