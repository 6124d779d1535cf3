package com.intellij.ide.licensing;

import com.intellij.ide.coroutines.PluginGroup;

/**
 * One licensed plug-in as the plug-in host lists it; its members are reached reflectively.
 */
public class ItemWrapper extends PluginGroup {
}
