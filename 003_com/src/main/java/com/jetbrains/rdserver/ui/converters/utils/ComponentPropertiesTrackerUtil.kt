/*
 * Keeps a converted component's model, or a callback, in step with the component. Each function
 * first pushes the current state at once, then registers a property listener only when
 * componentChangeTrack is on. That listener is tied to the given lifetime.
 */
package com.jetbrains.rdserver.ui.converters.utils

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.ui.converters.TrackOptions
import com.jetbrains.rdserver.ui.converters.utils.ComponentConverterUtil.initDefaultProperties
import java.beans.PropertyChangeListener
import javax.swing.JComponent

/** Carries a component's property changes into its model for as long as the lifetime lives. */
internal object ComponentPropertiesTrackerUtil {
  fun trackComponentDefaultProperties(component: JComponent, trackOptions: TrackOptions, model: BeControl, lifetime: Lifetime) {
    model.initDefaultProperties(component)
    // With tracking off, the model gets the initial properties once and is not updated afterwards.
    if (!trackOptions.componentChangeTrack) return
    // A change of any property, whatever its name, reapplies all default properties, not only the
    // one that changed.
    val listener = PropertyChangeListener { model.initDefaultProperties(component) }
    // The listener is added only while the lifetime is alive and is removed when the lifetime
    // ends.
    lifetime.bracketIfAlive({ component.addPropertyChangeListener(listener) }, { component.removePropertyChangeListener(listener) })
  }

  /** Hands the client property [name] to [onChange] now and whenever it changes. */
  fun trackComponentNamedProperty(
    component: JComponent,
    name: String,
    trackOptions: TrackOptions,
    lifetime: Lifetime,
    onChange: (Any?) -> Unit,
  ) {
    onChange(component.getClientProperty(name))
    if (!trackOptions.componentChangeTrack) return
    // The event's new value is passed on, not a fresh read of the client property; listening by
    // name means other properties never call onChange.
    val listener = PropertyChangeListener { onChange(it.newValue) }
    lifetime.bracketIfAlive({ component.addPropertyChangeListener(name, listener) }, { component.removePropertyChangeListener(name, listener) })
  }
}
