/*
 * Finds the argument-definition manager whose function short name matches the callee of the
 * argument list's call, and returns that manager's URL arguments; with no callee or no match the
 * result is empty.
 */
package com.jetbrains.django.model.modelApi

import com.jetbrains.python.extensions.shortNameMatches
import com.jetbrains.python.psi.PyArgumentList

private val argumentDefinitionManagers = listOf(RegexArgumentDefinitionManager, PathArgumentDefinitionManager)

fun getArgumentDefinitions(argumentList: PyArgumentList): List<DjangoUrlArgumentDefinition<*>> {
  val callee = argumentList.callExpression?.callee ?: return emptyList()
  // The regex manager is checked before the path one, and the first match wins.
  val manager = argumentDefinitionManagers.firstOrNull { it.function.shortNameMatches(callee) } ?: return emptyList()
  return manager.getUrlArguments(argumentList)
}
