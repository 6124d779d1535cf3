// Stand-in for the host platform: the contents (tabs) of a tool window.
package com.intellij.ui.content;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ContentManager {
  private final List<Content> myContents = new CopyOnWriteArrayList<>();

  public void addContent(Content content) {
    myContents.add(content);
  }

  public Content getContent(int index) {
    return index >= 0 && index < myContents.size() ? myContents.get(index) : null;
  }

  /** The stand-in draws no tabs: the selection is only accepted. */
  public void setSelectedContent(Content content) {
  }
}
