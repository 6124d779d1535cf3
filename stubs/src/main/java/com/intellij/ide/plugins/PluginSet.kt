// Stand-in for the host platform: the plug-ins the IDE loaded (none here).
package com.intellij.ide.plugins

class PluginSet
