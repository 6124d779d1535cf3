package com.intellij.ide.dialog;

/**
 * The licence information a link or plug-in controller shows.
 */
public class ActionKey {
}
