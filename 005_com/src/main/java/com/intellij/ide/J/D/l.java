package com.intellij.ide.J.D;

/**
 * The licensing service of a backend that the client launches; it is opened and closed reflectively.
 */
public class l {
}
