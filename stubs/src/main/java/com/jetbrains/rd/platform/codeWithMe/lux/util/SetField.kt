// Stand-in for the rd platform (Lux): sets a declared field of an object by reflection.
package com.jetbrains.rd.platform.codeWithMe.lux.util

fun setField(target: Any?, name: String, value: Any?) {
  target ?: return
  var type: Class<*>? = target.javaClass
  while (type != null) {
    val field = type.declaredFields.firstOrNull { it.name == name }
    if (field != null) {
      field.isAccessible = true
      field.set(target, value)
      return
    }
    type = type.superclass
  }
  throw NoSuchFieldException(name)
}
