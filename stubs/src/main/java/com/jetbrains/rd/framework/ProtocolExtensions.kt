// Stand-in for the rd protocol library: the models a protocol holds, one of each kind, made on first use.
package com.jetbrains.rd.framework

import java.util.WeakHashMap
import kotlin.reflect.KClass

private val extensions = WeakHashMap<IProtocol, MutableMap<KClass<*>, Any>>()

@Suppress("UNCHECKED_CAST")
fun <T : Any> IProtocol.getOrCreateExtension(kind: KClass<T>, create: () -> T): T =
  synchronized(extensions) { extensions.getOrPut(this) { HashMap() }.getOrPut(kind, create) as T }
