package com.intellij.ide.licensing;

/**
 * Where a dispatched JSON value goes.
 */
public interface DispatchContext {
}
