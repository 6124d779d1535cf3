// Stand-in for the host platform: keeps a tool window's availability in step with its contents (the stand-in's have none to watch).
package com.intellij.ide.impl;

import com.intellij.openapi.wm.ToolWindow;
import com.intellij.ui.content.ContentManager;

public final class ContentManagerWatcher {
  private ContentManagerWatcher() {
  }

  public static void watchContentManager(ToolWindow toolWindow, ContentManager contentManager) {
  }
}
