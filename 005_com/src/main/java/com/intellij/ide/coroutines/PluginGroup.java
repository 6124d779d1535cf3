package com.intellij.ide.coroutines;

/**
 * The licensed plug-ins a licence check covers, by the name shown for them.
 */
public class PluginGroup {
}
