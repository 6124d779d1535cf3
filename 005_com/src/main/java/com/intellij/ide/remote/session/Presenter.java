package com.intellij.ide.remote.session;

/**
 * Presents the steps of the sharing wizard; reached reflectively.
 */
public interface Presenter {
}
