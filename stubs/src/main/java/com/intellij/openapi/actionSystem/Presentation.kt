// Stand-in for the host platform: how an action shows.
package com.intellij.openapi.actionSystem

open class Presentation {
  private val changes = java.beans.PropertyChangeSupport(this)

  fun addPropertyChangeListener(listener: java.beans.PropertyChangeListener) = changes.addPropertyChangeListener(listener)

  var isVisible: Boolean = true
    set(value) { val old = field; field = value; changes.firePropertyChange("visible", old, value) }
  var isEnabled: Boolean = true
  var icon: javax.swing.Icon? = null
    set(value) { val old = field; field = value; changes.firePropertyChange("icon", old, value) }
  var text: String? = null
    set(value) { val old = field; field = value; changes.firePropertyChange("text", old, value) }
  private val clientProperties = java.util.concurrent.ConcurrentHashMap<com.intellij.openapi.util.Key<*>, Any>()

  var isEnabledAndVisible: Boolean
    get() = isEnabled && isVisible
    @JvmName("setEnabledAndVisibleProperty") set(value) = setEnabledAndVisible(value)

  fun setEnabledAndVisible(enabled: Boolean) {
    isEnabled = enabled
    isVisible = enabled
  }

  @Suppress("UNCHECKED_CAST")
  fun <T> getClientProperty(key: com.intellij.openapi.util.Key<T>): T? = clientProperties[key] as T?

  fun <T : Any> putClientProperty(key: com.intellij.openapi.util.Key<T>, value: T) {
    clientProperties[key] = value
  }
}
