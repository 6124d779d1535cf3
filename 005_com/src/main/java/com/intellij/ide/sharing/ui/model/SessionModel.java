package com.intellij.ide.sharing.ui.model;

/**
 * The model of a shared session that the banners show; reached reflectively.
 */
public interface SessionModel {
}
