package com.intellij.ide.sharing.ui.session;

/**
 * The content of one step of the sharing wizard; reached reflectively.
 */
public interface StepContent {
}
