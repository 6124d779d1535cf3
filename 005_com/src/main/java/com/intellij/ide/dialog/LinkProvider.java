package com.intellij.ide.dialog;

/**
 * Gives the licensing error dialogs their links; reached reflectively.
 */
public interface LinkProvider {
}
