// Stand-in for the host platform: a persistent state object whose properties know their defaults.
package com.intellij.openapi.components

import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Keeps each delegated property's value and default; unlike the platform's BaseState, setting a
 * value here counts no modification.
 */
abstract class BaseState {
  private val properties = ArrayList<StoredProperty<Any>>()

  @Suppress("UNCHECKED_CAST")
  protected fun <T> property(defaultValue: T): PropertyDelegateProvider<BaseState, StoredProperty<T>> =
    PropertyDelegateProvider { _, property -> StoredProperty(property.name, defaultValue).also { properties.add(it as StoredProperty<Any>) } }

  fun __getProperties(): List<StoredProperty<Any>> = properties

  fun isEqualToDefault(): Boolean = properties.all { it.isEqualToDefault() }
}

class StoredProperty<T>(val name: String, private val defaultValue: T) : ReadWriteProperty<BaseState, T> {
  private var value: T = defaultValue

  override fun getValue(thisRef: BaseState, property: KProperty<*>): T = value

  override fun setValue(thisRef: BaseState, property: KProperty<*>, value: T) {
    this.value = value
  }

  /** A nested state is compared by its own properties. */
  fun isEqualToDefault(): Boolean = value.let { if (it is BaseState) it.isEqualToDefault() else it == defaultValue }
}
