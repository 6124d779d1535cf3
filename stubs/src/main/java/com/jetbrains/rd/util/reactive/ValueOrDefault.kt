// Stand-in for the rd library: a property's value, or a default while it has none.
package com.jetbrains.rd.util.reactive

fun <T : Any> IPropertyView<T?>.valueOrDefault(default: T): T = value ?: default

fun <T : Any> com.jetbrains.rd.framework.impl.RdOptionalProperty<T>.valueOrDefault(default: T): T = valueOrNull ?: default
