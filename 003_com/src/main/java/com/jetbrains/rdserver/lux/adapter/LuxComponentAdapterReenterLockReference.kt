package com.jetbrains.rdserver.lux.adapter

import kotlin.jvm.internal.MutablePropertyReference0

/** The adapter's re-entrance guard as a property reference: read and set by each guarded update. */
abstract class LuxComponentAdapterReenterLockReference(adapter: LuxComponentAdapter) :
  MutablePropertyReference0(adapter, LuxComponentAdapter::class.java, "reenterLock", "getReenterLock()Z", 0) {
  /**
   * The adapter is the bound receiver passed to the super constructor, so this cast holds.
   */
  private val adapter: LuxComponentAdapter get() = boundReceiver as LuxComponentAdapter

  override fun get(): Any = adapter.reenterLock

  override fun set(value: Any?) {
    // Only a Boolean may be set; any other value throws ClassCastException.
    adapter.reenterLock = value as Boolean
  }
}
