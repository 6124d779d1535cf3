package com.intellij.ide.remote.session;

/**
 * The host of a shared session that a guest joins; reached reflectively.
 */
public interface Host {
}
