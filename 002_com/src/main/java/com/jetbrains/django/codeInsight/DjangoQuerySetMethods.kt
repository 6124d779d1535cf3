/*
 * Looks up a query-set method enum constant from its lowercase Python name.
 */
package com.jetbrains.django.codeInsight

import java.util.Locale

fun findQuerySetMethod(name: String?): DjangoQuerySetMethod? {
  if (name == null) return null
  // The match is exact, so "get_or_create" finds GET_OR_CREATE, while "Get" or an unknown name
  // returns null.
  return DjangoQuerySetMethod.values().find { it.name.lowercase(Locale.getDefault()) == name }
}
