package com.intellij.ide.J;

/**
 * What the licence dialog is opened for (registration or trial): the action hands one of the licensing framework's constants on,
 * resolved reflectively.
 */
public class i {
}
