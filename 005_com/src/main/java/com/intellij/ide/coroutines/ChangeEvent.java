package com.intellij.ide.coroutines;

/**
 * The source a licensing change comes from; the dialogs and proxies are told which one.
 */
public class ChangeEvent {
}
