package com.intellij.ide.remote.session;

/**
 * A consent a shared session asks for, which a link can give or take back; reached reflectively.
 */
public interface ConsentProperty {
}
