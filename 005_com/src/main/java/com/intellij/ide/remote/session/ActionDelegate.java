package com.intellij.ide.remote.session;

/**
 * Runs an action for a licensing dialog.
 */
interface ActionDelegate {
}
