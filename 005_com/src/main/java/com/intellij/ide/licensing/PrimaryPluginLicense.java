package com.intellij.ide.licensing;

import com.intellij.ide.coroutines.PluginLicense;

/**
 * A plug-in licence of its own.
 */
public class PrimaryPluginLicense extends PluginLicense {
}
