package com.intellij.ide.remote.session;

/**
 * The callbacks a link dispatcher hands its events to.
 */
public interface ExperimentCallbacks {
}
