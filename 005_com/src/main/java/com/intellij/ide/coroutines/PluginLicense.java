package com.intellij.ide.coroutines;

/**
 * The licence a paid plug-in is used under.
 */
public abstract class PluginLicense {
}
