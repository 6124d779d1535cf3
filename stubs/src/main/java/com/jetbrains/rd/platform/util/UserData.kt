// Stand-in for the rd platform: a property kept beside an object, per object.
package com.jetbrains.rd.platform.util

import java.util.WeakHashMap
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <R : Any, T> userData(): ReadWriteProperty<R, T?> = object : ReadWriteProperty<R, T?> {
  private val values = WeakHashMap<R, T>()
  override fun getValue(thisRef: R, property: KProperty<*>): T? = synchronized(values) { values[thisRef] }
  override fun setValue(thisRef: R, property: KProperty<*>, value: T?) {
    synchronized(values) { if (value == null) values.remove(thisRef) else values[thisRef] = value }
  }
}
