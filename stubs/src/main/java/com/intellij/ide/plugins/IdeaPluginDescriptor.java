// Stand-in for the host platform: what a plug-in's descriptor says about it.
package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.PluginId;

public interface IdeaPluginDescriptor {
  PluginId getPluginId();

  String getProductCode();
}
