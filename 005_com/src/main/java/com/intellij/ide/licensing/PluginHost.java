package com.intellij.ide.licensing;

/**
 * The licensed plug-ins of the product and their licences; reached reflectively.
 */
public class PluginHost {
}
