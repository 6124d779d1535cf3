// Stand-in for the host platform: how an action shows.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.util.Key;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.swing.Icon;

public class Presentation {
  private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
  private final Map<Key<?>, Object> clientProperties = new ConcurrentHashMap<>();
  private boolean visible = true;
  private boolean enabled = true;
  private String text;
  private String description;
  private Icon icon;

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    changes.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener) {
    changes.removePropertyChangeListener(listener);
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    boolean old = this.visible;
    this.visible = visible;
    changes.firePropertyChange("visible", old, visible);
  }

  public boolean isEnabled() {
    return enabled;
  }

  /**
   * Fires no property change, unlike the platform's Presentation, which tells its listeners when
   * enabled changes.
   */
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    String old = this.text;
    this.text = text;
    changes.firePropertyChange("text", old, text);
  }

  public String getDescription() {
    return description;
  }

  /**
   * Fires no property change, unlike the platform, which tells listeners when the description
   * changes.
   */
  public void setDescription(String description) {
    this.description = description;
  }

  public Icon getIcon() {
    return icon;
  }

  public void setIcon(Icon icon) {
    Icon old = this.icon;
    this.icon = icon;
    changes.firePropertyChange("icon", old, icon);
  }

  public boolean isEnabledAndVisible() {
    return enabled && visible;
  }

  public void setEnabledAndVisible(boolean enabled) {
    setEnabled(enabled);
    setVisible(enabled);
  }

  /** A copy to update without changing this one. */
  @Override
  public Presentation clone() {
    Presentation copy = new Presentation();
    copy.visible = visible;
    copy.enabled = enabled;
    copy.text = text;
    copy.description = description;
    copy.icon = icon;
    copy.clientProperties.putAll(clientProperties);
    return copy;
  }

  @SuppressWarnings("unchecked")
  public <T> T getClientProperty(Key<T> key) {
    return (T)clientProperties.get(key);
  }

  public <T> void putClientProperty(Key<T> key, T value) {
    clientProperties.put(key, value);
  }
}
