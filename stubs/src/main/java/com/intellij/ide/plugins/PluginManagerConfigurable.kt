// Stand-in for the host platform: the plugin manager's settings page.
package com.intellij.ide.plugins

import com.intellij.openapi.options.Configurable

open class PluginManagerConfigurable : Configurable
