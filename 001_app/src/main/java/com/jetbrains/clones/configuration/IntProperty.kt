package com.jetbrains.clones.configuration

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** An int setting stored by its property's name, [default] until written. */
class IntProperty(private val default: Int) : ReadWriteProperty<PersistentIdeaSettings, Int> {
  /**
   * toInt throws NumberFormatException on stored text that is not a number; only a missing value
   * gives default.
   */
  override fun getValue(thisRef: PersistentIdeaSettings, property: KProperty<*>): Int =
    thisRef.read(property.name)?.toInt() ?: default

  override fun setValue(thisRef: PersistentIdeaSettings, property: KProperty<*>, value: Int) {
    thisRef.write(property.name, value.toString())
  }
}
