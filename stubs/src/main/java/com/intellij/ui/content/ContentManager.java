// Stand-in for the host platform: the contents (tabs) of a tool window.
package com.intellij.ui.content;

import com.intellij.openapi.Disposable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class ContentManager implements Disposable {
  private final List<Content> myContents = new CopyOnWriteArrayList<>();
  private final JComponent myComponent = new JPanel();

  public void addContent(Content content) {
    myContents.add(content);
  }

  public Content getContent(int index) {
    return index >= 0 && index < myContents.size() ? myContents.get(index) : null;
  }

  /** The stand-in draws no tabs: the selection is only accepted. */
  public void setSelectedContent(Content content) {
  }

  public JComponent getComponent() {
    return myComponent;
  }

  /** The stand-in draws no tabs, so none is selected. */
  public Content getSelectedContent() {
    return null;
  }

  /** The stand-in's contents do not change but by addContent, so no listener is told. */
  public void addContentManagerListener(ContentManagerListener listener) {
  }

  @Override
  public void dispose() {
    myContents.clear();
  }
}
