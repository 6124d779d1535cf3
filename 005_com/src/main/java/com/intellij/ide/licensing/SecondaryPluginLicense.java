package com.intellij.ide.licensing;

import com.intellij.ide.coroutines.PluginLicense;

/**
 * A plug-in licence that comes with the product's licence.
 */
public class SecondaryPluginLicense extends PluginLicense {
}
