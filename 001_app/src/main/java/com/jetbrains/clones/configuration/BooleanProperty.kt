/*
 * Delegates a Boolean property to its settings object, storing it as text under the property's
 * name.
 */
package com.jetbrains.clones.configuration

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A boolean setting stored by its property's name, [default] until written. */
class BooleanProperty(private val default: Boolean) : ReadWriteProperty<PersistentIdeaSettings, Boolean> {
  /**
   * An absent value gives the default; stored text other than "true" in any letter case reads as
   * false.
   */
  override fun getValue(thisRef: PersistentIdeaSettings, property: KProperty<*>): Boolean =
    thisRef.read(property.name)?.toBoolean() ?: default

  override fun setValue(thisRef: PersistentIdeaSettings, property: KProperty<*>, value: Boolean) {
    thisRef.write(property.name, value.toString())
  }
}
